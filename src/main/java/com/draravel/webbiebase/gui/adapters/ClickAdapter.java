/*
 * Adapts five Android listener interfaces (dialog click, view click, long click, key and checked
 * change) into overridable callbacks that also receive an owner object held only through a weak
 * reference. Each final interface method checks Ref.alive on that reference and forwards to the
 * matching owner-taking overload only if the check passes. Otherwise the event is dropped, and the
 * two boolean callbacks report false so the event counts as unhandled. Subclasses override just
 * the overloads they need; the defaults do nothing or return false.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.draravel.webbiebase.globalUtils.common.util.Ref;

import java.lang.ref.WeakReference;

/**
 * Base class for all click listener to make their use simpler, with a weak
 * reference origin made of type {@code T}.
 */
public abstract class ClickAdapter<T>
		implements DialogInterface.OnClickListener, View.OnClickListener, View.OnLongClickListener,
		View.OnKeyListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Held weakly, so a listener that outlives its screen does not by itself keep the owner
	 * reachable.
	 */
	protected final WeakReference<T> ownerRef;

	public ClickAdapter(T owner) {
		this.ownerRef = Ref.weak(owner);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (Ref.alive(ownerRef)) onCheckedChanged(ownerRef.get(), buttonView, isChecked);
	}

	public void onCheckedChanged(T owner, CompoundButton buttonView, boolean isChecked) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (Ref.alive(ownerRef)) onClick(ownerRef.get(), dialog, which);
	}

	@Override
	public final void onClick(View v) {
		if (Ref.alive(ownerRef)) onClick(ownerRef.get(), v);
	}

	public void onClick(T owner, DialogInterface dialog, int which) {}

	public void onClick(T owner, View v) {}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		return Ref.alive(ownerRef) && onKey(ownerRef.get(), v, keyCode, event);
	}

	public boolean onKey(T owner, View v, int keyCode, KeyEvent event) { return false; }

	@Override
	public final boolean onLongClick(View v) {
		return Ref.alive(ownerRef) && onLongClick(ownerRef.get(), v);
	}

	public boolean onLongClick(T owner, View v) { return false; }
}
