package com.draravel.webbiebase.globalUtils.common.service;

/**
 * Receives every error routed through ErrorService.error.
 */
public interface ErrorCallback {
    /**
     * Called when there's an error.
     *
     * @param throwable the throwable
     * @param category  the error category
     */
    void error(Throwable throwable, String category);
}
