/*
 * Packs two untyped values and a selector into a Runnable so either of two jobs can be posted.
 * classId 0 starts a subtitle download for an AddTransferActivity and shows a short message naming
 * the subtitle when TransferManager returns an InvalidTransfer. Any other id passes an
 * ImageLoader.AsyncLoader and a Picasso RequestCreator to a static ImageLoader.AsyncLoader method.
 */
package com.draravel.webbiebase.gui.utils;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.transfers.InvalidTransfer;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.squareup.picasso.RequestCreator;

/*
 * Runs one of several actions on a pair of values, chosen by classId
 */
public final class PairRunnable implements Runnable {

    /**
     * Only 0 selects the subtitle job; every other value selects the image job.
     */
    public final int classId;
    /**
     * The types of first and second are fixed by classId alone; a mismatch throws
     * ClassCastException inside run.
     */
    public final Object first;
    public final Object second;

    public PairRunnable(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so case 0 never also runs the default branch.
        switch (classId) {
            case 0-> {
                // first -> SubtitleInstance, second -> AddTransferActivity
                SubtitleInstance subtitle = (SubtitleInstance) first;
                AddTransferActivity activity = (AddTransferActivity) second;
                // Storage location and URI are read from the activity when run executes, not when
                // the runnable is built.
                Transfer transfer = TransferManager.instance().download(subtitle, activity.getStorageLocation(), activity.getStorageUri());
                if (transfer instanceof InvalidTransfer) {
                    UIUtils.showShortMessage(activity, activity.getString(R.string.error_download_failed) + " " + subtitle.getDisplayName());
                }
            }
            default -> {
                // first -> AsyncLoader, second -> RequestCreator
                ImageLoader.AsyncLoader loader = (ImageLoader.AsyncLoader) first;
                RequestCreator request = (RequestCreator) second;
                // Both values are handed unchanged to the static ImageLoader.AsyncLoader method,
                // which decides what to do with them.
                ImageLoader.AsyncLoader.$r8$lambda$j39gFhadv6tVmFl69FabMqdprs8(loader, request);
            }
        }
    }
}
