/*
 * Menu item that copies a transfer's saved content to a chosen destination through a WorkManager
 * job and then offers to remove the transfer. onClick refuses when an item with the content's name
 * already exists there, stops any earlier copy worker, starts a new one and follows its state on
 * the activity's lifecycle. Success opens a yes/no dialog with this object as its listener.
 * onDialogClick then either cancels the transfer or, for a plain-file destination, moves the
 * transfer's storage to the copy.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.dialogs.AbstractDialog;
import com.draravel.webbiebase.gui.dialogs.YesNoDialog;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.services.WorkerTransferCopy;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.utils.UriUtils;
import com.draravel.webbiebase.gui.views.MenuAction;

import java.io.File;
import java.util.UUID;

public class MoveTransferAction extends MenuAction implements AbstractDialog.OnDialogClickListener {
    private static final Logger LOG = Logger.getLogger(MoveTransferAction.class);
    private final UIBittorrentDownload transfer;
    /**
     * Read from the transfer when the action is built, so a later change to its save path is not
     * seen by onClick.
     */
    private final File sourceLocation;
    private final Uri destinationUri;
    /**
     * Serves as the LifecycleOwner for the work observer and is passed to CancelMenuAction, so it
     * must implement LifecycleOwner.
     */
    private final Activity activity;

    public MoveTransferAction(final Context context,
                              final UIBittorrentDownload transfer,
                              final Uri destinationUri,
                              Activity activity) {
        super(context, R.drawable.icon_bold_move,  R.string.move_data);

        this.transfer = transfer;
        this.sourceLocation = transfer.getContentSavePath();

        this.destinationUri = destinationUri;
        this.activity = activity;
    }

    private void showDeleteTransferDialog() {
        final AbstractDialog dialog = YesNoDialog.newInstance(
                "DLG_DELETE_TRANSFER_TAG",
                R.string.move_complete_delete_transfer_title,
                R.string.move_complete_delete_transfer_body,
                (byte) 1
        );

        dialog.setOnDialogClickListener(this);
        // getContext must be an AppCompatActivity here, because the dialog is shown through its
        // support fragment manager.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
    }

    @Override
    final public void onClick(final Context context) {
        // The name checked is the last part of the source path. For example, a source of
        // /data/dl/Show is refused when the destination already holds an item named Show.
        if (UriUtils.checkIfFolderExists(getContext(), destinationUri, sourceLocation.getName())) {
            UIUtils.showShortMessage(getContext(), "File/Folder with same name ALREADY EXISTS at location.");
            return;
        }

        // Stopping the earlier worker first leaves only the copy started below running, and its
        // returned id is what the observer follows.
        WorkerTransferCopy.stopWorker(context.getApplicationContext());
        final UUID uuid = WorkerTransferCopy.startWorker(context, sourceLocation.getAbsolutePath(), destinationUri.toString(), "WORKER_PARAM_MOVE_OPERATION_TYPE_FILE_TO_URI");

        WorkManager.getInstance(getContext()).getWorkInfoByIdLiveData(uuid)
                .observe( (LifecycleOwner) activity, workInfo -> {
                    if (workInfo != null) {
                        WorkInfo.State state = workInfo.getState();
                        if (state == WorkInfo.State.ENQUEUED) {
                            SystemUtils.postToUIThread(() -> UIUtils.showShortMessage(getContext(), "Moving Files. Please wait..."));
                        } else if (state == WorkInfo.State.FAILED) {
                            SystemUtils.postToUIThread(() -> UIUtils.showShortMessage(getContext(), "Error!! FAILED to move files."));
                        } else if (state == WorkInfo.State.CANCELLED){
                            SystemUtils.postToUIThread(() -> UIUtils.showShortMessage(getContext(), "Move operation CANCELLED."));
                            // Deleting the partly written copy touches storage, so it runs on the
                            // MISC handler thread instead of the UI thread.
                            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {
                                UriUtils.deleteFileOrFolder(MainApplication.context(), destinationUri, sourceLocation.getName());
                                LOG.info("Delete successful.");
                            });
                        } else if (state == WorkInfo.State.SUCCEEDED) {
                            SystemUtils.postToUIThread(() -> UIUtils.showShortMessage(getContext(), "Files moved SUCCESSFULLY."));
                            // Called directly, not posted, because LiveData observers already run
                            // on the main thread.
                            showDeleteTransferDialog();
                        }
                    }
                });
    }

    @Override
    public void onDialogClick(final String tag, final int which) {
        // A positive answer on this dialog's tag removes the transfer; a negative one keeps it and
        // points it at the copy when that lies in a plain folder. Other tags are ignored.
        if (tag.equals("DLG_DELETE_TRANSFER_TAG") && which == Dialog.BUTTON_NEGATIVE
                && ContentResolver.SCHEME_FILE.equals(destinationUri.getScheme())) {
            transfer.getDl().moveStorage(new File(destinationUri.getPath()));
        }
        if (tag.equals("DLG_DELETE_TRANSFER_TAG") && which == Dialog.BUTTON_POSITIVE){
            new CancelMenuAction(activity,
                    transfer,
                    true,
                    true,
                    activity,
                    Boolean.FALSE)
                    .onClick(activity);
        }
    }
}
