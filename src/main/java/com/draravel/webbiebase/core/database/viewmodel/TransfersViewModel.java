/*
 * Keeps two LiveData snapshots of the transfers known to TransferManager, built on a background
 * thread and posted for observers. Each update method reads the current transfers. It filters or
 * splits them, sorts and limits them, and then turns each Transfer into an immutable
 * TransferItemState through getTransferData before posting. One stream carries a single filtered
 * list, and the other carries an active list and a complete list side by side.
 */
package com.draravel.webbiebase.core.database.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class TransfersViewModel extends ViewModel {
    private static final Logger LOG = Logger.getLogger(TransfersViewModel.class);

    /**
     * Posted to by updateTransfersData; until the first post completes, observers see no value.
     */
    private final MutableLiveData<List<TransferItemState>> transfersMutableLiveData = new MutableLiveData<>();
    /**
     * Posted to by updateActiveAndCompleteTransfersData, with one post per call unless the worker
     * thread throws.
     */
    private final MutableLiveData<ActiveAndCompleteTransferItemState> activeAndCompleteTransfersMutableLiveData = new MutableLiveData<>();

    /**
     * Snapshot of one transfer's display fields taken at build time, so later changes to the
     * transfer show up only after another update. transferRef keeps the live Transfer for callers
     * that need to act on it. The TransferItem getters forward to the matching components.
     */
    public record TransferItemState(String name,
                                    String infoHash,
                                    File file,
                                    long size,
                                    int progress,
                                    boolean isComplete,
                                    long downloadSpeed,
                                    TransferState transferState,
                                    Transfer transferRef) implements TransferItem {

        @Override
        public long getDownloaded() {
            return 0;
        }

        @Override
        public boolean isSkipped() {
            return false;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public long getSize() {
            return size;
        }
    }

    /**
     * Pair of lists posted together so observers update active and complete sections from the same
     * read of the transfers.
     */
    public record ActiveAndCompleteTransferItemState(List<TransferItemState> activeTransfersData,
                                                     List<TransferItemState> completeTransfersData) {
    }

    /**
     * Filters transfers
     *
     * @param viewModel transfers data to filter
     * @param filterBy  Transfers Icon option to filter by.
     * @param limit     limit transfers? -1 does not limit
     * @param comp      comparator that determines the order in which to sort transfers list.
     *                  If null, no sort happens
     * @return filter transfers list
     */
    private List<Transfer> filterTransfers(List<Transfer> viewModel, int filterBy, int limit, Comparator<Transfer> comp) {
        // filterBy 0 to 3 selects downloading, paused, completed or seeding, and each builds a new
        // list. Any other value leaves the input list as is, so the sort below then reorders that
        // input list in place.
        switch (filterBy) {
            case 0:
                viewModel = viewModel.stream().filter(TransfersViewModel::isDownloading).collect(Collectors.toList());
                break;
            case 1:
                viewModel = viewModel.stream().filter(TransfersViewModel::isPaused).collect(Collectors.toList());
                break;
            case 2:
                viewModel = viewModel.stream().filter(TransfersViewModel::isCompleted).collect(Collectors.toList());
                break;
            case 3:
                viewModel = viewModel.stream().filter(TransfersViewModel::isSeeding).collect(Collectors.toList());
                break;
        }
        if (comp != null) {
            viewModel.sort(comp);
        }
        if (limit == -1) {
            return viewModel;
        }
        // Stream.limit returns at most limit elements, so limit 2 on five paused transfers yields
        // the first two after sorting. The result from toList() is unmodifiable. A negative limit
        // other than -1 makes limit throw, and the caller's catch only logs it.
        return viewModel.stream().limit(limit).toList();
    }

    @NonNull
    private List<TransferItemState> getTransferData(List<Transfer> viewModel) {
        final ArrayList<TransferItemState> data = new ArrayList<>();
        for (Transfer transfer : viewModel) {
            // Null entries are dropped, so the result can be shorter than the input.
            if (transfer == null) {
                continue;
            }
            TransferItemState transferItemState;
            // Only UIBittorrentDownload exposes an info hash; other transfer types get null there.
            // The size result is cast to long to fit the record component.
            transferItemState = new TransferItemState(transfer.getDisplayName(),
                    transfer instanceof UIBittorrentDownload ? ((UIBittorrentDownload) transfer).getInfoHash() : null,
                    transfer.getSavePath(),
                    (long) transfer.getSize(),
                    transfer.getProgress(),
                    transfer.isComplete(),
                    transfer.getDownloadSpeed(),
                    transfer.getState(),
                    transfer);
            data.add(transferItemState);
        }
        return data;
    }

    private static boolean isDownloading(Transfer transfer) {
        return TransferState.isDownloading(transfer.getState());
    }

    private static boolean isPaused(Transfer transfer) {
        return TransferState.isPaused(transfer.getState());
    }

    private static boolean isSeeding(Transfer transfer) {
        return TransferState.isSeeding(transfer.getState());
    }

    private static boolean isCompleted(Transfer transfer) {
        return TransferState.isCompleted(transfer.getState());
    }

    /**
     * Observers of this stream receive values only after updateActiveAndCompleteTransfersData has
     * run.
     */
    public LiveData<ActiveAndCompleteTransferItemState> getLatestActiveAndCompleteTransfers() {
        return this.activeAndCompleteTransfersMutableLiveData;
    }

    /**
     * Observers of this stream receive values only after updateTransfersData has run.
     */
    public LiveData<List<TransferItemState>> getLatestTransferDetails() {
        return this.transfersMutableLiveData;
    }

    /**
     * sets {@link #activeAndCompleteTransfersMutableLiveData} value.
     *
     * @param limit Transfers per adapter; -1 does not limit
     * @param comp  comparator used to specify how to sort the data.
     */
    public void updateActiveAndCompleteTransfersData(int limit, Comparator<Transfer> comp) {
        // TransferManager is read off the calling thread, and postValue hands the result to the
        // main thread. Each call starts its own thread, so overlapping calls may post in either
        // order. If several posts arrive before dispatch, LiveData delivers only the last.
        Thread thread = new Thread(() -> {
            try {
                final List<Transfer> completeTransfersViewModel = TransferManager.instance().getTransfers();
                if (completeTransfersViewModel.isEmpty()) {
                    // An empty manager still posts two empty lists so observers clear old rows.
                    activeAndCompleteTransfersMutableLiveData.postValue(new ActiveAndCompleteTransferItemState(Collections.emptyList(), Collections.emptyList()));
                } else {
                    List<Transfer> activeTransfersViewModel = new ArrayList<>();
                    List<Transfer> completeTransfersData = new ArrayList<>();
                    // loop through given viewModel and add to their categories.
                    for (Transfer tr : completeTransfersViewModel) {
                        // Only the completed state counts as complete, and every other state,
                        // seeding and paused included, goes to the active list.
                        if (TransferState.isCompleted(tr.getState())) {
                            completeTransfersData.add(tr);
                        } else {
                            activeTransfersViewModel.add(tr);
                        }
                    }
                    if (comp != null) {
                        activeTransfersViewModel.sort(comp);
                        completeTransfersData.sort(comp);
                    }
                    // The limit applies to each list on its own. With limit 3, five active and
                    // four complete transfers become three and three.
                    if (limit != -1) {
                        activeTransfersViewModel = activeTransfersViewModel.stream().limit(limit).toList();
                        completeTransfersData = completeTransfersData.stream().limit(limit).toList();
                    }
                    final List<TransferItemState> activeTransfersData = getTransferData(activeTransfersViewModel);
                    final List<TransferItemState> completedTransfersData = getTransferData(completeTransfersData);
                    activeAndCompleteTransfersMutableLiveData.
                            postValue(new ActiveAndCompleteTransferItemState(activeTransfersData, completedTransfersData));
                }
            } catch (Exception e) {
                // Any failure is logged and nothing is posted, so observers keep the previous
                // value.
                LOG.error(e.getMessage());
            }
        });
        thread.start();
    }

    /**
     * sets {@link #transfersMutableLiveData} value.
     *
     * @param filterBy Transfers Icon option to filter by.
     * @param limit    Transfers per adapter; -1 does not limit
     * @param comp     comparator used to specify how to sort the data.
     */
    public void updateTransfersData(int filterBy, int limit, Comparator<Transfer> comp) {
        Thread thread = new Thread(() -> {
            try {
                final List<Transfer> transfersData = TransferManager.instance().getTransfers();
                if (transfersData.isEmpty()) {
                    // Posts an empty list instead of skipping the post, so a view showing old
                    // transfers is cleared.
                    transfersMutableLiveData.postValue(new ArrayList<>());
                } else {
                    // Filtering, sorting and limiting happen on Transfer objects before
                    // conversion, so the comparator sees live transfers and not snapshots.
                    final List<TransferItemState> filteredTransfers = getTransferData(this.filterTransfers(transfersData, filterBy, limit, comp));
                    transfersMutableLiveData.postValue(filteredTransfers);
                }
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        });
        thread.start();
    }
}
