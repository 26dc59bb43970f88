package com.draravel.webbiebase.globalUtils.torrentstream;

import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A torrent being streamed: one of its files is chosen and downloaded in order, its first pieces
 * first, so that it can be played while the rest arrives.
 */
public class Torrent {

    /** Pieces at the start of the file that must be on disk before playing. */
    private static final int BUFFER_PIECES = 5;

    private final TorrentHandle handle;
    private final File saveLocation;
    /** A transfer of the user's: its other chosen files stay chosen. */
    private final boolean shared;
    private int selectedFileIndex = -1;

    Torrent(TorrentHandle handle, File saveLocation, boolean shared) {
        this.handle = handle;
        this.saveLocation = saveLocation;
        this.shared = shared;
    }

    public TorrentHandle getTorrentHandle() {
        return handle;
    }

    /**
     * Chooses the file to stream: only that file will be downloaded (besides the other files a
     * transfer of the user's has chosen).
     */
    public void setSelectedFileIndex(int index) {
        TorrentInfo ti = handle.torrentFile();
        if (index < 0 || index >= ti.numFiles()) {
            throw new IllegalArgumentException("No file " + index + " in " + ti.name());
        }
        selectedFileIndex = index;
        Priority[] priorities = new Priority[ti.numFiles()];
        for (int i = 0; i < priorities.length; i++) {
            priorities[i] = i == index ? Priority.FOUR : shared ? handle.getFilePriority(i) : Priority.IGNORE;
        }
        handle.prioritizeFiles(priorities);
    }

    /**
     * The largest file, what a stream plays when none is chosen.
     */
    int largestFileIndex() {
        FileStorage files = handle.torrentFile().files();
        int largest = 0;
        for (int i = 1; i < files.numFiles(); i++) {
            if (files.fileSize(i) > files.fileSize(largest)) {
                largest = i;
            }
        }
        return largest;
    }

    /**
     * Downloads the chosen file in order, its first pieces at once.
     */
    public void startDownload() {
        if (selectedFileIndex < 0) {
            setSelectedFileIndex(largestFileIndex());
        }
        handle.setSequentialDownload(true);
        int first = firstPiece();
        for (int i = first; i <= Math.min(first + BUFFER_PIECES - 1, lastPiece()); i++) {
            handle.piecePriority(i, Priority.SEVEN);
            handle.setPieceDeadline(i, 1000);
        }
        handle.resume();
    }

    public File getVideoFile() {
        return new File(saveLocation, handle.torrentFile().files().filePath(selectedFileIndex));
    }

    /**
     * Gives the chosen file its whole length on disk, as libtorrent 2 does when it opens a file
     * (1.2 grows it as pieces arrive): a reader takes the length on disk for the file's.
     */
    void fillOutVideoFile() throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(getVideoFile(), "rw")) {
            long size = handle.torrentFile().files().fileSize(selectedFileIndex);
            if (file.length() < size) {
                file.setLength(size);
            }
        }
    }

    public int getSelectedFileIndex() {
        return selectedFileIndex;
    }

    private int firstPiece() {
        TorrentInfo ti = handle.torrentFile();
        return (int) (ti.files().fileOffset(selectedFileIndex) / ti.pieceLength());
    }

    private int lastPiece() {
        TorrentInfo ti = handle.torrentFile();
        long end = ti.files().fileOffset(selectedFileIndex) + Math.max(ti.files().fileSize(selectedFileIndex) - 1, 0);
        return (int) (end / ti.pieceLength());
    }

    /**
     * How much of the start of the chosen file is on disk, 0 to 100.
     */
    int bufferProgress() {
        if (selectedFileIndex < 0) {
            return 0;
        }
        int first = firstPiece();
        int needed = Math.min(BUFFER_PIECES, lastPiece() - first + 1);
        int have = 0;
        for (int i = first; i < first + needed; i++) {
            if (handle.havePiece(i)) {
                have++;
            }
        }
        return have * 100 / needed;
    }
}
