package com.draravel.webbiebase;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.draravel.webbiebase.core.ConfigurationManager;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.media3.session.MediaSessionService;

import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.player.PlaybackService;
import com.draravel.webbiebase.gui.activities.WizardActivity;

import standins.sites.SearchSites;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the host does for the app before each run: knows the app's uid, keeps the public folders
 * inside external storage, creates the content
 * providers the manifest declares (a device does so at start, Robolectric does not), and keeps BitTorrent on this
 * machine: no DHT, local peer discovery, UPnP or NAT-PMP, no DHT bootstrap nodes, listening on
 * loopback only.
 */
public final class HostSetup {

    private HostSetup() {
    }

    /**
     * Work handed to the main thread through androidx's executor (LiveData deliveries among it)
     * and not yet run. A device runs each one; Robolectric drops what is still queued when a test
     * ends, which would leave such a LiveData (the downloads table's, which the app's
     * TransferManager keeps observing) waiting for it from then on, so it is handed on to the
     * next test's main thread.
     */
    private static final Set<Runnable> POSTED = ConcurrentHashMap.newKeySet();
    private static boolean delegated;

    private static void runOnMain(Runnable work) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (POSTED.remove(work)) {
                work.run();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static void apply() throws Exception {
        if (!delegated) {
            DefaultTaskExecutor io = new DefaultTaskExecutor();
            ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
                @Override
                public void executeOnDiskIO(Runnable runnable) {
                    io.executeOnDiskIO(runnable);
                }

                @Override
                public void postToMainThread(Runnable runnable) {
                    POSTED.add(runnable);
                    runOnMain(runnable);
                }

                @Override
                public boolean isMainThread() {
                    return Looper.getMainLooper().isCurrentThread();
                }
            });
            delegated = true;
        }
        for (Runnable work : POSTED) {
            runOnMain(work);
        }
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // On a device the public folders (Download among them) lie inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ConfigurationManager config = ConfigurationManager.instance();
        config.setBoolean(BTEngine.ENABLE_DHT, false);
        config.setBoolean(BTEngine.ENABLE_LSD, false);
        config.setBoolean(BTEngine.ENABLE_UPNP, false);
        config.setBoolean(BTEngine.ENABLE_NATPMP, false);
        config.setString(BTEngine.DHT_BOOTSTRAP_NODES, "");
        config.setString(BTEngine.LISTEN_INTERFACES, "127.0.0.1:0");
        // The first-run wizard is behind: tests of the wizard clear this.
        config.setBoolean(WizardActivity.WIZARD_DONE, true);
        // Links to this device's servers name this machine.
        config.setString("webbie.prefs.network.local_address", "127.0.0.1");
        // Other devices are looked for on this machine only.
        config.setString("webbie.prefs.network.discovery_addresses", "127.0.0.1");
        // Search suggestions go to a closed port on this machine instead of the web.
        config.setString("webbie.prefs.network.host.clients1.google.com", "http://127.0.0.1:9");
    }

    /**
     * Starts the player's media session service and lets bindService reach it, as a device does
     * (Robolectric binds no service by itself).
     */
    public static void bindPlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        // A session left by an earlier start in this process ends first: its id must not repeat.
        PlaybackService.stopService();
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, PlaybackService.class);
        PlaybackService service = Robolectric.buildService(PlaybackService.class, bind).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, PlaybackService.class), service.onBind(bind));
    }

    /**
     * Points the search engines' hosts at the stand-in sites on this machine.
     */
    public static SearchSites startSearchSites() throws IOException {
        SearchSites sites = SearchSites.start();
        for (Map.Entry<String, String> host : sites.hosts().entrySet()) {
            ConfigurationManager.instance().setString("webbie.prefs.network.host." + host.getKey(), host.getValue());
        }
        return sites;
    }
}
