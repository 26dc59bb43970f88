package com.draravel.webbiebase.gui.views.wizard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flipper that holds the pages of the wizard and of the web search tutorial.
 */
public class ViewFlipper extends android.widget.ViewFlipper {

    public ViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
