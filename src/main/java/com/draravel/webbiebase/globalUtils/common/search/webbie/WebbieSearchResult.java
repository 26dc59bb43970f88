/*
 * Turns one audio item from a peer's search reply into a file search result whose URLs point back
 * at that peer. The constructor builds artwork, stream and download URLs from the item id and the
 * peer's ip and port, and the getters return these stored values. The copy constructor lets a
 * subclass reuse an existing result's values unchanged.
 */
package com.draravel.webbiebase.globalUtils.common.search.webbie;

import com.draravel.webbiebase.entities.webbie.WebbieAddress;
import com.draravel.webbiebase.entities.webbie.audio.WebbieAudioItem;
import com.draravel.webbiebase.globalUtils.common.search.AbstractFileSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.HttpSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.StreamableSearchResult;

public class WebbieSearchResult  extends AbstractFileSearchResult implements HttpSearchResult, StreamableSearchResult {

    private final String displayName; // name
    private final String filename; // filename

    private final double size; //filesize
    private final String thumbnailUrl; //http://{address}:port/api/stream/albumArt/{id}
    private final String trackUrl; //http://{address}:port/api/stream/{id}
    private final String downloadUrl; //http://{address}:port/api/stream/{id}
    private final String torrentUrl; //http://{address}:port/api/stream/download/{id}

    private final WebbieAddress address;


    /**
     * audioItem and address must be non-null; a null ip or id shows up as the text "null" in each
     * URL.
     */
    WebbieSearchResult(WebbieAudioItem audioItem, WebbieAddress address) {
        displayName = audioItem.name;
        filename = audioItem.filename;
        // The long filesize is widened to a double for getSize.
        size = audioItem.filesize;
        thumbnailUrl = createArtworkUrl(audioItem._id, address);
        trackUrl = createStreamUrl(audioItem._id, address);
        // trackUrl and downloadUrl hold the same stream URL, so getDetailsUrl, getStreamUrl and
        // getDownloadUrl all return one address.
        downloadUrl = createStreamUrl(audioItem._id, address);
        // torrentUrl uses the /api/stream/download path rather than the plain stream path.
        torrentUrl = createDownloadUrl(audioItem._id, address);
        this.address = address;
    }

    /**
     * Copies every field, sharing the same address object.
     */
    WebbieSearchResult(WebbieSearchResult other) {
        displayName = other.displayName;
        filename = other.filename;
        size = other.size;
        thumbnailUrl = other.thumbnailUrl;
        trackUrl = other.trackUrl;
        downloadUrl = other.downloadUrl;
        torrentUrl = other.torrentUrl;
        this.address = other.address;
    }

    private String createArtworkUrl(String id, WebbieAddress address) {
        return "http://" + address.ip + ":" + address.port + "/api/stream/albumArt/" + id;
    }

    private String createDownloadUrl(String id, WebbieAddress address) {
        return "http://" + address.ip + ":" + address.port + "/api/stream/download/" + id;
    }

    private String createStreamUrl(String id, WebbieAddress address) {
        return "http://" + address.ip + ":" + address.port + "/api/stream/" + id;
    }

    @Override
    public String getDetailsUrl() {
        return trackUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getFilename() {
        return filename;
    }

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public String getSource() {
        // Names the peer as ip:port, for example h:8080.
        return address.ip + ":" + address.port;
    }

    @Override
    public String getStreamUrl() {
        return trackUrl;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
