package com.draravel.webbiebase.gui.utils;

import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.transfers.TransferManager;

/*
 * Runs one of several actions on a single string value, chosen by classId
 * value -> info hash or other string argument of the action
 */
public final class TransferRunnable implements Runnable {

    /**
     * Log output is tagged with AddTransferUtils, not with this class.
     */
    private static final Logger LOG = Logger.getLogger(AddTransferUtils.class);

    public final int classId;
    public final String value;

    public TransferRunnable(String value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final void run() {
        // classId 0 deletes value from NotifiedStorage and only logs a failure. Every other id
        // passes value to the TransferManager method.
        switch (classId) {
            case 0 -> {
                try {
                    NotifiedStorage.instance().delete(value);
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                }
            }
            default -> {
                TransferManager.$r8$lambda$xgsO4Jdg0nT2iR6ZaToR0QIDLs0(value);
            }
        }
    }
}
