/*
 * Stand-ins for the sites the search engines call (yifysubtitles.ch and api.opensubtitles.com),
 * which cannot be reached here: two HTTP servers on 127.0.0.1 that answer the requests the
 * performers send from the films in Catalogue, searched by the query. hosts() tells which address
 * stands in for which host; the program's webbie.prefs.network.host.HOST settings point there.
 */
package standins.sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SearchSites {

    private final HttpServer yify;
    private final HttpServer openSubtitles;

    private SearchSites() throws IOException {
        yify = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        yify.createContext("/ajax/search/", this::yifySearch);
        yify.createContext("/movie-imdb/", this::yifyMoviePage);
        yify.createContext("/subtitle/", this::yifyDownload);
        openSubtitles = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        openSubtitles.createContext("/api/v1/subtitles", this::openSubtitlesSearch);
        openSubtitles.createContext("/api/v1/download", this::openSubtitlesLink);
        openSubtitles.createContext("/file/", this::openSubtitlesFile);
        yify.start();
        openSubtitles.start();
    }

    public static SearchSites start() throws IOException {
        return new SearchSites();
    }

    public void stop() {
        yify.stop(0);
        openSubtitles.stop(0);
    }

    /** Host name of each site, and the address on this machine that stands in for it. */
    public Map<String, String> hosts() {
        Map<String, String> hosts = new LinkedHashMap<>();
        hosts.put("yifysubtitles.ch", "http://127.0.0.1:" + yify.getAddress().getPort());
        hosts.put("api.opensubtitles.com", "http://127.0.0.1:" + openSubtitles.getAddress().getPort());
        return hosts;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** GET /ajax/search/?mov=QUERY: the matching films as [{"movie":..,"imdb":..}]. */
    private void yifySearch(HttpExchange exchange) throws IOException {
        StringBuilder body = new StringBuilder("[");
        for (Catalogue.Movie movie : Catalogue.search(query(exchange).getOrDefault("mov", ""))) {
            body.append(body.length() > 1 ? "," : "").append("{\"movie\":").append(json(movie.title))
                    .append(",\"imdb\":").append(json(movie.imdb)).append('}');
        }
        send(exchange, 200, "application/json", body.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /movie-imdb/IMDB: the film's page, one table row per subtitle. */
    private void yifyMoviePage(HttpExchange exchange) throws IOException {
        Catalogue.Movie movie = Catalogue.byImdb(exchange.getRequestURI().getPath().substring("/movie-imdb/".length()));
        if (movie == null) {
            send(exchange, 404, "text/html", new byte[0]);
            return;
        }
        StringBuilder page = new StringBuilder("<html><body><h1>").append(movie.title).append("</h1><table>\n");
        for (Catalogue.Subtitle subtitle : movie.subtitles) {
            page.append("<tr>\n  <td class=\"flag-cell\"><span class=\"sub-lang\">").append(subtitle.language)
                    .append("</span></td>\n  <td><a href=\"/subtitles/").append(movie.slug(subtitle))
                    .append("\"><span class=\"text-muted\">subtitle</span> ").append(subtitle.release)
                    .append("</a></td>\n</tr>\n");
        }
        send(exchange, 200, "text/html", page.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /subtitle/SLUG.zip: a zip holding the subtitle as RELEASE.srt. */
    private void yifyDownload(HttpExchange exchange) throws IOException {
        String slug = exchange.getRequestURI().getPath().substring("/subtitle/".length()).replace(".zip", "");
        for (Catalogue.Movie movie : Catalogue.MOVIES) {
            for (Catalogue.Subtitle subtitle : movie.subtitles) {
                if (movie.slug(subtitle).equals(slug)) {
                    ByteArrayOutputStream zip = new ByteArrayOutputStream();
                    try (ZipOutputStream out = new ZipOutputStream(zip)) {
                        out.putNextEntry(new ZipEntry(subtitle.release + ".srt"));
                        out.write(Catalogue.srt(movie, subtitle).getBytes(StandardCharsets.UTF_8));
                        out.closeEntry();
                    }
                    send(exchange, 200, "application/zip", zip.toByteArray());
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    /** GET /api/v1/subtitles?imdb_id=IMDB&query=...: the film's subtitles in the API's JSON shape. */
    private void openSubtitlesSearch(HttpExchange exchange) throws IOException {
        // Only imdb_id narrows the results in this stub. The query and any language parameter are
        // ignored, whereas the real API filters by them.
        Catalogue.Movie movie = Catalogue.byImdb(query(exchange).getOrDefault("imdb_id", ""));
        StringBuilder data = new StringBuilder();
        if (movie != null) {
            for (Catalogue.Subtitle subtitle : movie.subtitles) {
                data.append(data.length() > 0 ? "," : "").append("{\"attributes\":{\"language\":").append(json(subtitle.code))
                        .append(",\"feature_details\":{\"movie_name\":").append(json(movie.title))
                        .append("},\"files\":[{\"file_id\":").append(Catalogue.fileId(movie, subtitle))
                        .append(",\"file_name\":").append(json(Catalogue.fileName(subtitle))).append("}]}}");
            }
        }
        send(exchange, 200, "application/json", ("{\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
    }

    /** POST /api/v1/download {"file_id":N}: a link to file N on this site, its name and the downloads left. */
    private void openSubtitlesLink(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"file_id\"\\s*:\\s*(\\d+)").matcher(body);
        Map.Entry<Catalogue.Movie, Catalogue.Subtitle> file = id.find() ? file(id.group(1)) : null;
        // No Api-Key header is checked here, unlike the real OpenSubtitles API, which refuses
        // requests without one; only the POST method and a known file_id decide the answer.
        if (!"POST".equals(exchange.getRequestMethod()) || file == null) {
            send(exchange, 400, "application/json", "{\"message\":\"Invalid file_id\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = Catalogue.fileName(file.getValue());
        String link = "http://127.0.0.1:" + openSubtitles.getAddress().getPort() + "/file/" + id.group(1) + "/" + name;
        // The requests and remaining counts are fixed at 1 and 99. The real API reports the
        // caller's actual download count and the quota left, which drops with each download.
        send(exchange, 200, "application/json", ("{\"link\":" + json(link) + ",\"file_name\":" + json(name)
                + ",\"requests\":1,\"remaining\":99}").getBytes(StandardCharsets.UTF_8));
    }

    /** GET /file/N/NAME: subtitle file N. */
    private void openSubtitlesFile(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Map.Entry<Catalogue.Movie, Catalogue.Subtitle> file = parts.length > 2 ? file(parts[2]) : null;
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/x-subrip", Catalogue.srt(file.getKey(), file.getValue()).getBytes(StandardCharsets.UTF_8));
    }

    /** The film and subtitle of a file number, or null. */
    private static Map.Entry<Catalogue.Movie, Catalogue.Subtitle> file(String fileId) {
        for (Catalogue.Movie movie : Catalogue.MOVIES) {
            for (Catalogue.Subtitle subtitle : movie.subtitles) {
                if (String.valueOf(Catalogue.fileId(movie, subtitle)).equals(fileId)) {
                    return Map.entry(movie, subtitle);
                }
            }
        }
        return null;
    }
}
