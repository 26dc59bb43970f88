/*
 * Runs a two-step subtitle search. perform fetches the search URL, reads the reply as a JSON array
 * whose entries each convert to a title record, and runs performPageSearch with each record's IMDb
 * id. That call builds an OpenSubtitles API query from the id and the stored keywords, fetches it
 * with an Api-Key header, maps the JSON into one SubtitleSearchResult with an instance per entry,
 * and passes the list to onResults. Fetch and parse failures are logged and turned into empty
 * lists.
 */
package com.draravel.webbiebase.globalUtils.common.search.opensubtitles;

import android.net.Uri;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.regex.Pattern;
import com.draravel.webbiebase.globalUtils.common.search.RegexSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.search.SearchMatcher;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.WebSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.search.yifysubtitles.YifySubtitlesSearchResponse;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;

public class OpenSubtitlesSearchPerformer extends WebSearchPerformer implements RegexSearchPerformer<OpenSubtitlesImdbResult> {

    private static final Logger LOG = Logger.getLogger(OpenSubtitlesSearchPerformer.class);
    /**
     * Raw keywords for the API query in search, unlike the encoded form that getSearchUrl uses.
     */
    private final String keywords;

    public OpenSubtitlesSearchPerformer(String domainName, long taskId, String keywords, int pages) {
        super(domainName, taskId, keywords, pages);
        this.keywords = keywords;
    }

    /**
     * Reads each array element as a string, converts it with JsonUtils and skips elements that
     * convert to null. An empty array returns at once, and any exception discards the gathered
     * entries and returns a new empty list.
     */
    private List<? extends SearchResult> parseResponseImdb(String response) {
        List<YifySubtitlesSearchResponse> subtitleSearchResults = new LinkedList<>();

        // parse response
        try {
            JSONArray array = new JSONArray(response);
            if (array.length() == 0) {
                return subtitleSearchResults;
            }
            for (int i = 0; i < array.length(); i++) {
                // parse each entry of the array
                String jsonObject = array.getString(i);
                YifySubtitlesSearchResponse result = JsonUtils.toObject(jsonObject, YifySubtitlesSearchResponse.class);
                // Checked after the conversion, so a stop drops the entry just converted and keeps
                // the earlier ones.
                if (isStopped()) {
                    break;
                }
                if (result != null) {
                    subtitleSearchResults.add(result);
                }
            }
        } catch (Exception error) {
            LOG.error(error.getMessage());
            return new LinkedList<>();
        }

        return subtitleSearchResults;
    }

