/*
 * Shows theme mode strings as radio rows, checking the row whose text equals the stored
 * "webbie.prefs.core.theme" preference. A click on a row's view reads its string from the view's
 * tag, and if the string is in the adapter's list, finds that row's radio by id and reports it as
 * checked.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;

public class ThemeModeAdapter extends AbstractListAdapter<String> {
    /**
     * Holds the radio of the most recently populated row; onItemClicked uses only its id, which
     * every row shares, to find the radio inside the clicked row.
     */
    MaterialRadioButton radio;

    public ThemeModeAdapter(Context context) {
        super(context, R.layout.view_preference_theme_item);
    }

    @Override
    public void onItemClicked(View v) {
        String value = (String) v.getTag();

        // A tag not in the list gives -1, and the click is then ignored.
        int positionInList = fullList.indexOf(value);
        if (positionInList != -1) {
            ViewParent vp = v.getParent();
            if (vp instanceof LinearLayout) {
                ViewParent parentView = v.getParent();
                LinearLayout layout = (LinearLayout) parentView;

                CompoundButton radioButton = findView(layout, radio.getId());

                if (radioButton != null) {
                    onItemChecked(radioButton, true);
                }
            }
        }
    }

    @Override
    public void populateView(View v, String value) {
        radio = findView(v, R.id.view_preference_theme_item_radio);
        radio.setText(value);

        // The match is exact and case-sensitive, so only the row equal to the stored preference
        // starts checked.
        radio.setChecked(ConfigurationManager.instance()
                .getString("webbie.prefs.core.theme")
                .equals(value));
    }
}
