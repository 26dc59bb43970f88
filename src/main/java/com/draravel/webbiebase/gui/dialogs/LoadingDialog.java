package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.draravel.webbiebase.R;

/**
 * A card with a loading message, shown while the screen behind it waits for work to finish.
 */
public class LoadingDialog extends AbstractDialog {

    public LoadingDialog() {
        super(R.layout.dialog_loading);
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        setCancelable(false);
    }
}
