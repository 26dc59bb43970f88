/*
 * Supplies MenuAction rows to an AdapterView, with each row a single inflated TextView that shows
 * the action's text and, on the left, its image. Each row is tagged with its action so click
 * handling can read it back. The position also serves as the item id, and the context is held
 * weakly, so getContext returns null once it is gone.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.views.MenuAction;

import java.lang.ref.WeakReference;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private final String title;
	private final WeakReference<Context> contextRef;
	private final LayoutInflater inflater;
	private final List<MenuAction> items;

	public MenuAdapter(Context context, int resTitle, List<MenuAction> items) {
		this(context, context.getResources().getString(resTitle), items);
	}

	public MenuAdapter(Context context, String title, List<MenuAction> items) {
		this.contextRef = new WeakReference<>(context);
		this.inflater = LayoutInflater.from(context);
		this.title = title;
		// The list is kept by reference, so getCount and getView always read the caller's current
		// list.
		this.items = items;
	}

	public Context getContext() {
		return Ref.alive(contextRef) ? contextRef.get() : null;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public MenuAction getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		MenuAction item = getItem(position);

		// A recycled view is reused as it is, and the cast below needs the row layout's root to be
		// a TextView.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.view_list_item_menu, container,
					false);

		TextView tv = (TextView) convertView;
		// Set on every call, because a recycled row still carries the previous action's tag.
		tv.setTag(item);
		tv.setText(item.getText());
		// The image goes in the left slot at its intrinsic size, and the other three slots are
		// cleared.
		tv.setCompoundDrawablesWithIntrinsicBounds(item.getImage(), null, null, null);

		return convertView;
	}
}
