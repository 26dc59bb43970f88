package com.draravel.webbiebase.gui.adapters;

/**
 * A page of a paged flow (the first-run wizard, the web search tutorial).
 */
public interface WizardPageView {

    boolean hasPrevious();

    boolean hasNext();

    /**
     * Called when the page is shown.
     */
    void load();

    /**
     * Called when the user leaves the page forward.
     */
    void finish();

    void setOnCompleteListener(OnCompleteListener listener);

    /**
     * Told when a page's content becomes complete (valid) or incomplete.
     */
    interface OnCompleteListener {
        void onComplete(WizardPageView pageView, boolean complete);
    }
}
