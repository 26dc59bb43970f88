package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.BaseAdapter;

import androidx.annotation.IdRes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A ListView adapter over a list of items, each row inflated from one layout with its item as the
 * row's tag. Rows report taps to onItemClicked / onItemLongClicked; onItemChecked keeps the set of
 * checked items and tells the OnItemCheckedListener.
 */
public abstract class AbstractListAdapter<T> extends BaseAdapter {

    public interface OnItemCheckedListener<T> {
        void onItemChecked(View view, T item, boolean isChecked);
    }

    private final Context context;
    private final int viewItemId;
    protected final List<T> fullList;
    protected final Set<T> checked = new LinkedHashSet<>();
    private OnItemCheckedListener<T> onItemCheckedListener;

    public AbstractListAdapter(Context context, int viewItemId) {
        this(context, viewItemId, new ArrayList<>());
    }

    public AbstractListAdapter(Context context, int viewItemId, List<T> list) {
        this.context = context;
        this.viewItemId = viewItemId;
        this.fullList = new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    public int getTotalCount() {
        return fullList.size();
    }

    @Override
    public T getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addList(List<T> list) {
        fullList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemCheckedListener(OnItemCheckedListener<T> listener) {
        this.onItemCheckedListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(viewItemId, parent, false);
        T item = getItem(position);
        view.setTag(item);
        view.setOnClickListener(this::onItemClicked);
        view.setOnLongClickListener(this::onItemLongClicked);
        bindCheckables(view, item);
        populateView(view, item);
        return view;
    }

    /**
     * A radio button or check box of a row stands for its item too: a tap on it is a tap on the
     * item (populateView may set its own listener instead).
     */
    private void bindCheckables(View view, T item) {
        if (view instanceof CompoundButton) {
            view.setTag(item);
            view.setOnClickListener(this::onItemClicked);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindCheckables(((ViewGroup) view).getChildAt(i), item);
            }
        }
    }

    protected abstract void populateView(View view, T item);

    protected void onItemClicked(View view) {
    }

    protected boolean onItemLongClicked(View view) {
        return false;
    }

    protected MenuAdapter getMenuAdapter(View view) {
        return null;
    }

    /**
     * Checks or unchecks the item of the row the view is in (the nearest tag that is an item).
     */
    @SuppressWarnings("unchecked")
    protected void onItemChecked(View view, boolean isChecked) {
        View row = view;
        while (row != null && !fullList.contains(row.getTag())) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            return;
        }
        T item = (T) row.getTag();
        if (isChecked) {
            checked.add(item);
        } else {
            checked.remove(item);
        }
        if (onItemCheckedListener != null) {
            onItemCheckedListener.onItemChecked(view, item, isChecked);
        }
    }

    public final <V extends View> V findView(View view, @IdRes int id) {
        return view.findViewById(id);
    }
}
