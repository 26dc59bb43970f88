/*
 * Adapts subtitle entries to the shared confirm-list dialog. Each entry shows its display name as
 * the title, its language in the slot the dialog uses for size, and a fixed subtitle icon with no
 * thumbnail URL.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.gui.dialogs.ConfirmListDialogDefaultAdapter;
import com.draravel.webbiebase.gui.helpers.SelectionMode;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.List;

public class SubtitleFileEntriesAdapter extends ConfirmListDialogDefaultAdapter<SubtitleInstance> {
    
    public SubtitleFileEntriesAdapter(Context context, List<SubtitleInstance> list, SelectionMode mode) {
        super(context, list, mode);
    }
    
    @Override
    public CharSequence getItemTitle(SubtitleInstance entry) {
        return entry.getDisplayName();
    }
    
    @Override
    public String getCheckedSum() {
        // Returns null when nothing is checked. Otherwise it sums the checked sizes as a long, so
        // entries of 1024 and 2048 bytes give 3072, which is passed to the human-readable
        // formatter.
        if(checked == null || checked.isEmpty()) return null;
        
        long size = 0;
        for (SubtitleInstance entry: checked) {
            size += entry.getSize();
        }
        return UIUtils.getBytesInHuman(size);
    }
    
    @Override
    public CharSequence getItemThumbnailUrl(SubtitleInstance entry) {
        return null;
    }
    
    @Override
    public String getItemSize(SubtitleInstance entry) {
        return entry.getLanguage();
    }
    
    @Override
    public int getItemThumbnailResourceId(SubtitleInstance entry) {
        return R.drawable.icon_subs;
    }
}
