/*
 * Hosts the three tab screens in one container and dispatches launch intents. A tab selection goes
 * from the bottom bar's listener to onNavigationItemSelected, which picks one of three fragment
 * instances held in fields and passes it to showFragment. showFragment swaps the container
 * synchronously, rebuilds the header from a MainFragment and calls its onShow. Intents received in
 * onCreate (first creation only) or in onNewIntent go through handleIntent, which selects a tab,
 * opens a dialog or another screen, or requeues a download on the downloader thread. The toolbar
 * menu opens the other screens or the shutdown dialog.
 */
package com.draravel.webbiebase.gui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.databinding.ActivityMainBinding;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.gui.dialogs.ShutdownDialog;
import com.draravel.webbiebase.gui.helpers.SplashUiHelper;
import com.draravel.webbiebase.gui.services.main.Engine;
import com.draravel.webbiebase.gui.fragments.DashboardFragment;
import com.draravel.webbiebase.gui.fragments.MainFragment;
import com.draravel.webbiebase.gui.fragments.SearchFragment;
import com.draravel.webbiebase.gui.fragments.TransfersFragment;

/**
 * The main screen: toolbar, bottom navigation (dashboard, search, transfers) and the container the
 * selected screen is shown in.
 */
public class MainActivity extends AbstractActivity {

    /**
     * Actions and extras read by handleIntent: EXTRA_PERFORM_SEARCH carries the query for
     * ACTION_SHOW_SEARCH, and EXTRA_RETRY_DOWNLOAD_ID carries the database id of the download to
     * requeue.
     */
    public static final String ACTION_SHOW_TRANSFERS = "com.draravel.webbiebase.ACTION_SHOW_TRANSFERS";
    public static final String ACTION_REQUEST_SHUTDOWN = "com.draravel.webbiebase.ACTION_REQUEST_SHUTDOWN";
    public static final String ACTION_RESTART_TRANSFER = "com.draravel.webbiebase.ACTION_RESTART_TRANSFER";
    public static final String EXTRA_RETRY_DOWNLOAD_ID = "com.draravel.webbiebase.EXTRA_RETRY_DOWNLOAD_ID";
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.draravel.webbiebase.ACTION_SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_SEARCH = "com.draravel.webbiebase.ACTION_SHOW_SEARCH";
    public static final String EXTRA_PERFORM_SEARCH = "com.draravel.webbiebase.ACTION_SHOW_SEARCH_AND_PERFORM_SEARCH";
    public static final String EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION = "com.draravel.webbiebase.EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION";

