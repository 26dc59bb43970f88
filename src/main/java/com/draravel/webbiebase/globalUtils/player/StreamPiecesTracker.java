/*
 * Maps each file of a torrent onto its pieces so a streaming reader can tell how many contiguous
 * bytes are ready from a file offset. The constructor records each file's first and last piece
 * index. When the ready run stops at a missing piece, getSequentialDownloadedBytes raises that
 * piece and the next five to priority SEVEN with a 1000 ms deadline. isComplete reports false once
 * the handle is null or invalid.
 */
package com.draravel.webbiebase.globalUtils.player;

import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.PeerRequest;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;

public class StreamPiecesTracker {
    private final TorrentHandle torrentHandle;
    private final TorrentInfo torrentInfo;
    private final int numPieces;
    private final int numFiles;
    // First and last piece index of each file
    private final int[][] fileToPieceMap;
    private final int pieceSize;

    public StreamPiecesTracker(TorrentHandle torrentHandle){
        this.torrentHandle = torrentHandle;
        torrentInfo = torrentHandle.torrentFile();
        numFiles = torrentInfo.numFiles();
        numPieces = torrentInfo.numPieces();
        fileToPieceMap = new int[numFiles][];
        pieceSize = torrentHandle.torrentFile().pieceLength();
        FileStorage fs = torrentInfo.files();
        for(int i = 0; i < numFiles; i++) {
            fileToPieceMap[i] = new int[] {
                    torrentInfo.mapFile(i, 0, 1).piece(),
                    torrentInfo.mapFile(i, fs.fileSize(i)-1, 1).piece()
            };
        }
    }

    private void setInterestedPieces(int i, int newPieces){
        // The range includes end, so newPieces = 5 touches up to six pieces. It stops at the
        // torrent's last piece.
        for (int end = i + newPieces; i <= end && i < torrentHandle.torrentFile().numPieces(); i++){
            if (isComplete(i)) continue;
            // Pieces already at SEVEN are skipped, so their deadline is not reset on every call.
            if (torrentHandle.piecePriority(i) != Priority.SEVEN) {
                torrentHandle.piecePriority(i, Priority.SEVEN);
                torrentHandle.setPieceDeadline(i, 1000);
            }
        }
    }

    /**
     * Returns the count of finished pieces in the whole file, and the length of the run of
     * finished pieces starting at the first finished piece at or after the offset's piece. For
     * pieces 3..8 with the offset in piece 4 and pieces 3, 5, 6 and 8 done, the result is {4, 2}.
     */
    public int[] getPiecesInfo(int fileIndex, long fileOffset) {
        int firstPiece = torrentInfo.mapFile(fileIndex, fileOffset, 1).piece();
        int[] range = fileToPieceMap[fileIndex];
        int startPiece = range[0];
        int endPiece = range[1];
        int downloadedPieces = 0;
        int sequentialPieces = 0;
        boolean prevDownloaded = false;
        for (int i = startPiece; i <= endPiece; i++) {
            if (isComplete(i)) {
                downloadedPieces++;
                if (i >= firstPiece)
                    if (sequentialPieces == 0 || prevDownloaded) {
                        sequentialPieces++;
                        prevDownloaded = true;
                    }
            } else {
                prevDownloaded = false;
            }
        }
        return new int[] {downloadedPieces, sequentialPieces};
    }

    public long getSequentialDownloadedBytes(int fileIndex, int sequentialDownloadedPieces){
        int[] range = fileToPieceMap[fileIndex];
        int startPiece = range[0];
        int endPiece = range[1];
        long downloadedBytes = 0;
        for (int i = startPiece + sequentialDownloadedPieces; i <= endPiece; i++) {
            if (isComplete(i)) {
                // Each finished piece adds a full piece length, including a short last piece or a
                // piece the file shares with another file.
                downloadedBytes += pieceSize;
            } else {
                setInterestedPieces(i, 5);
                break;
            }
        }
        return downloadedBytes;
    }

    public long getSequentialDownloadedBytes(int fileIndex, long offset){
        // The piece holding the offset, and the offset's place in it: a file may start inside a
        // piece, and the bytes of that piece before the offset are not readable from it.
        PeerRequest request = torrentInfo.mapFile(fileIndex, offset, 1);
        int firstPiece = request.piece() - fileToPieceMap[fileIndex][0];
        // For example, with 16384-byte pieces, an offset at byte 100 of its piece, and that piece
        // and the next one done, the result is 32768 − 100 = 32668. If none are ready, the floor
        // of 0 applies.
        return Math.max(0, getSequentialDownloadedBytes(fileIndex, firstPiece) - request.start());
    }

    public boolean isComplete(int piece) {
        if (torrentHandle == null || !torrentHandle.isValid()) return false;
        return torrentHandle.havePiece(piece);
    }

    public int numPieces(int fileIndex){
        int[] range = fileToPieceMap[fileIndex];
        int startPiece = range[0];
        int endPiece = range[1];
        return endPiece - startPiece + 1;
    }
}
