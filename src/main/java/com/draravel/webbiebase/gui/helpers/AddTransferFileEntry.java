/*
 * Defines a selectable entry that exposes a display name, a source, extra info text and a
 * streamable flag.
 */
package com.draravel.webbiebase.gui.helpers;

public interface AddTransferFileEntry {
    boolean isSelected();
    void setSelected(boolean selected);
    String getDisplayName();
    String getSource();
    String getAdditionalInfo();
    boolean isStreamable();
}
