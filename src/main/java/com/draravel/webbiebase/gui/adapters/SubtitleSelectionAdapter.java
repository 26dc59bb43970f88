/*
 * Lists media3 track groups as subtitle choices with a radio button each, showing the first
 * track's label and language.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Tracks;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.draravel.webbiebase.R;

public class SubtitleSelectionAdapter extends AbstractListAdapter<Tracks.Group> {
    
    private MaterialRadioButton radio;
    
    public SubtitleSelectionAdapter(Context context) {
        super(context, R.layout.view_list_item_subtitle);
    }
    
    @Override
    public void onItemClicked(View view) {
        Tracks.Group item = (Tracks.Group) view.getTag();
        // A click reaches onItemChecked only when the group tagged on the view is still present in
        // fullList.
        if(fullList.indexOf(item) != -1) {
            onItemChecked(view, true);
        }
    }
    
    @Override
    public void populateView(View view, Tracks.Group entry) {
        this.radio = findView(view, R.id.view_list_item_subtitle_radio);
    
        TextView titleText = findView(view, R.id.view_list_item_subtitle_title);
        TextView langText = findView(view, R.id.view_list_item_subtitle_lang);
    
        String title = entry.getTrackFormat(0).label;
        
        Tracks.Group item = (Tracks.Group) view.getTag();
        int position = fullList.indexOf(item);
        
        // A missing or empty label falls back to a one-based number from the group's index in
        // fullList, so index 0 gives "Track 1".
        if(title == null || title.isEmpty()) {
            title = "Track " + (position + 1);
        }
        
        titleText.setText(title);
        langText.setText(entry.getTrackFormat(0).language);
        // The radio shows Tracks.Group.isSelected, which is true when any track in the group is
        // selected.
        radio.setChecked(entry.isSelected());
    }
}
