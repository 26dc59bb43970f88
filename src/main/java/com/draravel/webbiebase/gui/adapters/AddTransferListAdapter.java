/*
 * Shows a list of AddTransferFileEntry rows with a check box each and reports selection changes to
 * one optional listener. The adapter keeps its own list of the entries passed to setItems, but the
 * checked state lives on the entry objects, so getCheckedItems and getCheckedCount read it back by
 * scanning that list. Ticking the check box or tapping the row writes the new state into the entry
 * and notifies the listener. setItems notifies it too, so a listener set before the items arrive
 * still sees the starting count.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.databinding.ViewListItemAddTransferBinding;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.helpers.AddTransferFileEntry;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The files (or formats, or subtitles) of the add-transfer screen, each with a check box; the
 * selection is kept on the entries themselves.
 */
public class AddTransferListAdapter extends RecyclerView.Adapter<AddTransferListAdapter.ViewHolder> {

    /**
     * Called with this adapter after setItems and after each check box change, so the receiver can
     * ask it for getCheckedCount or getCheckedItems.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(AddTransferListAdapter sender);
    }

    private final AddTransferActivity activity;
    /**
     * Holds the adapter's own list, filled by setItems, so later changes to the caller's list do
     * not show here, though the entries are the same objects.
     */
    private final List<AddTransferFileEntry> items = new ArrayList<>();
    /**
     * Null until set; selectionChanged skips the call while it is null.
     */
    private OnSelectionChangedListener listener;

    public AddTransferListAdapter(AddTransferActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<? extends AddTransferFileEntry> entries) {
        items.clear();
        items.addAll(entries);
        notifyDataSetChanged();
        // Notifies the listener for the new list, which may already hold entries marked selected.
        selectionChanged();
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public void checkAll() {
        setAll(true);
    }

    public void clearChecked() {
        setAll(false);
    }

    /**
     * Marks every entry and redraws the rows but does not notify the listener, because rebinding
     * detaches the check box listener before setting its state; callers must read the new count
     * themselves.
     */
    private void setAll(boolean selected) {
        for (AddTransferFileEntry item : items) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts by building the full checked list, so it costs one pass over all entries.
     */
    public int getCheckedCount() {
        return getCheckedItems().size();
    }

    public List<AddTransferFileEntry> getCheckedItems() {
        List<AddTransferFileEntry> checked = new ArrayList<>();
        for (AddTransferFileEntry item : items) {
            if (item.isSelected()) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void selectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(this);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewListItemAddTransferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewListItemAddTransferBinding binding;

        ViewHolder(ViewListItemAddTransferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AddTransferFileEntry item, int position) {
            binding.listItemAddTransferTitle.setText(item.getDisplayName());
            binding.listItemAddTransferSize.setText(item.getAdditionalInfo());
            binding.listItemAddTransferIcon.setImageResource(MediaType.getFileTypeIconId(FilenameUtils.getExtension(item.getDisplayName())));
            // Icon tint and background are picked by row position, so colours follow the place in
            // the list, not the file.
            binding.listItemAddTransferIcon.setColorFilter(ContextCompat.getColor(activity, UIUtils.getFileIconColor(position)));
            binding.listItemAddTransferIconBackground.setCardBackgroundColor(ContextCompat.getColor(activity, UIUtils.getFileIconBackgroundColor(position)));
            binding.listItemAddTransferStream.setVisibility(item.isStreamable() ? View.VISIBLE : View.GONE);
            // Removes the old listener before setChecked, so restoring a recycled view's state
            // neither writes into this entry nor fires selectionChanged; the listener is attached
            // again just below for this entry.
            binding.listItemAddTransferCheckbox.setOnCheckedChangeListener(null);
            binding.listItemAddTransferCheckbox.setChecked(item.isSelected());
            binding.listItemAddTransferCheckbox.setOnCheckedChangeListener((button, checked) -> {
                item.setSelected(checked);
                selectionChanged();
            });
            // A tap anywhere on the row toggles the check box, which runs the listener set above.
            binding.listItemAddTransferRoot.setOnClickListener(v -> binding.listItemAddTransferCheckbox.toggle());
        }
    }
}
