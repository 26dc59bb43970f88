/*
 * Lists MediaTrack entries as radio rows through AbstractListAdapter, showing each track's name
 * and language. A click on a row is passed to onItemChecked with true. Binding a row clears its
 * radio, so a checked mark comes only from the click path.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Radio list of the text tracks of the media a cast receiver plays, with the "None" row first.
 */
public class CastSubtitleSelectionAdapter extends AbstractListAdapter<MediaTrack> {

    public CastSubtitleSelectionAdapter(Context context) {
        super(context, R.layout.view_list_item_subtitle);
    }

    @Override
    public void onItemClicked(View view) {
        onItemChecked(view, true);
    }

    @Override
    public void populateView(View view, MediaTrack track) {
        MaterialRadioButton radio = findView(view, R.id.view_list_item_subtitle_radio);
        TextView title = findView(view, R.id.view_list_item_subtitle_title);
        TextView language = findView(view, R.id.view_list_item_subtitle_lang);
        title.setText(track.getName());
        language.setText(track.getLanguage());
        radio.setChecked(false);
    }
}
