/*
 * Runs this device's HTTP server on port 40999 for sharing its audio library. The constructor
 * builds a NanoHTTPD instance whose serve method forwards each session to serverServe, and start
 * and stop only switch that instance on and off. serverServe answers the liveness ping used by
 * LocalDiscoveryService, creates and starts a torrent for a download request, streams files whole
 * or by byte range, runs searches and returns album art. Each lookup uses the Context held through
 * a weak reference, and unmatched routes or methods get a JSON 404.
 */
package com.draravel.webbiebase.gui.services;

import android.content.Context;

import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.swig.create_torrent;
import com.frostwire.jlibtorrent.swig.error_code;
import com.frostwire.jlibtorrent.swig.file_storage;
import com.frostwire.jlibtorrent.swig.libtorrent;
import com.frostwire.jlibtorrent.swig.set_piece_hashes_listener;
import com.draravel.webbiebase.core.FileDescriptor;
import com.draravel.webbiebase.entities.webbie.WebbieContentShareResponse;
import com.draravel.webbiebase.entities.webbie.WebbieLocalServerPingResponse;
import com.draravel.webbiebase.globalUtils.HttpServerUtils;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.transfers.TransferManager;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class WebServer {

    private static final Logger LOG = Logger.getLogger(WebServer.class);

    /**
     * Weak so the server does not keep the Context alive; get() returns null once it is collected,
     * and that value is passed to HttpServerUtils as it is.
     */
    private final WeakReference<Context> contextRef;

    private NanoHTTPD webServer;

    /**
     * Builds the server without binding the port; that happens in start.
     */
    public WebServer(Context context) {
        this.webServer = null;
        this.contextRef = new WeakReference<>(context);
        this.webServer = createServer();
    }

    /**
     * Failures to bind, such as the port already being in use, surface as IOException.
     */
    public void start() throws IOException {
        webServer.start();
    }

    public void stop() {
        webServer.stop();
    }

    private NanoHTTPD createServer() {
        // The same port is reported in the liveness reply, which discovery clients join with the
        // ip to form "ip:port".
        return new NanoHTTPD(40999) {
            @Override
            public Response serve(IHTTPSession ihttpSession) {
                return serverServe(ihttpSession);
            }
        };
    }

    /**
     * Builds a torrent with one entry named after the file and hashes it against the parent
     * directory so the file is read where it lies; any failure gives null, which the download
     * route turns into a 500.
     */
    private WebbieContentShareResponse createTorrent(FileDescriptor fdPath) {
        try {
            File filePath = new File(fdPath.filePath);
            File saveDir = filePath.getParentFile();

            file_storage fs = new file_storage();

            fs.add_file(filePath.getName(), filePath.length());
            fs.set_name(filePath.getName());

            create_torrent torrent = new create_torrent(fs);
            torrent.set_creator("Webbie 1.1.15 build 63");
            torrent.set_priv(false);
            error_code ec = new error_code();
            libtorrent.set_piece_hashes_ex(torrent, saveDir.getAbsolutePath(), new set_piece_hashes_listener(), ec);
            // A hashing error comes back in ec rather than as an exception; it is logged and null
            // is returned before anything reaches BTEngine.
            if (ec.value() != 0) {
                LOG.error("Error hashing pieces for seed", new IOException(ec.message()));
                return null;
            }

            // Bencoding and decoding again gives a TorrentInfo that can take a tracker and yield
            // the info hash and magnet URI.
            com.frostwire.jlibtorrent.Entry e = new com.frostwire.jlibtorrent.Entry(torrent.generate());
            byte[] encoded = e.bencode();

            TorrentInfo tInfo = TorrentInfo.bdecode(encoded);
            // Tracker on the local server
            tInfo.addTracker("http://" + HttpServerUtils.getLocalIpAddress(false) + ":20997/announce");

            // Starts the transfer in the directory that already holds the file, with the single
            // file's flag set to true.
            BTEngine.getInstance().download(tInfo, saveDir, new boolean[]{true}, null,
                    TransferManager.instance().isDeleteStartedTorrentEnabled());

            WebbieContentShareResponse response = new WebbieContentShareResponse(
                    fdPath.title, tInfo.infoHash().toString(), 0L, 0L,
                    1L, 0L, 0L, fdPath.fileSize, tInfo.makeMagnetUri()
            );

            return response;

        } catch (Throwable e) {
            // Catching Throwable turns even Errors from the native calls into a logged null.
            LOG.error("Error creating torrent for seed", e);
            return null;
        }
    }

    /**
     * Streams the whole file as a chunked 200 response; a missing file throws
     * FileNotFoundException to the caller.
     */
    private NanoHTTPD.Response getFullResponse(String resourcePath, String contentType) throws FileNotFoundException {
        FileInputStream fis = new FileInputStream(resourcePath);
        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, contentType, fis);
    }

    private NanoHTTPD.Response getNotFoundResponse() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "application/json",
                "{ \"error\": \"Requested Resource does not exist.\" }");
    }

    private NanoHTTPD.Response getRangeNotSatisfiableResponse(long fileLength) {
        NanoHTTPD.Response res = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "application/json",
                "{ \"error\": \"Requested Range not satisfiable.\" }");
        res.addHeader("Content-Range", "bytes */" + fileLength);
        return res;
    }

    /**
     * Serves one byte span of the file as 206 with Content-Range; unlike a full-file fallback, any
     * header it cannot parse gets 416.
     */
    private NanoHTTPD.Response getPartialResponse(String resourcePath, String contentType, String rangeHeader) throws IOException {
        File file = new File(resourcePath);
        long fileLength = file.length();
        long start, end;
        try {
            // The first six characters are dropped without checking the unit; a header shorter
            // than that throws StringIndexOutOfBoundsException, which is caught below as an
            // IndexOutOfBoundsException.
            String rangeValue = rangeHeader.trim().substring("bytes=".length());
            if (rangeValue.startsWith("-")) {
                end = fileLength - 1;
                // Suffix form: for a 1000-byte file "bytes=-300" gives 700 to 999, and a suffix
                // larger than the file starts at 0.
                start = Math.max(0, fileLength - Long.parseLong(rangeValue.substring(1)));
            } else {
                String[] range = rangeValue.split("-");
                start = Long.parseLong(range[0]);
                // "bytes=200-499" gives 200 to 499, while "bytes=200-" splits into one element, so
                // end becomes the last byte.
                end = range.length > 1 ? Long.parseLong(range[1]) : fileLength - 1;
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return getRangeNotSatisfiableResponse(fileLength);
        }
        // An end past the file is clamped, so "bytes=0-5000" on 1000 bytes serves 0 to 999.
        if (end > fileLength - 1) {
            end = fileLength - 1;
        }
        // "bytes=1500-" on 1000 bytes leaves start above end and gets 416; an empty file has end
        // -1, so every range does.
        if (start <= end) {

            FileInputStream fis = new FileInputStream(file);
            // The stream is positioned at start, and the fixed length end - start + 1 limits what
            // is read from it.
            fis.skip(start);

            NanoHTTPD.Response res = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, contentType, fis, end - start + 1);
            res.addHeader("Content-Length", "" + (end - start + 1));
            res.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLength);
            res.addHeader("Content-Type", contentType);
            return res;
        } else {
            return getRangeNotSatisfiableResponse(fileLength);
        }
    }

    /**
     * Public, so it can also be called directly with a session, not only through the server's
     * serve method.
     */
    public NanoHTTPD.Response serverServe(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        String[] route = HttpServerUtils.getRoute(uri);
        session.getParms();

        // Only POST /test is answered, with the body parsed first so getQueryParameterString
        // reflects it; other POSTs fall through to the final 404.
        if (session.getMethod() == NanoHTTPD.Method.POST) {
            try {
                if (uri.equals("/test")) {
                    session.parseBody(new HashMap<>());
                    return NanoHTTPD.newFixedLengthResponse("Request body = " + session.getQueryParameterString());
                }
            } catch (IOException | NanoHTTPD.ResponseException e) {
                e.printStackTrace();
                return null;
            }
        }

        if (session.getMethod() == NanoHTTPD.Method.GET) {

            // Checked before the route switch because it is an exact URI; LocalDiscoveryService
            // accepts a server only when this status string matches.
            if (uri.equals("/api/deviceSearch/isAlive")) {
                // Create response to indicate server is alive
                WebbieLocalServerPingResponse resp = new WebbieLocalServerPingResponse(
                        "I am alive!!", HttpServerUtils.getLocalIpAddress(false), 40999
                );
                String aliveResponse = JsonUtils.toJson(resp);
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", aliveResponse);
            }

            // The prefixes in route[0] end with a slash, and an empty route[1] gives 404 in each
            // case.
            switch (route[0]) {
                case "/api/download/":
                    if (route[1].equals("")) {
                        return getNotFoundResponse();
                    }
                    FileDescriptor fd = HttpServerUtils.getAudioFileById(contextRef.get(), route[1]);

                    // Each download request creates and starts a new torrent for the file.
                    WebbieContentShareResponse resp = createTorrent(fd);
                    if (resp == null) {
                        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "application/json",
                                "{ \"error\": \"Some error occurred. Try Again.\" }");
                    }

                    String responseString = JsonUtils.toJson(resp);

                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", responseString);

                case "/api/stream/":
                    if (route[1].equals("")) {
                        return getNotFoundResponse();
                    }
                    FileDescriptor fileDescriptor = HttpServerUtils.getAudioFileById(contextRef.get(), route[1]);

                    try {
                        // NanoHTTPD stores header names in lower case, hence the "range" key.
                        if (session.getHeaders().containsKey("range")) {
                            return getPartialResponse(
                                    fileDescriptor.filePath, fileDescriptor.mime, session.getHeaders().get("range")
                            );
                        }

                        return getFullResponse(fileDescriptor.filePath, fileDescriptor.mime);

                    } catch (IOException e) {
                        e.printStackTrace();
                        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "application/json",
                                "{ \"error\": \"Some error occurred. Try Again.\" }");
                    }

                case "/api/search/":
                    if (route[1].equals("")) {
                        return getNotFoundResponse();
                    }
                    String searchTerm = route[1];
                    String jsonResponse = HttpServerUtils.searchAudio(contextRef.get(), searchTerm);
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", jsonResponse);

                case "/api/stream/albumArt/":
                    if (route[1].equals("")) {
                        return getNotFoundResponse();
                    }
                    FileDescriptor tmpDesc = HttpServerUtils.getAudioFileById(contextRef.get(), route[1]);
                    // Album art is looked up by the track's album id; none found gives 404, and
                    // the content type is always image/jpeg.
                    java.io.FileDescriptor albFdJava = HttpServerUtils.getAlbumArt(contextRef.get(), tmpDesc.albumId);
                    if (albFdJava == null) {
                        return getNotFoundResponse();
                    } else {
                        FileInputStream fos = new FileInputStream(albFdJava);
                        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "image/jpeg", fos);
                    }

                default:
                    return getNotFoundResponse();
            }
        }
        return getNotFoundResponse();
    }
}