    private ActivityMainBinding binding;
    /**
     * Created once per activity instance and reused on every tab switch, which lets showFragment
     * compare fragments by identity.
     */
    private final TransfersFragment transfersFragment = new TransfersFragment();
    private final DashboardFragment dashboardFragment = new DashboardFragment();
    private final SearchFragment searchFragment = new SearchFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarMain);
        binding.activityMainBottomNavigation.setOnItemSelectedListener(this::onNavigationItemSelected);
        // On re-creation the restored fragment is a different instance, so this replaces it with
        // the dashboard; onRestoreInstanceState then brings back the tab that was selected.
        showFragment(dashboardFragment);
        // The wizard is started on top whenever the configuration flag is unset, on every creation
        // including re-creation.
        if (!ConfigurationManager.instance().getBoolean(WizardActivity.WIZARD_DONE)) {
            startActivity(new Intent(this, WizardActivity.class));
        }
        // Only on first creation, because after re-creation the same launch intent would act
        // again, for example reopening the shutdown dialog or requeueing a download a second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    /**
     * Once created again (after a theme change, say) the bottom bar marks the tab that was open,
     * and that tab's screen is shown.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Menu tabs = binding.activityMainBottomNavigation.getMenu();
        // The restored selected id goes straight to onNavigationItemSelected, which swaps the
        // container to that tab's fragment and sets the title.
        onNavigationItemSelected(tabs.findItem(binding.activityMainBottomNavigation.getSelectedItemId()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent for any later reader.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A finished download's notification opens the transfers, where the download is listed.
        if (ACTION_SHOW_TRANSFERS.equals(intent.getAction()) || intent.getBooleanExtra(EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION, false)) {
            showTransfers();
        } else if (ACTION_REQUEST_SHUTDOWN.equals(intent.getAction())) {
            new ShutdownDialog().show(getSupportFragmentManager());
        } else if (ACTION_RESTART_TRANSFER.equals(intent.getAction())) {
            // The id is -1 when the extra is missing; retryDownload changes something only when a
            // row is found for the id.
            retryDownload(intent.getLongExtra(EXTRA_RETRY_DOWNLOAD_ID, -1));
            showTransfers();
        } else if (ACTION_SHOW_ACHIEVEMENTS.equals(intent.getAction())) {
            startActivity(new Intent(this, AchievementsActivity.class));
        } else if (ACTION_SHOW_SEARCH.equals(intent.getAction())) {
            showSearch(intent.getStringExtra(EXTRA_PERFORM_SEARCH));
        }
    }

    /**
     * Shows the search tab and, given a query, runs it.
     */
    public void showSearch(String query) {
        // Selecting the id fires the bottom bar's listener, which shows searchFragment through a
        // synchronous commit before the query is passed to it.
        binding.activityMainBottomNavigation.setSelectedItemId(R.id.menu_nav_bottom_search);
        if (query != null) {
            searchFragment.performSearch(query);
        }
    }

    /**
     * Queues a failed web download again (the retry action of its error notification).
     */
    private void retryDownload(long id) {
        // The application context is captured so the background task does not hold this activity.
        Context context = getApplicationContext();
        // The database read and write run on the downloader handler thread, off the main thread.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.DOWNLOADER, () -> {
            DownloadRepository repository = new DownloadRepository(WebbieDatabase.getDatabase(context).downloadDao());
            DownloadItem item = WebbieDatabase.getDatabase(context).downloadDao().getDownloadById(id);
            if (item != null) {
                // The status is set before update, so the worker started next finds the row
                // queued.
                item.setStatus("QUEUED");
                repository.update(item);
                repository.startDownloadWorker(context);
            }
        });
    }

    /**
     * Stops the engine and every transfer, and closes the app.
     */
    public void shutdown() {
        // stopServices is posted to the service thread while cancelAll and finishAffinity run at
        // once, so the screens can close before the engine has stopped.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.SERVICE, () -> Engine.instance().stopServices());
        NotificationManagerCompat.from(this).cancelAll();
        finishAffinity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fragment_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Maps each menu id to the screen it opens. The shutdown id maps to null and is handled
        // just below, and any other id falls through to the superclass.
        Class<?> screen = item.getItemId() == R.id.menu_dashboard_achievements ? AchievementsActivity.class
                : item.getItemId() == R.id.menu_faq ? FaqActivity.class
                : item.getItemId() == R.id.menu_dashboard_about ? AboutActivity.class
                : item.getItemId() == R.id.menu_dashboard_support ? DonateActivity.class
                : item.getItemId() == R.id.menu_dashboard_settings ? SettingsActivity.class : null;
        if (item.getItemId() == R.id.menu_dashboard_shutdown) {
            new ShutdownDialog().show(getSupportFragmentManager());
            return true;
        }
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not only once in onCreate.
        SplashUiHelper.applyDynamicSplashes(binding.getRoot());
    }

    public void showTransfers() {
        // The bar's listener performs the actual switch to transfersFragment.
        binding.activityMainBottomNavigation.setSelectedItemId(R.id.menu_nav_bottom_downloads);
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any unrecognised id leaves fragment null, and showFragment then empties the container.
        setTitle(item.getTitle());
        Fragment fragment = null;
        if (item.getItemId() == R.id.menu_nav_bottom_downloads) {
            fragment = transfersFragment;
        } else if (item.getItemId() == R.id.menu_nav_bottom_search) {
            fragment = searchFragment;
        } else if (item.getItemId() == R.id.menu_nav_bottom_dashboard) {
            fragment = dashboardFragment;
        }
        showFragment(fragment);
        return true;
    }

    private void showFragment(Fragment fragment) {
        Fragment current = getCurrentFragment();
        // The same instance is already shown: nothing is committed, and the header and onShow are
        // left as they are.
        if (fragment == current) {
            return;
        }
        if (fragment == null) {
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commitNow();
            }
        } else {
            // commitNow applies the change before returning, so getCurrentFragment and the header
            // code below already see the new fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_view, fragment).commitNow();
        }
        // Cleared on every switch, so a fragment that is not a MainFragment, or that returns no
        // header, leaves the header area empty.
        binding.activityMainHeader.removeAllViews();
        if (fragment instanceof MainFragment) {
            View header = ((MainFragment) fragment).getHeader(this);
            if (header != null) {
                binding.activityMainHeader.addView(header);
            }
            ((MainFragment) fragment).onShow();
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_view);
    }
}
