/*
 * Base list adapter for confirm-list dialogs; subclasses supply each item's art, title and size,
 * and the checked total. The selection mode fixes the row layout at construction and decides which
 * view IDs populateView reads. Checked state lives in the inherited checked collection.
 * populateView mirrors it into each row's button, and onItemClicked and onItemChecked update it.
 * With single selection, onItemChecked clears it first so that at most one item stays checked.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.adapters.AbstractListAdapter;
import com.draravel.webbiebase.gui.helpers.SelectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a confirm-list dialog: each row shows an item's art, title and size, with a radio
 * button (single selection), a check box (multiple selection) or nothing to choose with.
 */
public abstract class ConfirmListDialogDefaultAdapter<T> extends AbstractListAdapter<T> {

    private final SelectionMode selectionMode;

    public ConfirmListDialogDefaultAdapter(Context context, List<T> list, SelectionMode selectionMode) {
        // layoutFor is static because the layout must be known before the super constructor runs,
        // which is ahead of the field assignment.
        super(context, layoutFor(selectionMode), list);
        this.selectionMode = selectionMode;
    }

    private static int layoutFor(SelectionMode selectionMode) {
        switch (selectionMode) {
            case SINGLE_SELECTION:
                return R.layout.view_list_item_confirmation_dialog_single_selection;
            case MULTIPLE_SELECTION:
                return R.layout.view_list_item_multiple_selection;
            // Every mode other than single and multiple selection falls back to the no-selection
            // row.
            default:
                return R.layout.view_list_item_confirmation_dialog_no_selection;
        }
    }

    public abstract int getItemThumbnailResourceId(T item);

    public abstract CharSequence getItemThumbnailUrl(T item);

    public abstract CharSequence getItemTitle(T item);

    public abstract String getItemSize(T item);

    /**
     * The checked items' total, for the dialog's summary; null when nothing is checked.
     */
    public abstract String getCheckedSum();

    /**
     * Checks every item, or none.
     */
    public void setAllChecked(boolean isChecked) {
        checked.clear();
        if (isChecked) {
            checked.addAll(fullList);
        }
        notifyDataSetChanged();
    }

    /**
     * The checked items, in list order.
     */
    public ArrayList<T> getCheckedItems() {
        ArrayList<T> items = new ArrayList<>();
        // Walking fullList instead of the checked collection keeps list order, whatever order the
        // items were checked in. For example, checking C and then A still returns A, C.
        for (T item : fullList) {
            if (checked.contains(item)) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    protected void populateView(View view, T item) {
        ImageView art;
        TextView title;
        TextView size;
        CompoundButton choice = null;
        switch (selectionMode) {
            case SINGLE_SELECTION:
                art = findView(view, R.id.confirmation_dialog_single_selection_list_item_art);
                title = findView(view, R.id.confirmation_dialog_single_selection_list_item_title);
                size = findView(view, R.id.confirmation_dialog_single_selection_list_item_size);
                choice = findView(view, R.id.view_selectable_list_item_radiobutton);
                break;
            case MULTIPLE_SELECTION:
                art = findView(view, R.id.confirmation_dialog_multiple_selection_list_item_art);
                title = findView(view, R.id.confirmation_dialog_multiple_selection_list_item_title);
                size = findView(view, R.id.confirmation_dialog_multiple_selection_list_item_size);
                choice = findView(view, R.id.view_selectable_list_item_checkbox);
                break;
            default:
                art = findView(view, R.id.confirmation_dialog_no_selection_list_item_art);
                title = findView(view, R.id.confirmation_dialog_no_selection_list_item_title);
                size = findView(view, R.id.confirmation_dialog_no_selection_list_item_size);
        }
        CharSequence url = getItemThumbnailUrl(item);
        // A thumbnail URL wins over the resource ID; the ID is only asked for when the URL is
        // null.
        if (url != null) {
            art.setImageURI(Uri.parse(url.toString()));
        } else {
            art.setImageResource(getItemThumbnailResourceId(item));
        }
        title.setText(getItemTitle(item));
        size.setText(getItemSize(item));
        if (choice != null) {
            // The listener is detached before setChecked, so restoring a recycled row's state is
            // not reported as a user check.
            choice.setOnCheckedChangeListener(null);
            choice.setChecked(checked.contains(item));
            choice.setOnCheckedChangeListener((button, isChecked) -> onItemChecked(button, isChecked));
        }
    }

    @Override
    protected void onItemClicked(View view) {
        if (view instanceof CompoundButton) {
            // The choice itself was tapped, and has already changed.
            return;
        }
        CompoundButton choice = view.findViewById(selectionMode == SelectionMode.SINGLE_SELECTION
                ? R.id.view_selectable_list_item_radiobutton : R.id.view_selectable_list_item_checkbox);
        if (choice != null) {
            // With single selection a row tap always checks its radio button, so tapping the
            // chosen row keeps it chosen; with multiple selection it toggles the box. A row with
            // no such button is left alone.
            choice.setChecked(selectionMode == SelectionMode.SINGLE_SELECTION || !choice.isChecked());
        }
    }

    /**
     * With single selection, checking one item unchecks the others.
     */
    @Override
    protected void onItemChecked(View view, boolean isChecked) {
        if (isChecked && selectionMode == SelectionMode.SINGLE_SELECTION) {
            // Clearing first leaves only the newly checked item once super records it.
            checked.clear();
        }
        super.onItemChecked(view, isChecked);
        if (selectionMode == SelectionMode.SINGLE_SELECTION) {
            // Redrawing every row is what unchecks the radio button of the previously chosen row
            // on screen.
            notifyDataSetChanged();
        }
    }
}
