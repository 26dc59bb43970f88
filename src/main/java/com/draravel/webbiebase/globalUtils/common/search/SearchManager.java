/*
 * Starts a search by building one performer per engine that is enabled, active and has a performer
 * class. A custom web performer is added when the configured web search URL is not "Default". Each
 * performer's perform() runs on a cached thread pool. All performers of one search share the
 * token, the listener captured at start, a countdown of unfinished performers and a failure flag.
 * The performer that finishes last reports onFinished, unless it was stopped. perform() first
 * calls stop(), which stops every performer still in the running list.
 */
package com.draravel.webbiebase.globalUtils.common.search;

import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.opensubtitles.OpenSubtitlesSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.search.tpb.TPBSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.search.yifysubtitles.YifySubtitlesSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a query on the engines, each on its own thread, and hands what they find to the listener.
 * A new query or stop() ends the one before.
 */
public final class SearchManager {

    private static final Logger LOG = Logger.getLogger(SearchManager.class);
    /**
     * The cap passed to every performer as its maxResults.
     */
    private static final int MAX_RESULTS = 50;
    /**
     * Created lazily, under the class lock, in instance().
     */
    private static SearchManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Copy-on-write so that stop() can iterate the list while worker threads remove finished
     * performers.
     */
    private final List<WebSearchPerformer> running = new CopyOnWriteArrayList<>();
    private SearchListener listener;

    private SearchManager() {
    }

    public static synchronized SearchManager instance() {
        if (instance == null) {
            instance = new SearchManager();
        }
        return instance;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Each engine that this version enables, that is on in the settings and that has a performer,
     * and the custom web search chosen instead of the local one (webbie.prefs.web_search.*).
     */
    public static List<WebSearchPerformer> performers(long token, String query) {
        List<WebSearchPerformer> performers = new ArrayList<>();
        for (SearchEngineInfo engine : SearchEngineInfo.values()) {
            // An engine needs both flags. performer() returns null for engines without a performer
            // class, and those are skipped.
            WebSearchPerformer performer = engine.isEnabled() && engine.isActive() ? performer(engine, token, query) : null;
            if (performer != null) {
                performers.add(performer);
            }
        }
        ConfigurationManager config = ConfigurationManager.instance();
        String url = config.getString("webbie.prefs.web_search.url");
        // Any value other than exactly "Default" adds the custom performer, built from the
        // nickname, prefix and suffix settings.
        if (!"Default".equals(url)) {
            performers.add(new CustomWebSearchPerformer(config.getString("webbie.prefs.web_search.nickname"), url,
                    config.getString("webbie.prefs.web_search.prefix"), config.getString("webbie.prefs.web_search.suffix"),
                    token, query, MAX_RESULTS));
        }
        return performers;
    }

    private static WebSearchPerformer performer(SearchEngineInfo engine, long token, String query) {
        switch (engine) {
            case THEPIRATEBAY:
                return new TPBSearchPerformer(engine.getUrl(), token, query, MAX_RESULTS);
            case YIFYSUBTITLES:
                return new YifySubtitlesSearchPerformer(engine.getUrl(), token, query, MAX_RESULTS);
            case OPENSUBTITLES:
                return new OpenSubtitlesSearchPerformer(engine.getUrl(), token, query, MAX_RESULTS);
            // Engines not listed in this switch get no performer.
            default:
                return null;
        }
    }

    public void perform(long token, String query) {
        // Stopping first ends the previous query's performers before this query's performers are
        // added to running.
        stop();
        // Read once so that every performer of this search and the final onFinished use the same
        // listener, even if setListener is called meanwhile.
        SearchListener target = listener;
        List<WebSearchPerformer> performers = performers(token, query);
        // With no performers, the listener is told at once that the search finished, with failed
        // false.
        if (performers.isEmpty()) {
            if (target != null) {
                target.onFinished(token, false);
            }
            return;
        }
        // For example, three performers start remaining at 3; only the thread whose decrement
        // reaches 0 may call onFinished.
        AtomicInteger remaining = new AtomicInteger(performers.size());
        AtomicBoolean failed = new AtomicBoolean();
        for (WebSearchPerformer performer : performers) {
            performer.setListener(target);
            running.add(performer);
            executor.execute(() -> {
                try {
                    performer.perform();
                } catch (RuntimeException e) {
                    LOG.error("Search on " + performer.getDomainName() + " failed: " + e.getMessage());
                    failed.set(true);
                } finally {
                    running.remove(performer);
                    // isFailed covers I/O failures that performers caught and logged themselves.
                    if (performer.isFailed()) {
                        failed.set(true);
                    }
                    // If the last performer to finish was stopped, as after a newer perform() or
                    // stop(), no onFinished is sent for this token.
                    if (remaining.decrementAndGet() == 0 && !performer.isStopped() && target != null) {
                        target.onFinished(token, failed.get());
                    }
                }
            });
        }
    }

    public void stop() {
        for (WebSearchPerformer performer : running) {
            performer.stop();
        }
        // Cleared so the next search starts with an empty list; workers that remove their
        // performer later find nothing to remove.
        running.clear();
    }
}
