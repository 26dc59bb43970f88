/*
 * Base fragment for picking files from a checkable list inside AddTransferActivity. initComponents
 * looks up the views, creates the adapter, and wires a selection listener that updates the count
 * label and the select-all box. It then installs the select-all handler and calls refresh. refresh
 * switches the loading, list and error views from the activity's state and posts the subclass's
 * initListView to the UI thread. The select-all box and the adapter drive each other, so the box's
 * listener is detached while its state is synced.
 */
package com.draravel.webbiebase.gui.fragments.addTransfer;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.adapters.AddTransferListAdapter;
import com.draravel.webbiebase.gui.fragments.AbstractAndroidxFragment;
import com.draravel.webbiebase.gui.helpers.AddTransferFileEntry;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * T is the element type that getCheckedList casts checked entries to; subclasses fill the adapter
 * in initListView.
 */
public abstract class AbstractAddTransferFilesFragment<T> extends
    AbstractAndroidxFragment {

    CheckBox selectAllCheckBox;
    RecyclerView listView;

    View rootContainer;
    ShimmerFrameLayout loadingView;
    TextView fetchingMetadataTextView;
    TextView fileCount;
    TextView errorTextView;

    AddTransferActivity context;
    /**
     * Weak handle to the host activity, re-resolved in refresh when it is cleared or when context
     * is null.
     */
    WeakReference<AddTransferActivity> weakRef;
    AddTransferListAdapter adapter;
    /**
     * Kept in a field so autoToggleSelectAllCheckbox can reattach the same listener after
     * detaching it.
     */
    CompoundButton.OnCheckedChangeListener checkboxOnCheckedChangeListener;

    public AbstractAddTransferFilesFragment() {
        super(R.layout.fragment_add_transfer_files);

    }

    private void onSelectAllCheckedChanged(CompoundButton chkbox,
                                           boolean isChecked) {
        if (adapter == null) {
            return;
        }

        boolean newState = chkbox.isChecked();
        if (newState) {
            adapter.checkAll();
        } else {
            adapter.clearChecked();
        }
        updateSelectedCount();
    }

    /**
     * Mark the checkbox as checked if all text entries are checked. If checkbox
     * is checked and size of checked item is less than item count, then un
     * check it. If checkbox is un checked and size of checked item equals item
     * count, then check it.
     */
    public void autoToggleSelectAllCheckbox(int checkedCount) {

        // Detached so the setChecked calls below do not run onSelectAllCheckedChanged, which would
        // check or clear every item.
        selectAllCheckBox.setOnCheckedChangeListener(null);

        boolean checked = selectAllCheckBox.isChecked();

        int count = adapter.getItemCount();

        // Example: with 5 items and the box checked, 4 checked items uncheck the box; with the box
        // unchecked, 5 of 5 check it. With no items, 0 of 0 also counts as all checked.
        if (checked && checkedCount < count) {
            selectAllCheckBox.setChecked(false);
        } else if (!checked && checkedCount == count) {
            selectAllCheckBox.setChecked(true);
        }

        selectAllCheckBox.setOnCheckedChangeListener(checkboxOnCheckedChangeListener);
    }

    public abstract void initListView();

    public ArrayList<T> getCheckedList() {

        ArrayList<T> checkedList = new ArrayList<>();

        // Null entries are skipped, and each remaining entry is cast unchecked to T.
        for (AddTransferFileEntry item : adapter.getCheckedItems()) {
            if (item == null) {
                continue;
            }
            checkedList.add((T) item);
        }
        return checkedList;
    }

    public String getFileCount() {
        // Falls back to "0" when no adapter exists yet, as on the first call from initComponents,
        // which sets the label before creating the adapter.
        String count = "0";

        if (adapter != null) {
            count = String.valueOf(adapter.getCheckedCount());
        }

        return count;
    }

    public void initCheckBox() {

        checkboxOnCheckedChangeListener = this::onSelectAllCheckedChanged;
        selectAllCheckBox.setOnCheckedChangeListener(checkboxOnCheckedChangeListener);
    }

    @Override
    public void initComponents(View rootView,
                               @Nullable Bundle savedInstanceState) {

        // When the weak reference is not alive, a message is shown and the host activity is
        // finished before any view is set up.
        weakRef = Ref.weak((AddTransferActivity) getActivity());
        if (!Ref.alive(weakRef)) {
            UIUtils.showLongMessage(getContext(), "Invalid Search Result!!");
            requireActivity().finish();
            return;
        }

        context = weakRef.get();
        rootContainer = rootView.findViewById(
            R.id.add_transfer_files_container);
        loadingView = rootView.findViewById(
            R.id.add_transfer_files_loading);
        selectAllCheckBox =
            rootView.findViewById(
                R.id.fragment_add_transfer_select_all);
        fileCount = rootView.findViewById(
            R.id.fragment_add_transfer_file_count);
        fileCount.setText(getFileCount());
        listView = rootView.findViewById(
            R.id.fragment_add_transfer_list);
        fetchingMetadataTextView = rootView.findViewById(
            R.id.fragment_add_transfer_fetching_metadata);
        errorTextView = rootView.findViewById(
            R.id.fragment_add_transfer_error);
        adapter = new AddTransferListAdapter((AddTransferActivity)
            getActivity());
        listView.setAdapter(adapter);
        adapter.setOnSelectionChangedListener(sender -> {
            int checkCount = sender.getCheckedCount();
            fileCount.setText(getFileCount());
            autoToggleSelectAllCheckbox(checkCount);
        });

        initCheckBox();
        refresh();
    }

    public void refresh() {
        // Re-resolves the host when the weak reference was cleared or context was never set, for
        // example when refresh runs before initComponents.
        if (!Ref.alive(weakRef) || (context == null)) {
            weakRef = Ref.weak((AddTransferActivity) getActivity());
            context = weakRef.get();
        }

        try {
            toggleListViewOption(context.getState());
            // Posted rather than called directly, so subclasses fill the list on the UI thread
            // after the current work.
            SystemUtils.postToUIThread(this::initListView);
        } catch (Exception ignored) {
        }
    }

    public void toggleListViewOption(int option) {

        // Any other state value leaves every view unchanged; in states -1 and 1 the container
        // stays visible, and only the list or the error text is toggled.
        switch (option) {
            case -1: // error
                loadingView.setVisibility(View.GONE);
                rootContainer.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                fetchingMetadataTextView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.VISIBLE);
                break;

            case 0: // fetching metadata
                loadingView.setVisibility(View.VISIBLE);
                rootContainer.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                fetchingMetadataTextView.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.GONE);
                break;
            case 1: // metadata fetched
                loadingView.setVisibility(View.GONE);
                rootContainer.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                fetchingMetadataTextView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Reads the adapter's checked count and resyncs the label and the box, as the selection
     * listener does.
     */
    public void updateSelectedCount() {

        int count = adapter.getCheckedCount();

        fileCount.setText(getFileCount());
        autoToggleSelectAllCheckbox(count);
    }
}
