/*
 * Tracks which torrent pieces hold each file so a streaming reader can ask how much of a file is
 * complete from a given point, and can push missing pieces to top priority. The constructor maps
 * each file to its first and last piece. Piece indexes passed to the other methods are relative to
 * the file's first piece. isComplete treats an invalid handle as having no pieces.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import org.libtorrent4j.FileStorage;
import org.libtorrent4j.Priority;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentInfo;

public class StreamPiecesTracker {
    private final TorrentHandle torrentHandle;
    private final int pieceSize;
    private final int numFiles;
    private final int[][] fileToPieceMap;
    private final int numPieces;

    public StreamPiecesTracker(TorrentHandle newTorrentHandle) {
        torrentHandle = newTorrentHandle;
        TorrentInfo torrentInfo = torrentHandle.torrentFile();
        numFiles = torrentInfo.numFiles();
        numPieces = torrentInfo.numPieces();
        fileToPieceMap = new int[numFiles][];
        pieceSize = torrentHandle.torrentFile().pieceLength();
        FileStorage fs = torrentInfo.files();
        for (int i = 0; i < numFiles; i++) {
            int[] pieces = new int[2];
            long fileSize = fs.fileSize(i);
            pieces[0] = torrentInfo.mapFile(i, 0, 1).piece();
            // Math.max maps a zero-length file to offset 0 rather than -1.
            pieces[1] = torrentInfo.mapFile(i, Math.max(fileSize - 1, 0), 1).piece();
            fileToPieceMap[i] = pieces;
        }
    }

    /**
     * The range is inclusive, so nPieces 5 covers six pieces. Pieces that are complete or already
     * top priority are skipped, so their deadlines are not reset.
     */
    private void setInterestedPieces(int startPiece, int nPieces) {
        int lastPiece = startPiece + nPieces;
        for (int i = startPiece; i <= lastPiece && i < torrentHandle.torrentFile().numPieces(); i++) {
            if (!isComplete(i) && torrentHandle.piecePriority(i) != Priority.TOP_PRIORITY) {
                torrentHandle.piecePriority(i, Priority.TOP_PRIORITY);
                torrentHandle.setPieceDeadline(i, 1000);
            }
        }
    }

    /**
     * Returns {complete pieces in the file, length of the first run of complete pieces at or after
     * currentPos}. The run may start past a missing piece. Example: missing, done, done, missing,
     * done gives 2 onward.
     */
    public int[] getPiecesInfo(int file, long currentPos) {
        int firstPieceOfChunk = (int) (currentPos / pieceSize);

        int[] pieces = fileToPieceMap[file];
        int firstPieceOfFile = pieces[0];
        int lastPieceOfFile = pieces[1];

        int nDownloadedTotal = 0;
        int nDownloadedOnward = 0;
        boolean lastDownloaded = false;

        for (int i = firstPieceOfFile; i <= lastPieceOfFile; i++) {
            if (isComplete(i)) {
                nDownloadedTotal++;

                if (i >= firstPieceOfFile + firstPieceOfChunk && (nDownloadedOnward == 0 || lastDownloaded)) {
                    nDownloadedOnward++;
                    lastDownloaded = true;
                }
                continue;
            }

            lastDownloaded = false;
        }

        return new int[]{nDownloadedTotal, nDownloadedOnward};
    }

    /**
     * Adds a whole pieceSize per complete piece until the first missing one, then gives that piece
     * and the next five top priority. A missing first piece returns 0.
     */
    public long getSequentialDownloadedBytes(int file, int firstPiece) {
        int[] pieces = fileToPieceMap[file];
        int firstPieceOfFile = pieces[0];
        int lastPieceOfFile = pieces[1];
        long result = 0;

        for (int i = firstPieceOfFile + firstPiece; i <= lastPieceOfFile; i++) {
            if (isComplete(i)) {
                result += pieceSize;
                continue;
            }
            setInterestedPieces(i, 5);
            break;
        }

        return result;
    }

    /**
     * Converts a byte position to a relative piece index; an int argument selects the other
     * overload and is read as a piece index.
     */
    public long getSequentialDownloadedBytes(int file, long currentPos) {
        return getSequentialDownloadedBytes(file, (int) (currentPos / pieceSize));
    }

    public boolean isComplete(int piece) {
        boolean isComplete = false;
        if (torrentHandle != null && torrentHandle.isValid()) {
            isComplete = torrentHandle.havePiece(piece);
        }
        return isComplete;
    }

    public int numPieces(int file) {
        int[] pieces = fileToPieceMap[file];
        int firstPieceOfFile = pieces[0];
        int lastPieceOfFile = pieces[1];

        // Inclusive count; a piece shared with a neighbouring file is counted for both.
        return lastPieceOfFile - firstPieceOfFile + 1;
    }

}
