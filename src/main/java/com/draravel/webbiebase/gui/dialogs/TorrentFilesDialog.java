/*
 * File chooser for a torrent before it downloads. newInstance packs the bencoded torrent, the file
 * entries and an optional magnet URI into the fragment arguments. initComponents decodes them,
 * lists the entries with check boxes, starts with every entry checked, and keeps the checked count
 * and size summary current. Download passes all entries and the checked subset to
 * TorrentUtils.startTorrentPartialDownload, with the data folder as the save path.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.gui.adapters.TorrentFileEntriesAdapter;
import com.draravel.webbiebase.gui.helpers.SelectionMode;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.utils.TorrentUtils;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.TorrentInfo;

import java.util.ArrayList;

/**
 * The files of a torrent to choose from, with how many and how much is chosen; download starts
 * the chosen ones in the data folder.
 */
public class TorrentFilesDialog extends AbstractDialog {

    private static final String ARG_TORRENT_DATA = "torrent_data";
    private static final String ARG_ENTRIES = "entries";
    private static final String ARG_MAGNET_URI = "magnet_uri";

    public TorrentFilesDialog() {
        super(R.layout.dialog_confirm_list);
    }

    public static TorrentFilesDialog newInstance(TorrentInfo torrentInfo, ArrayList<TorrentFileEntry> entries, String magnetUri) {
        TorrentFilesDialog dialog = new TorrentFilesDialog();
        Bundle args = new Bundle();
        // The torrent is kept as its bencoded bytes because a Bundle cannot hold a TorrentInfo;
        // initComponents bdecodes it back.
        args.putByteArray(ARG_TORRENT_DATA, torrentInfo.bencode());
        args.putSerializable(ARG_ENTRIES, entries);
        // magnetUri may be null, for example when the fetched address was not a magnet link.
        args.putString(ARG_MAGNET_URI, magnetUri);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TorrentInfo torrentInfo = TorrentInfo.bdecode(args.getByteArray(ARG_TORRENT_DATA));
        ArrayList<TorrentFileEntry> entries = (ArrayList<TorrentFileEntry>) args.getSerializable(ARG_ENTRIES);
        String magnetUri = args.getString(ARG_MAGNET_URI);
        TextView title = findView(dialog, R.id.dialog_confirm_list_title);
        title.setText(torrentInfo.name());
        TextView text = findView(dialog, R.id.dialog_confirm_list_text);
        text.setText(R.string.choose_files);
        TextView count = findView(dialog, R.id.dialog_confirm_list_num_checked_textview);
        TextView sum = findView(dialog, R.id.dialog_confirm_list_sum_checked_textview);
        TorrentFileEntriesAdapter adapter = new TorrentFileEntriesAdapter(requireContext(), entries, SelectionMode.MULTIPLE_SELECTION);
        // Each single check refreshes the count and the size line.
        adapter.setOnItemCheckedListener((view, item, isChecked) -> showSelection(adapter, count, sum));
        ListView list = findView(dialog, R.id.dialog_confirm_list_listview);
        list.setAdapter(adapter);
        CheckBox selectAll = findView(dialog, R.id.dialog_confirm_list_select_all_checkbox);
        // Select-all replaces the whole checked set, then refreshes the summary itself.
        // setAllChecked only redraws rows, and populateView detaches the row listeners before
        // setting their state, so no check is reported.
        selectAll.setOnCheckedChangeListener((button, isChecked) -> {
            adapter.setAllChecked(isChecked);
            showSelection(adapter, count, sum);
        });
        // Every file starts checked, so downloading without changes takes the whole torrent.
        adapter.setAllChecked(true);
        showSelection(adapter, count, sum);
        findView(dialog, R.id.dialog_confirm_list_button_no).setOnClickListener(v -> dismiss());
        findView(dialog, R.id.dialog_confirm_list_button_yes).setOnClickListener(v -> {
            ArrayList<TorrentFileEntry> checked = adapter.getCheckedItems();
            // An empty choice shows a warning and keeps the dialog open.
            if (checked.isEmpty()) {
                UIUtils.showShortMessage(requireContext(), R.string.warn_select_one);
                return;
            }
            TorrentUtils.startTorrentPartialDownload(entries, checked, magnetUri, torrentInfo, Platforms.data().getAbsolutePath(), 0);
            dismiss();
        });
    }

    private static void showSelection(TorrentFileEntriesAdapter adapter, TextView count, TextView sum) {
        // The count is the size of getCheckedItems; for example, 3 of 5 files checked shows 3.
        count.setText(String.valueOf(adapter.getCheckedItems().size()));
        String checkedSum = adapter.getCheckedSum();
        // A null total, which means nothing is checked, shows as empty text.
        sum.setText(checkedSum != null ? checkedSum : "");
    }
}
