package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * The text field of the search box; it offers suggestions from the first character on.
 */
public class WebbieAutoCompleteTextView extends MaterialAutoCompleteTextView {

    public WebbieAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
    }
}
