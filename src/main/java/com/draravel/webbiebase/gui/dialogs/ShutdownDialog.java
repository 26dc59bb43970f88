/*
 * Shutdown prompt with three buttons. Cancel closes it, minimize closes it and sends the app's
 * task to the back, and shutdown closes it and calls MainActivity.shutdown.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.activities.MainActivity;

/**
 * Asks before shutting down: cancel, minimize the app, or stop the engine and close it.
 */
public class ShutdownDialog extends AbstractDialog {

    public ShutdownDialog() {
        super(R.layout.dialog_shutdown);
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(R.layout.dialog_shutdown);
        findView(dialog, R.id.dialog_shutdown_cancel).setOnClickListener(v -> dialog.dismiss());
        findView(dialog, R.id.dialog_shutdown_minimize).setOnClickListener(v -> {
            dialog.dismiss();
            // moveTaskToBack(true) hides the whole task without finishing the activity.
            requireActivity().moveTaskToBack(true);
        });
        findView(dialog, R.id.dialog_shutdown_shutdown).setOnClickListener(v -> {
            dialog.dismiss();
            ((MainActivity) requireActivity()).shutdown();
        });
    }
}