    /**
     * Returns an empty list when fetch yields null or throws; otherwise it returns the parsed
     * list, whose entries perform then casts one by one.
     */
    private List<? extends SearchResult> searchForImdbTitles(String query) {
        List<? extends SearchResult> imdb = Collections.emptyList();

        try {
            String jsonPage = fetch(query);
            if (jsonPage == null) {
                return imdb;
            }
            return parseResponseImdb(jsonPage);
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
        return imdb;
    }

    @Override
    public OpenSubtitlesImdbResult fromMatcher(SearchMatcher matcher) {
        return new OpenSubtitlesImdbResult(matcher);
    }

    @Override
    public Pattern getPattern() {
        // (?is) makes matching case-insensitive and lets dot span newlines; the reluctant group
        // captures the text between "/title/ and the next slash, so "/title/abc/ yields imdbId
        // "abc".
        return Pattern.compile("(?is).*?\"/title/(?<imdbId>.*?)/.*?");
    }

    public String getSearchUrl() {
        return "https://" + SearchEngineInfo.YIFYSUBTITLES.getUrl() + "/ajax/search/?mov=" + getEncodedKeywords();
    }

    /**
     * An empty data list returns an empty list. Otherwise the first entry's movie name becomes the
     * title for the whole reply, so all instances are grouped under a single SubtitleSearchResult.
     */
    public List<SubtitleSearchResult> parseResponse(String response) {
        List<SubtitleSearchResult> searchResults = new LinkedList<>();
        OpenSubtitlesSearchResponse subtitleResponse = JsonUtils.toObject(response, OpenSubtitlesSearchResponse.class);
        if (subtitleResponse.data.isEmpty())
            return Collections.emptyList();
        String title = subtitleResponse.data.get(0).attributes.feature_details.movie_name;
        List<SubtitleInstance> subtitleInstanceList = new LinkedList<>();
        for (OpenSubtitlesSearchPage item : subtitleResponse.data) {
            // Entries without files are skipped, and only the first file of each entry becomes an
            // instance.
            if (item.attributes.files.isEmpty())
                continue;
            String filename = item.attributes.files.get(0).file_name;
            String language = item.attributes.language;
            String fileId = item.attributes.files.get(0).file_id;
            // The second argument lands in the instance's sourceUrl, so its getDetailsUrl returns
            // the engine name.
            OpenSubtitlesInstance instance = new OpenSubtitlesInstance(
                    filename, SearchEngineInfo.OPENSUBTITLES.getName(), language, fileId);
            subtitleInstanceList.add(instance);
        }
        String searchEngineName = SearchEngineInfo.OPENSUBTITLES.getName();
        String searchSourceDomain = SearchEngineInfo.OPENSUBTITLES.getUrl();
        SubtitleSearchResult subtitleSearchResult = new SubtitleSearchResult(
                title, searchSourceDomain, searchEngineName, subtitleInstanceList);
        searchResults.add(subtitleSearchResult);
        return searchResults;
    }

    @Override
    public void perform() {
        List<? extends SearchResult> imdbTitles = searchForImdbTitles(getSearchUrl());

        for (SearchResult searchResult : imdbTitles) {
            // The cast holds because parseResponseImdb adds only YifySubtitlesSearchResponse
            // objects; each id triggers its own request and onResults call, in list order.
            YifySubtitlesSearchResponse imdbResult = (YifySubtitlesSearchResponse) searchResult;
            String imdbId = imdbResult.getImdb();
            performPageSearch(imdbId);
        }
    }

    @Override
    public void performPageSearch(String imdbId) {
        // search returns a non-null list on every path, so a failed request gives onResults an
        // empty list.
        List<? extends SearchResult> searchResults = search(imdbId);
        onResults(searchResults);
    }

    /**
     * Filters by imdbId and sends the constructor's keywords as the query. It asks for page 1,
     * ordered by ratings descending, with AI-translated, machine-translated and hearing-impaired
     * subtitles excluded.
     */
    public List<? extends SearchResult> search(String imdbId) {
        List<? extends SearchResult> subtitleSearchResults = null;
        // appendQueryParameter encodes the value, so spaces are sent as %20.
        // Example: "a b" becomes "a%20b".
        String query = keywords;
        String url = null;

        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Api-Key", "YOUR_OPENSUBTITLES_API_KEY");
            url = new Uri.Builder().scheme("https")
                    .encodedAuthority(getDomainName() + "/api/v1/subtitles")
                    .appendQueryParameter("imdb_id", imdbId)
                    .appendQueryParameter("ai_translated", "exclude")
                    .appendQueryParameter("machine_translated", "exclude")
                    .appendQueryParameter("hearing_impaired", "exclude")
                    .appendQueryParameter("order_by", "ratings")
                    .appendQueryParameter("order_direction", "desc")
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("query", query)
                    .build().toString();
            String httpResponse = fetch(url, null, headers, "WEBBIE" + " v1.4.5");
            if (httpResponse != null) {
                subtitleSearchResults = parseResponse(httpResponse);
            } else {
                subtitleSearchResults = Collections.emptyList();
            }
        } catch (Throwable e) {
            // url is still null when the builder throws before the assignment, so the log shows
            // n.a instead.
            if (url == null) {
                url = "n.a";
            }
            if (e instanceof SSLPeerUnverifiedException) {
                LOG.error("Make sure to add " +
                        getDomainName() + " to Ssl.FWHostnameVerifier valid host name list");
            }
            LOG.error("Error searching page [" + url + "]: " + e.getMessage());
            subtitleSearchResults = Collections.emptyList();
        }
        return subtitleSearchResults;
    }
}
