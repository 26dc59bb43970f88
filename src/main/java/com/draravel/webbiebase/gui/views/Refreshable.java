package com.draravel.webbiebase.gui.views;

/**
 * A screen that reloads what it shows when asked.
 */
public interface Refreshable {
    void onRefresh();
}
