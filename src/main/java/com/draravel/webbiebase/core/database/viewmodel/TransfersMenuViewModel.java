/*
 * Derives menu flags from a list of transfers and publishes them through LiveData. Each
 * updateMenuState call numbers its request and scans the list on its own thread. Under the
 * object's lock, a result is posted only if it is not older than the last handled request and
 * differs from the last posted state. Empty lists are ignored, so the previous state stays.
 */
package com.draravel.webbiebase.core.database.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TransfersMenuViewModel extends ViewModel {
    private static final Logger LOG = Logger.getLogger(TransfersMenuViewModel.class);

    private final MutableLiveData<MenuState> menuStateMutableLiveData = new MutableLiveData<>();

    /**
     * Last posted state, touched only inside the synchronized block. It is null before the first
     * post, so the first fresh result differs from it.
     */
    private MenuState previousState;

    private final AtomicLong requestCounter = new AtomicLong();

    /**
     * Highest request number handled so far.
     */
    private long lastHandledRequest;

    public LiveData<MenuState> getMenuState() {
        return menuStateMutableLiveData;
    }

    public void updateMenuState(final List<Transfer> transfers) {
        if (transfers.isEmpty()) {
            return;
        }
        final long request = requestCounter.incrementAndGet();
        new Thread(() -> computeMenuState(transfers, request)) .start();
    }

    private void computeMenuState(final List<Transfer> transfers, final long request) {
        try {
            boolean someTransfersInactive = false;
            boolean someTransfersFinished = false;
            boolean someTransfersSeeding = false;
            // Starts true, and only a SEEDING transfer clears it. A list holding only null entries
            // therefore yields false for every flag except this one.
            boolean noTransfersSeeding = true;
            boolean someTransfersComplete = false;
            boolean someTransfersErrored = false;
            boolean someTransfersActive = false;
            for (final Transfer transfer : transfers) {
                if (transfer == null) {
                    continue;
                }
                final TransferState state = transfer.getState();
                if (transfer.isComplete()) {
                    someTransfersComplete = true;
                }
                if (TransferState.isErrored(transfer.getState())) {
                    someTransfersErrored = true;
                }
                // A null state makes this switch throw NullPointerException, which the outer catch
                // logs, so nothing is posted for that request. States not listed here set none of
                // the switch's flags.
                switch (state) {
                    case SEEDING:
                        someTransfersSeeding = true;
                        noTransfersSeeding = false;
                        break;
                    case DOWNLOADING:
                        someTransfersActive = true;
                        break;
                    case PAUSED:
                    case FINISHED:
                        someTransfersFinished = true;
                        // fall through: paused and finished transfers also count as inactive
                    case ERROR:
                    case CANCELED:
                    case STOPPED:
                        someTransfersInactive = true;
                        break;
                }
            }
            final MenuState state = new MenuState(someTransfersInactive, someTransfersFinished, someTransfersSeeding,
                    noTransfersSeeding, someTransfersComplete, someTransfersErrored, someTransfersActive);
            synchronized (this) {
                // Requests 1 and 2 may run at once. If 2 finishes first, it sets
                // lastHandledRequest to 2, and the later result of request 1 is dropped.
                if (request < lastHandledRequest) {
                    return;
                }
                lastHandledRequest = request;
                // Records compare all seven flags, so an unchanged menu posts nothing.
                if (state.equals(previousState)) {
                    return;
                }
                previousState = state;
                menuStateMutableLiveData.postValue(state);
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
    }

    public record MenuState(boolean someTransfersInactive, boolean someTransfersFinished, boolean someTransfersSeeding,
                             boolean noTransfersSeeding, boolean someTransfersComplete, boolean someTransfersErrored,
                             boolean someTransfersActive)
    {
    }
}
