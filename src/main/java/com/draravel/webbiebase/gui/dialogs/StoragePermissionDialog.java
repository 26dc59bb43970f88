/*
 * Shown when storage access is needed. It counts down from 9 once per second, then hides the
 * number and reveals exit and retry controls. Those controls run the click handlers passed to
 * newInstance.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

public class StoragePermissionDialog extends AbstractDialog {

    private static final Logger LOG = Logger.getLogger(StoragePermissionDialog.class);
    private View controls;
    private TextView countDown;
    /**
     * Seconds left to display; onCountdown decrements it on each tick.
     */
    private int counter = 9;

    private View.OnClickListener exitListener, retryListener;
    /**
     * The listeners are kept on the instance and attached in initComponents; the no-argument
     * constructor leaves them null, so the buttons get no handler.
     */
    public static StoragePermissionDialog newInstance(View.OnClickListener exitListener, View.OnClickListener retryListener ){
        StoragePermissionDialog dialog = new StoragePermissionDialog();
        dialog.exitListener = exitListener;
        dialog.retryListener = retryListener;
        return dialog;
    }

    public StoragePermissionDialog(){
        super(R.layout.dialog_storage_permission);
    }

    @Override
    public void initComponents(final Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(R.layout.dialog_storage_permission);

        this.countDown = findView(dialog, R.id.dialog_storage_permission_countdown);
        this.controls = findView(dialog, R.id.dialog_storage_permission_controls);

        View exit = findView(dialog, R.id.dialog_storage_permission_exit);
        View retry = findView(dialog, R.id.dialog_storage_permission_retry);

        exit.setOnClickListener(exitListener);
        retry.setOnClickListener(retryListener);

        // Starts only after the countdown and controls views are found, since onCountdown uses
        // both.
        onCountdown();
    }

    /**
     * Each call shows the current value, decrements it and posts itself again 1000 ms later.
     * Starting at 9, it shows 9 down to 1, then at 0 swaps the views and stops posting.
     */
    private void onCountdown() {
        int updatedTimer = counter;
        if (updatedTimer == 0) {
            countDown.setVisibility(View.GONE);
            controls.setVisibility(View.VISIBLE);
        } else {
            countDown.setText(String.valueOf(updatedTimer));
            counter -= 1;
            SystemUtils.postToUIThreadDelayed(this::onCountdown, 1000);
        }
    }
}
