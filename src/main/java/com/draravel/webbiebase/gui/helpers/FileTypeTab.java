/*
 * Pairs each file-type tab with a byte file-type code and its tab position.
 */
package com.draravel.webbiebase.gui.helpers;

public enum FileTypeTab {
    TAB_TORRENTS((byte) 6, 0),
    TAB_SUBS((byte) 9, 1),
    TAB_AUDIO((byte) 0, 2),
    TAB_VIDEOS((byte) 2, 3),
    TAB_OTHER((byte) 3, 4),
    ;

    final byte fileType;
    final int position;

    FileTypeTab(byte fileType, int tabPosition) {
        this.fileType = fileType;
        this.position = tabPosition;
    }

    /**
     * Indexes by declaration order, which matches each position here, and any index outside 0 to 4
     * throws ArrayIndexOutOfBoundsException.
     */
    public static FileTypeTab at(int position) {
        return values()[position];
    }

    public byte getFileType() {
        return fileType;
    }

    public int getPosition() {
        return position;
    }
}
