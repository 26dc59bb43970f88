/*
 * Shows the files of a torrent being added, each with a checkbox, plus a select-all checkbox and a
 * count of checked files. initComponents resolves the host activity through a weak reference,
 * binds the views, wires the select-all listener and then calls refresh. refresh shows the list,
 * fetching or error view according to the activity's state. It then builds or fills the adapter,
 * checks every entry and flags audio or video entries as streamable. Item checks and the
 * select-all checkbox both funnel into updateSelectedCount, which keeps the count text and the
 * checkbox in step.
 */
package com.draravel.webbiebase.gui.fragments.addTransfer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.media3.common.MimeTypes;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.adapters.AbstractListAdapter;
import com.draravel.webbiebase.gui.adapters.HandpickedTorrentFileEntriesDialogAdapter;
import com.draravel.webbiebase.gui.dialogs.ConfirmListDialogDefaultAdapter;
import com.draravel.webbiebase.gui.fragments.AbstractAndroidxFragment;
import com.draravel.webbiebase.gui.helpers.SelectionMode;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class AddTransferFilesFragment extends AbstractAndroidxFragment implements AbstractListAdapter.OnItemCheckedListener<TorrentFileEntry> {

    /**
     * Only the second constructor sets this. When it is missing or cleared, initComponents backs
     * out and refresh rebuilds it from getActivity.
     */
    private WeakReference<AddTransferActivity> weakRef;
    private AddTransferActivity context;

    private ListView listView;

    private ConfirmListDialogDefaultAdapter<TorrentFileEntry> adapter;

    /**
     * One flag per entry, all set true in initListView, so every file starts out checked.
     */
    private boolean[] checkedOffsets;
    private final SelectionMode selectionMode = SelectionMode.MULTIPLE_SELECTION;

    private TextView fileCount;
    private TextView fetchingMetadataTextView;
    private TextView errorTextView;
    private CheckBox selectAllCheckBox;

    /**
     * Kept in a field so autoToggleSelectAllCheckbox can detach it and reattach the same instance.
     */
    private CompoundButton.OnCheckedChangeListener checkboxOnCheckedChangeListener;

    public AddTransferFilesFragment() {
        super(R.layout.addtransfer_activty_torrent_files_tab);
    }

    public AddTransferFilesFragment(WeakReference<AddTransferActivity> weakRef) {
        super(R.layout.addtransfer_activty_torrent_files_tab);
        this.weakRef = weakRef;
    }

    @Override
    public void onItemChecked(View view, TorrentFileEntry item, boolean checked) {
        updateSelectedCount();
    }

    private void autoToggleSelectAllCheckbox(int lastSelectedCount) {

        // The listener is detached so the setChecked calls below don't run checkAll or
        // clearChecked. Running either would wipe out the user's individual choices. For example,
        // with 5 files where the user unchecks one, the count becomes 4, which is below 5. The box
        // is then simply unticked and the other 4 stay checked.
        selectAllCheckBox.setOnCheckedChangeListener(null);
        boolean isChecked = selectAllCheckBox.isChecked();
        int total = adapter.getTotalCount();

        if (isChecked && lastSelectedCount < total) {
            selectAllCheckBox.setChecked(false);
        } else if (!isChecked && lastSelectedCount == total) {
            selectAllCheckBox.setChecked(true);
        }

        selectAllCheckBox.setOnCheckedChangeListener(checkboxOnCheckedChangeListener);
    }

    private void updateSelectedCount() {
        // This count is read before the text is set, but both come from the same adapter state, so
        // they agree.
        int lastSelectedCount = adapter.getCheckedCount();
        fileCount.setText(getFileCount());
        autoToggleSelectAllCheckbox(lastSelectedCount);
    }

    private String getFileCount() {
        // "0" is the fallback because initComponents calls this before any adapter exists.
        String fileCount = "0";
        if (adapter != null) {
            fileCount = String.valueOf(adapter.getCheckedCount());
        }
        return fileCount;
    }

    private void initCheckBox() {
        checkboxOnCheckedChangeListener = (view, checked) -> {
            if (adapter == null)
                return;

            // Ticking the box checks every entry and unticking clears them all. The count and
            // checkbox state are then resynchronised.
            if (view.isChecked()) {
                adapter.checkAll();
            } else {
                adapter.clearChecked();
            }
            updateSelectedCount();
        };

        selectAllCheckBox.setOnCheckedChangeListener(checkboxOnCheckedChangeListener);
    }

    @OptIn(markerClass = {})
    private void initListView() {
        ArrayList<TorrentFileEntry> entries = context.getTorrentFileEntries();
        // The flags are rebuilt on each refresh, so any call here checks every entry again.
        this.checkedOffsets = new boolean[entries.size()];
        Arrays.fill(checkedOffsets, true);
        // A new adapter is made only when none exists and there are entries. An existing adapter
        // that is still empty gets the entries appended. Any other existing adapter keeps its
        // current list.
        if (adapter == null && !entries.isEmpty()) {
            adapter = new HandpickedTorrentFileEntriesDialogAdapter(context, entries, selectionMode);
        } else if (adapter != null && adapter.getTotalCount() == 0 && !entries.isEmpty()) {
            adapter.addList(entries);
        }
        for (int i = 0; i < checkedOffsets.length; i++){
            if (entries.get(i) != null){
                // The MIME type is derived from the file extension alone, not from the file's
                // content.
                String mime = MimeDetector.getMimeType(FilenameUtils.getExtension(entries.get(i).getPath()));
                if (MimeTypes.isAudio(mime) || MimeTypes.isVideo(mime)) {
                    entries.get(i).setStreamable(true);
                    // The activity is notified once per streamable entry, so several audio or
                    // video files mean several calls.
                    weakRef.get().setStreamable();
                }
            }
            adapter.setChecked(i, checkedOffsets[i]);
        }
        // With no entries and no adapter, the list is left without an adapter and the count stays
        // at its fallback.
        if (adapter != null) {
            listView.setAdapter(adapter);
            updateSelectedCount();
            // The listener is attached after the first count update, so that initial sync isn't
            // repeated through onItemChecked.
            adapter.setOnItemCheckedListener(this);
        }
        setListViewHeight();
    }

    private void setListViewHeight() {
        // Skipped when the list is hidden or empty, which leaves its height unchanged.
        if (listView.getVisibility() != View.GONE && listView.getAdapter() != null &&
                !listView.getAdapter().isEmpty()) {
            final int count = listView.getAdapter().getCount();
            // measure the first row and assume all rows share its height
            View listItem = listView.getAdapter().getView(0, null, listView);
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Every row is assumed to be as tall as the first one. For example, 5 rows of 48px
            // with 1px dividers give 240 + 4 = 244px.
            int totalHeight = listItem.getMeasuredHeight() * count;
            int dividerHeight = listView.getDividerHeight() * (count - 1);
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + dividerHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    public ArrayList<TorrentFileEntry> getCheckedList() {
        ArrayList<TorrentFileEntry> checked = new ArrayList<>();
        // The result is a fresh list, so callers can change it without affecting the adapter. This
        // needs the adapter to exist.
        checked.addAll(adapter.getChecked());
        return checked;
    }

    private void toggleListViewOption(int option) {
        // Activity states map as follows: -1 shows the error text, 0 shows the fetching-metadata
        // text and 1 shows the list. Any other value leaves visibility as it was.
        switch (option) {
            case -1: {
                listView.setVisibility(View.GONE);
                fetchingMetadataTextView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                listView.setVisibility(View.GONE);
                fetchingMetadataTextView.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                listView.setVisibility(View.VISIBLE);
                fetchingMetadataTextView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    protected void initComponents(View rootView, Bundle savedInstanceState) {
        if (!Ref.alive(weakRef)) {
            UIUtils.showLongMessage(getContext(), "Invalid Search Result!!");
            // kill fragment by invoking back press!!
            requireActivity().onBackPressed();
            return;
        }
        this.context = weakRef.get();
        this.selectAllCheckBox = rootView.findViewById(R.id.fragment_torrent_files_tab_checkbox_select_all);
        this.fileCount = rootView.findViewById(R.id.fragment_torrent_files_file_count);
        this.fileCount.setText(getFileCount());
        this.listView = rootView.findViewById(R.id.files_list_view);
        fetchingMetadataTextView = rootView.findViewById(R.id.fetching_metadata_text_view);
        errorTextView = rootView.findViewById(R.id.error_text_view);
        initCheckBox();
        refresh();
    }

    public void refresh() {
        // The activity is re-resolved when the reference was cleared or context was never set, for
        // example after the no-argument constructor.
        if (!Ref.alive(weakRef) || context == null) {
            weakRef = Ref.weak((AddTransferActivity) getActivity());
            context = weakRef.get();
        }
        // Any exception from the state or list setup is logged, leaving the views as they were.
        try {
            toggleListViewOption(context.getState());
            initListView();
        } catch (Exception e) {
            Log.e("AddTransferFilesFragment", "refresh failed", e);
        }
    }
}
