package com.draravel.webbiebase.gui.views;

import androidx.appcompat.app.AlertDialog;

import com.draravel.webbiebase.gui.adapters.MenuAdapter;

/**
 * Shows a MenuAdapter's actions as a dialog; a tap runs the action and closes the dialog.
 */
public final class MenuBuilder {

    private final MenuAdapter adapter;

    public MenuBuilder(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(adapter.getContext())
                .setAdapter(adapter, (dialog, which) -> {
                    dialog.dismiss();
                    adapter.getItem(which).onClick(adapter.getContext());
                })
                .show();
    }
}
