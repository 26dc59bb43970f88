package com.draravel.webbiebase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.service.notification.StatusBarNotification;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.SessionParams;
import com.frostwire.jlibtorrent.SettingsPack;
import com.frostwire.jlibtorrent.TorrentBuilder;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.swig.settings_pack;

import org.junit.Test;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.player.ExoAdapter;
import com.draravel.webbiebase.globalUtils.player.PlaybackService;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.activities.WizardActivity;
import standins.sites.SearchSites;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Starts the program as a person would: launches the manifest's launcher activity, prints what is
 * on the screen and saves a screenshot. With -Dsteps=FILE it then runs one step a line and prints
 * the screen after each:
 * <pre>
 *   tap ID-OR-TEXT       click the view with that id name or text, scrolling to it first (a
 *                        row of a list chooses that row; a toolbar menu item by its id name)
 *   type ID TEXT         put TEXT into the text field with that id name (one with no id, such
 *                        as a dialog's text box, by its kind: EditText)
 *   submit ID            press the keyboard's search key in that text field
 *   back                 press back
 *   wait MILLIS          let that much time pass
 *   seed NAME KB         seed a new file of KB kilobytes from a second BitTorrent session on
 *                        127.0.0.1; later steps can use its magnet link as ${magnet}
 *   seed PATH            the same with a file of this machine
 *   pick PATH            answer the system picker the screen opened: a folder picker with the
 *                        folder, a file picker as the document picker does (a content URI that
 *                        knows its type)
 *   notification TEXT    tap the posted notification, or its action, with that text
 * </pre>
 * After each step the toasts shown and the notifications posted or updated since are printed.
 * The search engines' sites are stand-ins on this machine (standins.sites.SearchSites).
 * The run grants the app all-files access, as a person does in the system settings when asked.
 * Not a test (surefire's patterns do not match the name): run it with the README's start command.
 */
@RunWith(WebbieTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * The last request for an activity of the system (a picker), which the pick step answers.
     */
    private Intent picker;
    private boolean away;
    private final File screens = new File(System.getProperty("screens", "target/screens"));
    private int shot;
    private final Map<String, String> variables = new HashMap<>();
    private SessionManager seed;
    private int toasts;
    private final Map<String, String> notifications = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Robolectric.buildContentProvider(PickedDocuments.class).create(PickedDocuments.AUTHORITY);
        SearchSites sites = HostSetup.startSearchSites();
        HostSetup.bindPlaybackService();
        // A first start: the first-run wizard comes up over the main screen.
        ConfigurationManager.instance().setBoolean(WizardActivity.WIZARD_DONE, false);
        start(launcher);
        settle();
        show("start");
        String steps = System.getProperty("steps");
        if (steps != null) {
            for (String line : Files.readAllLines(new File(steps).toPath())) {
                // A comment starts a line, or follows a step after a space.
                line = line.replaceFirst("\\s+#.*", "");
                if (!line.isBlank() && !line.startsWith("#")) {
                    for (Map.Entry<String, String> variable : variables.entrySet()) {
                        line = line.replace("${" + variable.getKey() + "}", variable.getValue());
                    }
                    step(line.trim());
                    show(line.trim());
                }
            }
        }
        if (seed != null) {
            seed.stop();
        }
        sites.stop();
    }

    /**
     * Seeds a new file on loopback, the way another device on the network would.
     */
    private void seed(String name, int kilobytes) throws Exception {
        File dir = Files.createTempDirectory("seed").toFile();
        byte[] data = new byte[kilobytes * 1024];
        new Random().nextBytes(data);
        Files.write(new File(dir, name).toPath(), data);
        seed(new File(dir, name));
    }

    private void seed(File file) throws Exception {
        File dir = file.getParentFile();
        String name = file.getName();
        TorrentInfo ti = TorrentInfo.bdecode(new TorrentBuilder().path(file).generate().entry().bencode());
        if (seed == null) {
            seed = new SessionManager();
            seed.start(new SessionParams(new SettingsPack()
                    .enableDht(false)
                    .setBoolean(settings_pack.bool_types.enable_lsd.swigValue(), false)
                    .setBoolean(settings_pack.bool_types.enable_upnp.swigValue(), false)
                    .setBoolean(settings_pack.bool_types.enable_natpmp.swigValue(), false)
                    .setString(settings_pack.string_types.dht_bootstrap_nodes.swigValue(), "")
                    .setString(settings_pack.string_types.listen_interfaces.swigValue(), "127.0.0.1:0")));
        }
        seed.download(ti, dir);
        for (int i = 0; i < 100 && seed.find(ti.infoHash()) == null; i++) {
            Thread.sleep(20);
        }
        seed.find(ti.infoHash()).resume();
        // At a home network's pace, so that a download can be watched as it goes.
        seed.find(ti.infoHash()).setUploadLimit(512 * 1024);
        for (int i = 0; i < 250 && seed.listenEndpoints().isEmpty(); i++) {
            Thread.sleep(20);
        }
        variables.put("magnet", "magnet:?xt=urn:btih:" + ti.infoHash() + "&dn=" + name
                + "&x.pe=127.0.0.1:" + seed.listenEndpoints().get(0).port());
        System.out.println("   seeding " + name + ": " + variables.get("magnet"));
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The screen on top has the window focus, as on a device (a text field's dropdown needs it).
        activities.push(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
    }

    private Activity current() {
        return activities.peek().get();
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap": {
                String key = line.substring(4).trim();
                if (chooseSuggestion(root(), key)) {
                    break;
                }
                View view = find(root(), key);
                // A person scrolls down to what is below the visible part first.
                for (int i = 0; view == null && i < 30 && scrollDown(root()); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    view = find(root(), key);
                }
                int menuItem = current().getResources().getIdentifier(key, "id", current().getPackageName());
                if (view == null && menuItem != 0 && key.contains("menu_")) {
                    shadowOf(current()).clickMenuItem(menuItem);
                    break;
                }
                if (view == null) {
                    throw new IllegalStateException("nothing to tap: " + line);
                }
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                View found = view;
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                // A person can tap only what shows and has a size.
                for (View target : new View[] {found, view}) {
                    if (!target.isShown() || target.getWidth() == 0 || target.getHeight() == 0) {
                        throw new IllegalStateException("nothing shown to tap (no size or hidden): " + line);
                    }
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    // A row of a list: the list tells its listener which row was chosen.
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            }
            case "type": {
                EditText field = (EditText) find(root(), words[1]);
                // A person types into the field they tapped, so it has the focus.
                field.requestFocus();
                field.setText(words.length > 2 ? words[2] : "");
                break;
            }
            case "submit":
                ((TextView) find(root(), words[1])).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (away) {
                    // Back from the other app, to this one.
                    away = false;
                    activities.peek().restart().resume();
                } else if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "seed":
                if (words.length > 2) {
                    seed(words[1], Integer.parseInt(words[2]));
                } else {
                    seed(new File(words[1]));
                }
                break;
            case "pick": {
                // The system picker the screen opened answers with a folder of this machine (a
                // folder picker), or with a file as its document provider serves it.
                File picked = new File(line.substring(5).trim());
                away = false;
                activities.peek().restart();
                shadowOf(current()).receiveResult(picker, Activity.RESULT_OK,
                        new Intent().setData(Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.getAction()) ? Uri.fromFile(picked) : PickedDocuments.uri(picked)));
                activities.peek().resume();
                break;
            }
            case "notification":
                tapNotification(line.substring("notification".length()).trim());
                break;
            case "wait":
                // Real and main-looper time pass together, so work on other threads and the
                // main thread's delayed work can answer each other.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle();
    }

    /**
     * Starts the activity the current one asked for, and drops the ones that finished.
     */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        } else if (next != null) {
            // A picker, or another app that would open what the intent hands on.
            picker = next;
            System.out.println("   asks the system: " + next + (next.getData() != null ? " " + next.getData() : ""));
            // The picker or app comes over this one until a pick, or back, returns.
            activities.peek().pause().stop();
            away = true;
        }
        while (activities.size() > 1 && current().isFinishing()) {
            activities.pop().pause().stop().destroy();
            activities.peek().resume();
        }
    }

    /**
     * As a device does, runs the services the app started, such as WorkManager's foreground
     * service that shows a running worker's notification (the host binds the player's service).
     */
    @SuppressWarnings("unchecked")
    private void runStartedServices() throws ClassNotFoundException {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = started.getComponent().getClassName();
            if (name.equals(PlaybackService.class.getName())) {
                continue;
            }
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), started).create();
                services.put(name, service);
            }
            service.withIntent(started).startCommand(0, ++serviceStarts);
            shadowOf(Looper.getMainLooper()).idle();
            printMessages();
        }
    }

    /**
     * Scrolls the first list or scroll view that can go further down by most of its height.
     */
    private static boolean scrollDown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(view.getHeight() * 3 / 4, 1));
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollDown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * As in the notification shade: an action with that title, else the notification whose title
     * or text holds it.
     */
    private void tapNotification(String text) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                if (text.equalsIgnoreCase(String.valueOf(action.title))) {
                    action.actionIntent.send();
                    return;
                }
            }
        }
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (notification.contentIntent != null && (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
                    || String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text))) {
                notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                return;
            }
        }
        throw new IllegalStateException("no notification or action: " + text);
    }

    /**
     * The toasts shown and the notifications posted or updated since the last step.
     */
    private void printMessages() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            StringBuilder shown = new StringBuilder(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    .append(" | ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                shown.append(" [").append(action.title).append(']');
            }
            if (!shown.toString().equals(notifications.put(posted.getKey(), shown.toString()))) {
                System.out.println("   notification: " + shown);
            }
        }
        // The player's controls hide as it plays: its position and the transfers' progress.
        if (current() instanceof PlayerActivity) {
            long duration = ExoAdapter.instance().getDuration();
            StringBuilder shown = new StringBuilder("   player: " + ExoAdapter.instance().getCurrentPosition() / 1000 + " s of "
                    + (duration < 0 ? "?" : duration / 1000) + " s");
            for (Transfer transfer : TransferManager.instance().getTransfers()) {
                shown.append("; ").append(transfer.getDisplayName()).append(' ').append(transfer.getProgress()).append('%');
            }
            System.out.println(shown);
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    private View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view without an id or text, such as a dialog's text box, by its kind (EditText).
        if (key.equals(idName(view)) || (view instanceof TextView && key.equalsIgnoreCase(((TextView) view).getText().toString()))
                || (view.getId() == View.NO_ID && key.equals(view.getClass().getSimpleName()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View match = find(group.getChildAt(i), key);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    /**
     * Chooses the row of a text field's dropdown that reads key, as a person taps a suggestion.
     */
    private boolean chooseSuggestion(View view, String key) {
        if (view instanceof AutoCompleteTextView && ((AutoCompleteTextView) view).isPopupShowing()) {
            AutoCompleteTextView field = (AutoCompleteTextView) view;
            for (int i = 0; i < field.getAdapter().getCount(); i++) {
                if (key.equalsIgnoreCase(String.valueOf(field.getAdapter().getItem(i)))) {
                    // What a tap on the row does: its text in the field, the field's item listener told.
                    field.setText(((Filterable) field.getAdapter()).getFilter().convertResultToString(field.getAdapter().getItem(i)), false);
                    if (field.getOnItemClickListener() != null) {
                        field.getOnItemClickListener().onItemClick(null, null, i, field.getAdapter().getItemId(i));
                    }
                    field.dismissDropDown();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (chooseSuggestion(((ViewGroup) view).getChildAt(i), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show(String title) throws Exception {
        View root = root();
        printMessages();
        System.out.println("== " + title + " -> " + current().getClass().getSimpleName()
                + (root != current().getWindow().getDecorView() ? " (dialog)" : ""));
        print(root, "");
        screens.mkdirs();
        File file = new File(screens, String.format("step-%02d.png", shot++));
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        }
        if (view instanceof AutoCompleteTextView && ((AutoCompleteTextView) view).isPopupShowing()) {
            ListAdapter rows = ((AutoCompleteTextView) view).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                System.out.println(indent + "  dropdown row \"" + rows.getItem(i) + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), id != null ? indent + "  " : indent);
            }
        }
    }

    /**
     * The system's document picker's side: a picked file of this machine as its document provider
     * serves it, under a content URI whose type the resolver knows.
     */
    public static class PickedDocuments extends ContentProvider {

        static final String AUTHORITY = "com.android.externalstorage.documents";

        static Uri uri(File file) {
            return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY)
                    .appendPath("document").appendPath(file.getAbsolutePath()).build();
        }

        private static File file(Uri uri) {
            return new File(uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file(uri).getName(), file(uri).length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String name = file(uri).getName();
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read only");
        }
    }
}
