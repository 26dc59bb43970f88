package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The search screen's header: the search field with its controls.
 */
public class SearchInputView extends LinearLayout {

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
