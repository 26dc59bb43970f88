/*
 * Immutable progress snapshot for one download item, holding a progress value and a details text.
 */
package com.draravel.webbiebase.gui.helpers;

public record WorkerProgress(long downloadItemID, float progress, String details) {}
