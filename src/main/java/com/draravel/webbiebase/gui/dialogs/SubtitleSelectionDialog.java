/*
 * Lets the user choose a subtitle during local playback in PlayerActivity. The caller supplies the
 * embedded subtitle track groups, which initComponents lists; checking one sends it to ExoAdapter
 * and closes the dialog. For non-stream playback, an add-external button opens a document picker,
 * and its result, received by the launcher from initActivityLauncher, goes to
 * PlayerActivity.setExternalSubtitle. A search button switches to MainActivity's search for the
 * current title. Every dismissal reaches onDismiss, which calls
 * ExoAdapter.resumePlaybackExternally, so each path that closes the dialog also resumes playback.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.Tracks;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.MediaFileUtils;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.globalUtils.player.ExoAdapter;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.adapters.AbstractListAdapter;
import com.draravel.webbiebase.gui.adapters.SubtitleSelectionAdapter;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class SubtitleSelectionDialog extends AbstractDialog {
    private final static Logger LOG = Logger.getLogger(SubtitleSelectionDialog.class);
    /**
     * Only the four-argument constructor sets this. With the no-argument constructor it stays
     * null, and initComponents returns without building the dialog.
     */
    private WeakReference<PlayerActivity> reference;
    /**
     * Track groups shown in the list. If this is null or empty, the no-embedded notice is shown
     * instead.
     */
    private List<Tracks.Group> embeddedSubs;
    /**
     * When true, initComponents hides the add-external button.
     */
    private boolean isStream;
    /**
     * Used only to choose the picker's starting folder. selectExternalSubtitle overwrites it with
     * its %2F-decoded form.
     */
    private String playbackUri;
    private ActivityResultLauncher<Intent> storageLocationActivityLauncher;


    public SubtitleSelectionDialog() {
        super(R.layout.dialog_subtitle_selection);
    }

    public SubtitleSelectionDialog(final PlayerActivity activity, final List<Tracks.Group> embeddedSubs, boolean isStream, String playbackUri) {
        super(R.layout.dialog_subtitle_selection);
        this.reference = Ref.weak(activity);
        this.embeddedSubs = embeddedSubs;
        this.isStream = isStream;
        this.playbackUri = playbackUri;
    }


    private void initActivityLauncher() {
        // Runs when the picker returns. If the activity is gone, it returns without dismissing,
        // and a result other than RESULT_OK falls through to dismiss. With RESULT_OK, a missing
        // intent, URI or path, or a refused persistable read grant, shows a message and returns,
        // leaving the dialog open. Otherwise the URI is handed to the activity and the dialog
        // closes.
        this.storageLocationActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The user has finished with the picker, and returned a result.
            if (!Ref.alive(reference))
                return;
            PlayerActivity activity = reference.get();
            //check the resultCode to verify if the user has picked a valid subtitle.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent resultIntent = result.getData();
                    if (resultIntent == null || resultIntent.getData() == null || resultIntent.getData().getPath() == null) {
                        UIUtils.showLongMessage(activity, "Some error occurred!!");
                        return;
                    }
                    else {
                        Uri uri = resultIntent.getData();
                        try {
                            activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (SecurityException securityException) {
                            LOG.error( securityException.getMessage());
                            UIUtils.showLongMessage(activity, "Read permission DENIED. Please retry.");
                            return;
                        }
                        // The picked URI goes to PlayerActivity itself rather than to ExoAdapter.
                        activity.setExternalSubtitle(uri);
                    }
                }
            //dismiss the prompt
            dismiss();
        });
    }

    private void onAddExternalClicked(final View v) {
        selectExternalSubtitle();
    }

    private void onSearchClicked(final PlayerActivity activity, final View v) {
        // The player activity's leave-hint handling runs before MainActivity is started on top of
        // it. The search query is the ExoAdapter content title passed through extractTitle.
        activity.onUserLeaveHint();
        ConfigurationManager.instance().setLastMediaTypeFilter(9);
        String query = MediaFileUtils.extractTitle(ExoAdapter.instance().getContentTitle());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction("com.draravel.webbiebase.ACTION_SHOW_SEARCH");
        intent.putExtra("com.draravel.webbiebase.ACTION_SHOW_SEARCH_AND_PERFORM_SEARCH", query);
        startActivity(intent);

        dismiss();
    }

    private static void dismissDialog(final Dialog dialog, final View v) {
        dialog.dismiss();
    }

    public static SubtitleSelectionDialog newInstance(final PlayerActivity activity, final List<Tracks.Group> embeddedSubs,
                                                      boolean isStream, String playbackUri) {
        return new SubtitleSelectionDialog(activity, embeddedSubs, isStream, playbackUri);
    }

    /**
     * Hands the chosen group to ExoAdapter. The following dismiss triggers onDismiss, which
     * resumes playback.
     */
    private void selectEmbeddedSubtitle(final Tracks.Group subtitle) {
        ExoAdapter.instance().selectEmbeddedSubtitleTrack(subtitle);
        dismiss();
    }

    private void selectExternalSubtitle() {
        if (!Ref.alive(reference))
            return;
        // Only on Android Q and later, and only with a known playbackUri, does the picker get a
        // starting folder; every other case opens the plain picker.
        if (playbackUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    playbackUri = playbackUri.replaceAll("%2F", "/");
                    // If the path has no slash, lastIndexOf returns -1 and substring throws, and
                    // the catch falls back to the plain picker.
                    String folderName = playbackUri.substring(0, playbackUri.lastIndexOf("/"));
                    int baseIndex = folderName.lastIndexOf("Download/Webbie/");
                    // Media stored directly in Download/Webbie leaves no trailing slash after
                    // Webbie in folderName, so it also gets the plain picker.
                    if (baseIndex < 0) {
                        UIUtils.startSubtitlePicker(reference.get(), storageLocationActivityLauncher, null);
                        return;
                    }
                    // 16 is the length of Download/Webbie/. Example:
                    // .../Download%2FWebbie%2FMovies%2Fa.mkv becomes folderName
                    // .../Download/Webbie/Movies, so initialPath is Movies.
                    String initialPath = folderName.substring(baseIndex + 16); //extract everything after base folder
                    Intent initialUri = UIUtils.getFolderOpenIntent(reference.get(), initialPath);
                    UIUtils.startSubtitlePicker(reference.get(), storageLocationActivityLauncher, initialUri);
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                    UIUtils.startSubtitlePicker(reference.get(), storageLocationActivityLauncher, null);
                }
        } else {
            // open plain picker
                UIUtils.startSubtitlePicker(reference.get(), storageLocationActivityLauncher, null);
        }
    }


    @Override
    public void initComponents(final Dialog dialog, final Bundle savedInstanceState) {
        // There is no fallback to getActivity here, so a dialog built with the no-argument
        // constructor gets no content or listeners.
        if (!Ref.alive(reference))
            return;
        final PlayerActivity activity = reference.get();
        dialog.setContentView(R.layout.dialog_subtitle_selection);
        // Registers the picker launcher before the add-external listener that uses it is attached.
        initActivityLauncher();
        View addExternallyButton = findView(dialog, R.id.dialog_subtitle_selection_add_externally);
        addExternallyButton.setOnClickListener(this::onAddExternalClicked);

        findView(dialog, R.id.dialog_subtitle_search).setOnClickListener(v -> onSearchClicked(activity, v));

        findView(dialog, R.id.dialog_subtitle_selection_close).setOnClickListener(v -> dismissDialog(dialog, v));
        // Hide add from external button if stream playback
        if(isStream) {
            addExternallyButton.setVisibility(View.GONE);
        }

        // With no embedded groups, the notice is shown and the list gets no adapter. The search,
        // close and, when not streaming, add-external buttons still work.
        if (embeddedSubs == null || embeddedSubs.isEmpty()) {
            findView(dialog, R.id.dialog_subtitle_selection_no_embedded).setVisibility(View.VISIBLE);
            return;
        }

        final ListView listView = dialog.findViewById(R.id.dialog_subtitle_selection_list);
        final AbstractListAdapter adapter = new SubtitleSelectionAdapter(getActivity());
        adapter.addList(embeddedSubs);
        // Items are cast to Tracks.Group, which matches the list added just above.
        adapter.setOnItemCheckedListener( (view, item, checked) -> selectEmbeddedSubtitle((Tracks.Group) item));
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ExoAdapter.instance().resumePlaybackExternally();
    }
}
