/*
 * Shows WebSearchEntity rows with a radio button, a nickname and a URL, inflated from a layout id
 * chosen by the caller. The selected flag lives on each entity: clearChecked and setChecked write
 * it and redraw. A tap on the row or its radio goes through onItemClicked. It passes the entity to
 * the selection listener only when the configuration flag webbie.core.subscription.active is true
 * or the list holds two items or fewer. Otherwise it resets the radio to the entity's flag and
 * opens WebSearchTrimListDialog. The menu button offers edit and delete actions for the entity.
 */
package com.draravel.webbiebase.gui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.gui.adapters.menu.WebSearchDeleteMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.WebSearchEditMenuAction;
import com.draravel.webbiebase.gui.dialogs.WebSearchTrimListDialog;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.MenuBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The custom web searches as radio rows, each with an edit/delete menu. Without a subscription
 * only a list of at most two can be used: a tap on any row then offers to trim the list instead.
 */
public class SearchSelectionAdapter extends RecyclerView.Adapter<SearchSelectionAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Any layout given here must contain the four view ids looked up in ViewHolder.
     */
    private final int layoutRes;
    private final List<WebSearchEntity> items = new ArrayList<>();
    /**
     * Receives the tapped entity; a tap does not change any selected flag here, only clearChecked,
     * setChecked or code outside the adapter can.
     */
    private Consumer<WebSearchEntity> onSelectionChangedListener;

    public SearchSelectionAdapter(Activity activity, int layoutRes) {
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    public void submitList(List<WebSearchEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSelectionChangedListener(Consumer<WebSearchEntity> listener) {
        this.onSelectionChangedListener = listener;
    }

    public void clearChecked() {
        for (WebSearchEntity item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Changes one entity and redraws only that row. Other entities keep their flags, so other rows
     * may stay checked unless the caller clears them.
     */
    public void setChecked(int position, boolean checked) {
        items.get(position).setSelected(checked);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WebSearchEntity entity = items.get(position);
        holder.title.setText(entity.getNickname());
        holder.subtitle.setText(entity.getUrl());
        holder.radio.setChecked(entity.isSelected());
        holder.itemView.setOnClickListener(v -> onItemClicked(entity, holder));
        // A tap on the radio checks it before this listener runs; the shared handler then either
        // reports the entity or puts the radio back in onItemClicked.
        holder.radio.setOnClickListener(v -> onItemClicked(entity, holder));
        holder.menu.setOnClickListener(v -> showMenu(entity));
    }

    private void onItemClicked(WebSearchEntity entity, ViewHolder holder) {
        // With the flag false and three searches, every tap takes the else branch; with two
        // searches, taps are reported as usual.
        if (ConfigurationManager.instance().getBoolean("webbie.core.subscription.active") || getItemCount() <= 2) {
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.accept(entity);
            }
        } else {
            // Undoes the check the radio made on its own tap, so the row keeps showing the
            // entity's stored flag.
            holder.radio.setChecked(entity.isSelected());
            // The dialog needs a support FragmentManager; from a plain Activity the tap only
            // resets the radio.
            if (activity instanceof AppCompatActivity) {
                WebSearchTrimListDialog.newInstance().show(((AppCompatActivity) activity).getSupportFragmentManager());
            }
        }
    }

    private void showMenu(WebSearchEntity entity) {
        ArrayList<MenuAction> actions = new ArrayList<>();
        actions.add(new WebSearchEditMenuAction(activity, entity));
        actions.add(new WebSearchDeleteMenuAction(activity, entity));
        // The object returned by show() gets the dialog background drawable set on its window.
        new MenuBuilder(new MenuAdapter(activity, entity.getNickname(), actions)).show()
                .getWindow().setBackgroundDrawableResource(R.drawable.background_dialog);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MaterialRadioButton radio;
        final TextView title;
        final TextView subtitle;
        final View menu;

        ViewHolder(View view) {
            super(view);
            radio = view.findViewById(R.id.list_item_search_selection_radio);
            title = view.findViewById(R.id.list_item_search_selection_title);
            subtitle = view.findViewById(R.id.list_item_search_selection_subtitle);
            menu = view.findViewById(R.id.list_item_search_selection_menu);
        }
    }
}
