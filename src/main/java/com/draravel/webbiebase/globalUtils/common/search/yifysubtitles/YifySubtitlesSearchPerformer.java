/*
 * Searches for subtitles in two steps. First an ajax query returns a JSON array of movies; then
 * each movie's page is fetched by its imdb value and passed to PerformersHelper.searchPageHelper
 * along with this performer. perform drives both steps and calls performPageSearch once per movie.
 * Each page yields one SubtitleSearchResult wrapping its subtitle instances, sent through its own
 * onResults call, so results arrive movie by movie. Errors are logged rather than thrown, except
 * page-step errors that are not IOExceptions.
 */
package com.draravel.webbiebase.globalUtils.common.search.yifysubtitles;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.regex.Pattern;
import com.draravel.webbiebase.globalUtils.common.search.PerformersHelper;
import com.draravel.webbiebase.globalUtils.common.search.RegexSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.search.SearchMatcher;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.WebSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public class YifySubtitlesSearchPerformer extends WebSearchPerformer implements RegexSearchPerformer<YifySubtitlesInstance> {
    private static final Logger LOG = Logger.getLogger(YifySubtitlesSearchPerformer.class);

    public YifySubtitlesSearchPerformer(String domain, long token, String keywords, int maxResults) {
        super(domain, token, keywords, maxResults);
    }

    /**
     * A null body or any exception gives the empty list, so perform's loop simply does nothing.
     */
    private List<? extends SearchResult> search(String url) {
        List<? extends SearchResult> lastResults = Collections.emptyList();

        try {
            String resp = fetch(url);
            if (resp == null) {
                return lastResults;
            }
            return this.parseResponse(resp);
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return lastResults;
        }
    }

    @Override
    public YifySubtitlesInstance fromMatcher(SearchMatcher matcher) {
        return new YifySubtitlesInstance(matcher);
    }

    @Override
    public Pattern getPattern() {
        // (?is) makes matching case-insensitive and lets dot cross newlines. The named groups
        // language, subtitleLink and displayName are exactly the ones YifySubtitlesInstance reads.
        return Pattern.compile("(?is).*?<span class=\"sub-lang\">(?<language>.*?)</span></td>.*?<a href=\"(?<subtitleLink>.*?)\"><span class=\"text-muted\">.*?subtitle</span>.?(?<displayName>.*?)</a>.*?");
    }

    public String getSearchUrl() {
        return ("https://" + getDomainName() + "/ajax/search/?mov=" + getEncodedKeywords());
    }

    public String getTitleUrl(String title) {
        return ("https://" + getDomainName() + "/movie-imdb/" + title);
    }

    public List<? extends SearchResult> parseResponse(String html) {
        List<YifySubtitlesSearchResponse> list = new LinkedList<>();
        try {
            JSONArray returnArray = new JSONArray(html);
            if (returnArray.length() != 0) {
                for (int i = 0; i < returnArray.length(); i++) {
                    // Each array element is read as a string and converted to a movie entry.
                    YifySubtitlesSearchResponse sr = JsonUtils.toObject(returnArray.getString(i), YifySubtitlesSearchResponse.class);
                    // A stop ends the loop at once, after the current element has been converted
                    // but before it is added.
                    if (isStopped()) {
                        break;
                    }
                    if (sr != null) {
                        list.add(sr);
                    }
                }
            }
            return list;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return new LinkedList<>();
        }
    }

    @Override
    public void perform() {
        List<? extends SearchResult> results = this.search(getSearchUrl());

        for (SearchResult result : results) {
            // The cast holds because every list search returns comes from parseResponse, which
            // adds only YifySubtitlesSearchResponse objects, or is empty.
            YifySubtitlesSearchResponse searchResponse = (YifySubtitlesSearchResponse) result;
            performPageSearch(searchResponse);
        }
    }

    @Override
    public void performPageSearch(String pageUrl) {
    }

    public void performPageSearch(YifySubtitlesSearchResponse page) {
        try {
            // The page is fetched from the configured domain, not from the site URL used by the
            // entry's getDetailsUrl.
            String titleUrl = getTitleUrl(page.getImdb());
            String resp = fetch(titleUrl);
            if (!isStopped() && resp != null) {
                String html = PerformersHelper.reduceHtml(resp, 0, resp.length());
                List<SearchResult> results;
                SubtitleSearchResult tItem;
                List<? extends SearchResult> list = PerformersHelper.searchPageHelper(this, html, 200);

                List<SubtitleInstance> instances = new LinkedList<>();
                // Only results that are subtitle instances are kept; any others are dropped.
                for (SearchResult s : list) {
                    if (s instanceof SubtitleInstance) {
                        instances.add((SubtitleInstance) s);
                    }
                }
                // One result per movie, named after the movie and pointing at the fetched title
                // URL.
                tItem = new SubtitleSearchResult(page.getDisplayName(), titleUrl, SearchEngineInfo.YIFYSUBTITLES.getName(), instances);
                results = new LinkedList<>();
                results.add(tItem);
                onResults(results);
            }

        } catch (IOException e) {
            LOG.error(e.getMessage());
        }
    }
}
