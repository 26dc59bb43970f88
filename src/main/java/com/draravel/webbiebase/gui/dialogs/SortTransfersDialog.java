/*
 * Lets the user choose the field and direction for sorting transfers, stored under two
 * ConfigurationManager keys. initComponents wires each switch to setSortBy or setOrdering, then
 * replays the saved values through the same setters so one switch per group starts checked. Every
 * click writes the new preference at once; OK and close only dismiss.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

public class SortTransfersDialog extends AbstractDialog {

    private static final Logger LOG = Logger.getLogger(SortTransfersDialog.class);
    private SwitchMaterial orderByAsc, orderByDes, sortByName, sortByCreation, sortBySize;
    public static SortTransfersDialog newInstance(){
        return new SortTransfersDialog();
    }

    public SortTransfersDialog(){
        super(R.layout.dialog_sort_transfers);
    }

    @Override
    public void initComponents(final Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(R.layout.dialog_sort_transfers);

        View button1 = findView(dialog, R.id.dialog_sort_transfers_button_ok);
        button1.setOnClickListener(v -> dialog.dismiss());

        View button2 = findView(dialog, R.id.dialog_sort_transfers_close);
        button2.setOnClickListener(v -> dialog.dismiss());

        sortByCreation = findView(dialog, R.id.dialog_sort_transfers_creation);
        // Sort modes: 0 creation, 1 name, 2 size.
        sortByCreation.setOnClickListener(v -> setSortBy(0));

        sortByName = findView(dialog, R.id.dialog_sort_transfers_name);
        sortByName.setOnClickListener(v -> setSortBy(1));

        sortBySize = findView(dialog, R.id.dialog_sort_transfers_size);
        sortBySize.setOnClickListener(v -> setSortBy(2));

        orderByAsc = findView(dialog, R.id.dialog_sort_transfers_ascending);
        orderByAsc.setOnClickListener(v -> setOrdering(0));

        orderByDes = findView(dialog, R.id.dialog_sort_transfers_descending);
        orderByDes.setOnClickListener(v -> setOrdering(1));


        // Must run after every switch is looked up, because the setters clear all switches in
        // their group.
        setSortBy(ConfigurationManager.instance().getInt("webbie.prefs.core.sort_transfers_by"));
        setOrdering(ConfigurationManager.instance().getInt("webbie.prefs.core.sort_transfers_order"));
    }

    private void setOrdering(int orderingMode){
        ConfigurationManager.instance().setInt("webbie.prefs.core.sort_transfers_order", orderingMode);
        // Tapping a checked switch unchecks it first, so clearing both and re-checking one keeps
        // exactly one on.
        orderByAsc.setChecked(false);
        orderByDes.setChecked(false);
        if(orderingMode == 0)
            orderByAsc.setChecked(true);
        else
            orderByDes.setChecked(true);
    }

    private void setSortBy(int sortingMode){
        ConfigurationManager.instance().setInt("webbie.prefs.core.sort_transfers_by", sortingMode);
        sortByCreation.setChecked(false);
        sortByName.setChecked(false);
        sortBySize.setChecked(false);
        // Example: a stored value of 5 is saved back as 5, but the creation switch is the one
        // shown checked.
        switch (sortingMode){
            case 1:
                sortByName.setChecked(true);
                break;
            case 2:
                sortBySize.setChecked(true);
                break;
            default:
                sortByCreation.setChecked(true);
        }
    }
}
