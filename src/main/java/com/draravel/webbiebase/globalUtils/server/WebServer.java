/*
 * HTTP server, on port 40999 by default, that answers GET requests for three paths. It streams a
 * shared location with byte-range support, downloads it as an attachment, and answers a
 * device-search ping. Locations come from query parameters and are served only if ServerInstance
 * recorded them as shared. CustomResponseData opens them with the context stored by
 * start(Context), which must run before requests arrive.
 */
package com.draravel.webbiebase.globalUtils.server;

import com.draravel.webbiebase.globalUtils.HttpServerUtils;

import android.content.Context;
import android.net.Uri;

import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class WebServer extends NanoHTTPD {
    private static final Logger LOG = Logger.getLogger(WebServer.class);

    /**
     * Set only by start(Context). It is held weakly, so get() yields null once the context is
     * collected.
     */
    private WeakReference<Context> contextRef;

    public WebServer(int port) {
        super(port);
    }

    public WebServer() {
        super(40999);
    }

    private void addCorsHeaders(Response response) {
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Max-Age", "3628800");
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, OPTIONS");
        response.addHeader("Access-Control-Allow-Headers", "X-Requested-With, Authorization");
        // Also switches the response to chunked transfer, so it is sent in chunks rather than with
        // a fixed Content-Length.
        response.setChunkedTransfer(true);
    }

    private Response notFoundResponse() {
        String resourceNotFound = "{ \"error\": \"Requested Resource does not exist.\" }";
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", resourceNotFound);
    }

    private Response partialResponse(InputStream inputStream, long fileSize, String mimeType, String rangeHeader) throws IOException {
        long start;
        long end;

        // Drops the six-character unit prefix such as bytes=. A non-numeric bound later throws
        // NumberFormatException to the caller.
        rangeHeader = rangeHeader.trim().substring(6);
        if (rangeHeader.startsWith("-")) {
            end = fileSize - 1;
            start = Math.max(0, fileSize - Long.parseLong(rangeHeader.substring(1)));
        } else {
            String[] ranges = rangeHeader.split("-");
            start = Long.parseLong(ranges[0]);
            end = ranges.length > 1 ? Long.parseLong(ranges[1]) : fileSize - 1;
        }

        if (end > fileSize - 1) {
            end = fileSize - 1;
        }

        if (start <= end) {
            // The stream starts at byte 0, so it is advanced to start before the response reads
            // end - start + 1 bytes.
            skipFully(inputStream, start);

            Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, inputStream, end - start + 1);
            response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileSize);
            response.addHeader("Content-Type", mimeType);
            return response;
        }

        inputStream.close();
        Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
        response.addHeader("Content-Range", "bytes */" + fileSize);
        return response;
    }

    /**
     * skip may return 0 before the end, so a single read decides. A byte read counts as one
     * skipped; end of stream throws IOException.
     */
    private void skipFully(InputStream inputStream, long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            long n = inputStream.skip(count - skipped);
            if (n <= 0) {
                if (inputStream.read() == -1) {
                    throw new IOException("Unexpected end of stream");
                }
                n = 1;
            }
            skipped += n;
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        Map<String, List<String>> parameters = session.getParameters();

        // getOrDefault with a null default behaves like get, so a missing parameter leaves the
        // list null.
        List<String> streamUris = parameters.getOrDefault("streamUri", null);
        List<String> downloadUris = parameters.getOrDefault("downloadUri", null);

        // Only GET is served. Any other method, OPTIONS included, gets the 404 JSON body.
        if (uri == null || session.getMethod() != Method.GET) {
            return notFoundResponse();
        }

        switch (uri) {
            case "/api/stream": {
                // Only the first streamUri value is used, and it must exactly match a string
                // recorded by ServerInstance.
                if (streamUris == null || streamUris.isEmpty() || !ServerInstance.isShared(streamUris.get(0))) {
                    return notFoundResponse();
                }

                try {
                    Uri streamUri = Uri.parse(streamUris.get(0));
                    CustomResponseData responseData = CustomResponseData.parseLocationUri(contextRef.get(), streamUri);
                    if (responseData == null) {
                        String errorMsg = "{ \"error\": \"Some error occurred. Try Again.\" }";
                        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "application/json", errorMsg);
                    }

                    // NanoHTTPD lower-cases header names, hence the lower-case range key.
                    if (session.getHeaders().containsKey("range")) {
                        try {
                            return partialResponse(responseData.inputStream, responseData.fileSize, responseData.mimeType, session.getHeaders().get("range"));
                        } catch (Exception e) {
                            // The partial path owns the stream, so it is closed here before the
                            // outer catch logs the error and answers 500.
                            responseData.inputStream.close();
                            throw e;
                        }
                    }
                    // Without a range header, the whole stream goes out as a chunked 200 with CORS
                    // headers and no length.
                    Response response = newChunkedResponse(Response.Status.OK, responseData.mimeType, responseData.inputStream);
                    addCorsHeaders(response);

                    return response;
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                    String errorMsg = "{ \"error\": \"Some error occurred. Try Again.\" }";
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "application/json", errorMsg);
                }
            }
            case "/api/download": {
                if (downloadUris == null || downloadUris.isEmpty() || !ServerInstance.isShared(downloadUris.get(0))) {
                    return notFoundResponse();
                }

                try {
                    Uri downloadUri = Uri.parse(downloadUris.get(0));
                    CustomResponseData responseData = CustomResponseData.parseLocationUri(contextRef.get(), downloadUri);
                    if (responseData == null) {
                        String errorMsg = "{ \"error\": \"Some error occurred. Try Again.\" }";
                        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "application/json", errorMsg);
                    }

                    // Declares the full file size and names the file in Content-Disposition as an
                    // attachment.
                    Response response = newFixedLengthResponse(Response.Status.OK, responseData.mimeType, responseData.inputStream, responseData.fileSize);
                    response.addHeader("Content-Disposition", "attachment; filename=" + responseData.filename);
                    addCorsHeaders(response);

                    return response;
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                    String errorMsg = "{ \"error\": \"Some error occurred. Try Again.\" }";
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "application/json", errorMsg);
                }
            }
            case "/api/deviceSearch/isAlive": {
                // Answers with a status text, this device's local IP and port 40999 as JSON.
                LocalServerPingResponse pingResponse = new LocalServerPingResponse("I am alive!!", HttpServerUtils.getLocalIpAddress(contextRef.get()), 40999);
                String pingResponseString = JsonUtils.toJson(pingResponse);
                return newFixedLengthResponse(Response.Status.OK, "application/json", pingResponseString);
            }
            default:
                return notFoundResponse();
        }
    }

    /**
     * Stores the context before starting, since serve reads it for stream, download and ping
     * requests.
     */
    public void start(Context context) throws IOException {
        this.contextRef = new WeakReference<>(context);
        super.start();
    }
}
