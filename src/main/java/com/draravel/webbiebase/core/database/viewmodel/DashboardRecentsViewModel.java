/*
 * Turns a list of transfers into a small list of display snapshots and publishes it through
 * LiveData. updateRecentsData filters by a tab index, keeps at most five entries taken from the
 * end of the list, and copies each transfer's current values into an immutable TransferItemState.
 * The UI observes getLatestTransferDetails. Each call replaces the whole published list.
 */
package com.draravel.webbiebase.core.database.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class DashboardRecentsViewModel extends ViewModel {

    /**
     * Written only by updateRecentsData; observers only see it through the read-only LiveData
     * type.
     */
    private final MutableLiveData<List<DashboardRecentsViewModel.TransferItemState>> transfersMutableLiveData = new MutableLiveData<>();

    public LiveData<List<DashboardRecentsViewModel.TransferItemState>> getLatestTransferDetails() {
        return transfersMutableLiveData;
    }

    public void updateRecentsData(
          List<Transfer> transfers,
          int filterIndex) {

        // An empty input posts nothing, so observers keep whatever list was posted last.
        if (transfers.isEmpty()) {
            return;
        }

        List<Transfer> filteredTransfers = filterTransfers(transfers, filterIndex);

        ArrayList<DashboardRecentsViewModel.TransferItemState> recentsTransferItems = new ArrayList<>();
        for (Transfer transfer : filteredTransfers) {
            // Needed because filterTransfers keeps null entries when the index is neither 0 nor 1.
            if (transfer == null) {
                continue;
            }

            // Stays null for any transfer that is not a UIBittorrentDownload, so consumers of
            // infoHash() must handle null.
            String infoHash = null;
            if (transfer instanceof UIBittorrentDownload) {
                infoHash = ((UIBittorrentDownload) transfer).getInfoHash();
            }

            recentsTransferItems.add(new DashboardRecentsViewModel.TransferItemState(
                  transfer.getDisplayName(),
                  infoHash,
                  transfer.getSavePath(),
                  (long) transfer.getSize(),
                  transfer.getProgress(),
                  transfer.isComplete(),
                  transfer.getDownloadSpeed(),
                  transfer.getState(),
                  transfer
            ));
        }

        // postValue can be called from any thread and is delivered on the main thread; if several
        // posts happen before delivery, only the latest list reaches observers.
        transfersMutableLiveData.postValue(recentsTransferItems);
    }

    // 0 keeps downloading transfers, 1 keeps paused ones; returns at most the five latest
    private List<Transfer> filterTransfers(List<Transfer> transfers, int filterIndex) {
        switch (filterIndex) {
            case 0:
                transfers = transfers.stream()
                      .filter(transfer -> transfer != null && TransferState.isDownloading(transfer.getState()))
                      .collect(Collectors.toList());
                break;
            case 1:
                transfers = transfers.stream()
                      .filter(transfer -> transfer != null && TransferState.isPaused(transfer.getState()))
                      .collect(Collectors.toList());
                break;
        }

        // Reversing before limit(5) takes the last five entries of the filtered list, last one
        // first; with eight matches at positions 0 to 7 the result is 7, 6, 5, 4, 3.
        Collections.reverse(transfers);
        // Stream.toList returns an unmodifiable list, so callers cannot add to or remove from the
        // result.
        return transfers.stream().limit(5).toList();
    }

    /**
     * Holds a snapshot of a transfer's values taken when the item was built, so later changes to
     * the transfer do not change these fields. It also keeps a reference to the live transfer
     * object.
     */
    public final static class TransferItemState implements TransferItem {

        private final String name;
        private final String infoHash;
        private final File file;
        private final long size;
        private final int progress;
        private final boolean isComplete;
        private final long downloadSpeed;
        private final TransferState transferState;
        /**
         * Kept so the UI can act on the underlying transfer; it also takes part in equals and
         * hashCode.
         */
        private final Transfer transferRef;

        public TransferItemState(
              String name,
              String infoHash,
              File file,
              long size,
              int progress,
              boolean isComplete,
              long downloadSpeed,
              TransferState transferState,
              Transfer transferRef) {

            this.name = name;
            this.infoHash = infoHash;
            this.file = file;
            this.size = size;
            this.progress = progress;
            this.isComplete = isComplete;
            this.downloadSpeed = downloadSpeed;
            this.transferState = transferState;
            this.transferRef = transferRef;
        }

        @Override
        public String getName() {
            return name;
        }

        public String infoHash() {
            return infoHash;
        }

        /**
         * Returns the same stored name as getName, since only one name is captured.
         */
        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public long getSize() {
            return size;
        }

        /**
         * Always 0 here, because no downloaded byte count is captured in the snapshot.
         */
        @Override
        public long getDownloaded() {
            return 0;
        }

        @Override
        public boolean isSkipped() {
            return false;
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public boolean isComplete() {
            return isComplete;
        }

        public long downloadSpeed() {
            return downloadSpeed;
        }

        public TransferState transferState() {
            return transferState;
        }

        public Transfer transferRef() {
            return transferRef;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof TransferItemState) {
                TransferItemState state = (TransferItemState) o;
                return isComplete == state.isComplete
                      && progress == state.progress
                      && size == state.size
                      && downloadSpeed == state.downloadSpeed
                      && Objects.equals(name, state.name)
                      && Objects.equals(infoHash, state.infoHash)
                      && Objects.equals(file, state.file)
                      && Objects.equals(transferState, state.transferState)
                      && Objects.equals(transferRef, state.transferRef);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines the same fields used by equals, so equal snapshots always have equal hash
            // codes.
            int result = Boolean.hashCode(isComplete);
            result = result * 31 + progress;
            result = result * 31 + Long.hashCode(size);
            result = result * 31 + Long.hashCode(downloadSpeed);
            result = result * 31 + Objects.hashCode(name);
            result = result * 31 + Objects.hashCode(infoHash);
            result = result * 31 + Objects.hashCode(file);
            result = result * 31 + Objects.hashCode(transferState);
            result = result * 31 + Objects.hashCode(transferRef);
            return result;
        }

        @Override
        public final String toString() {
            return TransferItemState.class.getSimpleName()
                  + "[name=" + name
                  + ", infoHash=" + infoHash
                  + ", file=" + file
                  + ", size=" + size
                  + ", progress=" + progress
                  + ", isComplete=" + isComplete
                  + ", downloadSpeed=" + downloadSpeed
                  + ", transferState=" + transferState
                  + ", transferRef=" + transferRef
                  + "]";
        }
    }
}
