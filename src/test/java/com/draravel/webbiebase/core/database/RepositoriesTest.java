/*
 * Exercises the database repositories, their DAOs and a view model against the app's database,
 * which is emptied before each test. Database calls block, so reads and direct DAO writes go
 * through off on one background thread. Repository and view-model writes finish later, so tests
 * wait for their effect with await, which idles the main looper between polls so that LiveData
 * deliveries arrive. The tests cover the playback history's 500-row cap, its resume list and
 * removal, search history's cap, a two-format download and the replacement of a torrent save
 * location.
 */
package com.draravel.webbiebase.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.draravel.webbiebase.core.database.dao.PlaybackHistoryDao;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.Format;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.core.database.entity.SearchHistoryItem;
import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;
import com.draravel.webbiebase.core.database.repository.PlaybackHistoryRepository;
import com.draravel.webbiebase.core.database.repository.SearchHistoryRepository;
import com.draravel.webbiebase.core.database.viewmodel.TorrentSaveLocationViewModel;
import com.draravel.webbiebase.gui.adapters.menu.RemoveFromPlaybackHistoryAction;
import com.draravel.webbiebase.gui.utils.AddTransferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.draravel.webbiebase.WebbieTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(WebbieTestRunner.class)
public class RepositoriesTest {

    private Application app;
    private WebbieDatabase db;

    /**
     * A single thread shared by every test in the class, so work submitted through off runs one
     * job at a time in the order given.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    @Before
    public void emptyDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = WebbieDatabase.getDatabase(app);
        // Clearing on the IO thread leaves each test with empty tables, whatever an earlier test
        // wrote.
        off(() -> { db.clearAllTables(); return null; });
    }

    /** Database calls block, so they run off the main thread the test runs on. */
    private static <T> T off(Callable<T> work) throws Exception {
        // get blocks until the work is done, so the caller sees its result; an exception thrown by
        // the work reaches the caller wrapped in an ExecutionException.
        return IO.submit(work).get();
    }

    /**
     * Polls the condition on the IO thread until it holds and fails once 30 seconds have passed.
     * Between polls it runs whatever is posted to the main looper and then sleeps 5 ms.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!off(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Records every value the LiveData delivers, waits for the first one and returns the latest
     * seen. The observer stays registered afterwards.
     */
    private static <T> T valueOf(LiveData<T> live) throws Exception {
        List<T> seen = new ArrayList<>();
        live.observeForever(seen::add);
        await(() -> !seen.isEmpty());
        return seen.get(seen.size() - 1);
    }

    /**
     * lastUpdated also makes the title, so 3 gives "Video 3"; the two nulls fill the arguments
     * that lie between uri and duration.
     */
    private static PlaybackHistoryItem item(long lastUpdated, String uri, long duration, long resume) {
        return new PlaybackHistoryItem(lastUpdated, "Video " + lastUpdated, uri, null, null, duration, resume);
    }

    @Test
    public void playbackHistoryKeepsAtMost500Rows() throws Exception {
        PlaybackHistoryDao dao = db.playbackHistoryDao();
        off(() -> {
            for (long i = 1; i <= 500; i++) {
                dao.insert(item(i, "file:///movies/" + i + ".mp4", 60000, 0));
            }
            return null;
        });
        PlaybackHistoryRepository repository = new PlaybackHistoryRepository(dao);
        // One insert beyond the cap. The test expects the count to stay at 500, the row updated at
        // 1 to be gone and the row at 2 to remain, so only the oldest row gives way.
        repository.insert("New", "file:///movies/new.mp4", null, null, 60000, 3000);
        // insert returns before the row is written, so the test waits until the new URI can be
        // found.
        await(() -> !repository.getByPrimaryUri("file:///movies/new.mp4").isEmpty());
        assertEquals(500, (int) off(repository::getAllCount));
        assertTrue(off(() -> repository.getByPrimaryUri("file:///movies/1.mp4")).isEmpty());
        assertEquals(1, off(() -> repository.getByPrimaryUri("file:///movies/2.mp4")).size());
        PlaybackHistoryItem saved = off(() -> repository.getByPrimaryUri("file:///movies/new.mp4")).get(0);
        assertEquals(60000, saved.getDuration());
        assertEquals(3000, saved.getResumeTime());
    }

    @Test
    public void resumeListHoldsTheLastThreeUnfinishedItems() throws Exception {
        PlaybackHistoryDao dao = db.playbackHistoryDao();
        off(() -> {
            dao.insert(item(10, "file:///a.mp4", 60000, 30000));
            dao.insert(item(20, "file:///b.mp4", 60000, 500));    // watched under 1 s
            dao.insert(item(30, "file:///c.mp4", 60000, 56000));  // under 5 s left
            dao.insert(item(40, "file:///d.mp4", 60000, 2000));
            dao.insert(item(50, "file:///e.mp4", 60000, 10000));
            dao.insert(item(60, "file:///f.mp4", 60000, 20000));
            return null;
        });
        List<PlaybackHistoryItem> resume = valueOf(new PlaybackHistoryRepository(dao).getAllForResumptionLiveData());
        List<Long> ids = new ArrayList<>();
        for (PlaybackHistoryItem i : resume) {
            ids.add(i.getLastUpdated());
        }
        // b and c fall outside the range noted beside them, which leaves a, d, e and f. Only the
        // three with the highest lastUpdated are expected, newest first.
        assertEquals(List.of(60L, 50L, 40L), ids);
    }

