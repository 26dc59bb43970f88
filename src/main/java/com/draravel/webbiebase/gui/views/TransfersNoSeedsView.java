package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The notice the transfers screen shows in place of its list when nothing is being transferred.
 */
public class TransfersNoSeedsView extends LinearLayout {

    public TransfersNoSeedsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