    @Test
    public void removingOrReplayingAnEntryLeavesTheOthers() throws Exception {
        PlaybackHistoryDao dao = db.playbackHistoryDao();
        off(() -> {
            // The first two URIs differ only where one has an underscore and the other an x. A
            // lookup that treated _ as a wildcard, as SQL LIKE does, would touch both; the test
            // expects axb to be left alone.
            dao.insert(item(1, "file:///movies/a_b.mp4", 60000, 5000));
            dao.insert(item(2, "file:///movies/axb.mp4", 60000, 5000));
            dao.insert(item(3, "file:///movies/c.mp4", 60000, 5000));
            return null;
        });
        PlaybackHistoryRepository repository = new PlaybackHistoryRepository(dao);

        // Inserting a URI already present updates its resume time to 9000 instead of adding a row,
        // so the count stays at 3.
        repository.insert("A b", "file:///movies/a_b.mp4", null, null, 60000, 9000);
        await(() -> repository.getByPrimaryUri("file:///movies/a_b.mp4").stream().anyMatch(i -> i.getResumeTime() == 9000));
        assertEquals(3, (int) off(repository::getAllCount));

        // The action is handed a new object carrying row 3's values rather than the stored row
        // itself.
        new RemoveFromPlaybackHistoryAction(app, item(3, "file:///movies/c.mp4", 60000, 5000)).onClick(app);
        await(() -> repository.getAllCount() == 2);
        assertEquals(1, off(() -> repository.getByPrimaryUri("file:///movies/axb.mp4")).size());
    }

    @Test
    public void searchHistoryKeepsTheNewestFiveQueries() throws Exception {
        SearchHistoryRepository repository = new SearchHistoryRepository(db.searchHistoryDao());
        // The last query repeats the first with different case and a trailing space. The expected
        // list has "Alpha" newest and no "alpha", so the repeat replaces the old row, and only the
        // five newest queries remain.
        String[] queries = {"alpha", "bravo", "charlie", "delta", "echo", "foxtrot", "golf", "Alpha "};
        for (String query : queries) {
            repository.insert(query);
            // Each insert is awaited through its trimmed text. The 2 ms sleep makes each insert
            // happen later than the one before it.
            await(() -> repository.getByKeyword(query.trim()) != null);
            Thread.sleep(2);
        }
        // "ab" is inserted without waiting and is missing from the expected list.
        repository.insert("ab");
        List<String> kept = new ArrayList<>();
        for (SearchHistoryItem item : valueOf(repository.getAllLiveData())) {
            kept.add(item.getQuery());
        }
        assertEquals(List.of("Alpha", "golf", "foxtrot", "echo", "delta"), kept);
    }

    @Test
    public void downloadQueuedWithTwoFormatsKeepsBothRows() throws Exception {
        // The same result is queued with a video format and an audio-only format, which differ in
        // createDownloadItemFromResult's fourth argument.
        ResultItem video = new ResultItem("https://video.example/watch?v=1", "Clip", "Author", null, "60", "video.example");
        List<DownloadItem> items = List.of(
                AddTransferUtils.createDownloadItemFromResult(video, "/downloads", new Format("mp4", "avc1", 5242880), false, false),
                AddTransferUtils.createDownloadItemFromResult(video, "/downloads", new Format("m4a", null, 1048576), true, false));
        List<Object> results = new ArrayList<>();
        new DownloadRepository(db.downloadDao()).insertAll(items, results::add);
        await(() -> !results.isEmpty());
        List<DownloadItem> queued = off(() -> db.downloadDao().getIncompleteDownloadsList());
        // Both rows are expected in insertion order: the video row first, then the audio row typed
        // Music and still waiting.
        assertEquals(2, queued.size());
        assertEquals("Video", queued.get(0).getType());
        assertEquals("Music", queued.get(1).getType());
        assertEquals("WAITING", queued.get(1).getStatus());
    }

    @Test
    public void torrentSaveLocationIsStoredReplacedAndReadBack() throws Exception {
        TorrentSaveLocationViewModel model = new TorrentSaveLocationViewModel(app);
        // Forty hex digits, the length of a SHA-1 BitTorrent info hash.
        String hash = "0123456789abcdef0123456789abcdef01234567";
        model.insert(new TorrentSaveLocation(hash, "ubuntu.iso", 3.5e9, "content://tree/primary%3AMovies", "/storage/emulated/0/Movies", 0, null));
        await(() -> db.torrentSaveLocationDao().getTorrentByInfoHash(hash) != null);
        TorrentSaveLocation stored = off(() -> db.torrentSaveLocationDao().getTorrentByInfoHash(hash));
        // A copy of the stored row with state 2 and new info. Inserting it under the same hash
        // leaves one row, and the fields not passed here, such as the move path and size, are
        // still there when it is read back.
        model.insert(new TorrentSaveLocation(stored, 2, "moved"));
        await(() -> db.torrentSaveLocationDao().getTorrentByInfoHash(hash).getCurrentState() == 2);

        List<TorrentSaveLocation> all = valueOf(model.getAllTorrentSaveLocations());
        assertEquals(1, all.size());
        assertEquals("moved", all.get(0).getInfo());
        assertEquals("/storage/emulated/0/Movies", all.get(0).getMovePath());
        assertEquals(3.5e9, all.get(0).getSize(), 0);

        model.deleteByInfoHash(hash);
        await(() -> db.torrentSaveLocationDao().getTorrentByInfoHash(hash) == null);
        // After the delete, the by-hash LiveData is still handed out; only that it is not null is
        // checked.
        assertNotNull(model.getTorrentsByInfoHashLiveData(hash));
    }
}
