/*
 * Lets the user choose a subtitle for media played through CastAdapter. initComponents reads the
 * current MediaInfo and keeps only text tracks that are subtitles or captions. It puts a synthetic
 * None entry with id -1 in front and lists them; picking an entry sends its id to CastAdapter and
 * closes the dialog. The add-external button opens a document picker, and its result arrives in
 * the launcher registered by initActivityLauncher and goes to CastAdapter as an external subtitle.
 * The search button opens MainActivity's search for the current title. The activity is held only
 * through a weak reference, which is checked with Ref.alive before the picker and its result
 * handler use it.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.cast.CastAdapter;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.MediaFileUtils;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.adapters.AbstractListAdapter;
import com.draravel.webbiebase.gui.adapters.CastSubtitleSelectionAdapter;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SubtitleCastSelectionDialog extends AbstractDialog {
    private final static Logger LOG = Logger.getLogger(SubtitleSelectionDialog.class);
    /**
     * Weak handle on the host activity. It is set by the two-argument constructor, or by
     * initComponents from getActivity when the no-argument constructor was used.
     */
    private WeakReference<Activity> reference;
    /**
     * Location of the playing media, used only to choose the picker's starting folder.
     * selectExternalSubtitle overwrites it with its %2F-decoded form.
     */
    private String playbackUri;
    /**
     * Set by initActivityLauncher inside initComponents, before any button listener exists.
     * selectExternalSubtitle passes it to every picker start.
     */
    private ActivityResultLauncher<Intent> storageLocationActivityLauncher;


    /**
     * Leaves reference and playbackUri null. initComponents then takes the activity from
     * getActivity, and without a playbackUri the picker opens with no starting folder.
     */
    public SubtitleCastSelectionDialog() {
        super(R.layout.dialog_subtitle_selection);
    }

    public SubtitleCastSelectionDialog(final Activity activity, String playbackUri) {
        super(R.layout.dialog_subtitle_selection);
        this.reference = Ref.weak(activity);
        this.playbackUri = playbackUri;
    }

    /**
     * Always returns a new, modifiable list, even when the MediaInfo or its track list is null,
     * because initComponents inserts the None entry at index 0 of whatever comes back. Every track
     * is logged. Only TYPE_TEXT tracks with subtype subtitles or captions are kept, in their
     * original order.
     */
    private List<MediaTrack> getSubtitleTracks(MediaInfo mediaInfo) {
        List<MediaTrack> subtitleTracks = new ArrayList<>();

        // Make sure mediaInfo is not null
        if (mediaInfo == null || mediaInfo.getMediaTracks() == null) {
            return subtitleTracks;
        }

        // Iterate over all the media tracks
        for (MediaTrack track : mediaInfo.getMediaTracks()) {
            // Log information about each track
            LOG.debug("Track: " + track.getName() +
                    ", Type: " + track.getType() +
                    ", Subtype: " + track.getSubtype() +
                    ", Id: " + track.getId());

            // Check if the track is a subtitle
            if (track.getType() == MediaTrack.TYPE_TEXT &&
                    (track.getSubtype() == MediaTrack.SUBTYPE_SUBTITLES ||
                            track.getSubtype() == MediaTrack.SUBTYPE_CAPTIONS)) {
                // Add to list of subtitle tracks
                subtitleTracks.add(track);
            }
        }

        return subtitleTracks;
    }

    private void initActivityLauncher() {
        // Runs when the picker returns. If the activity is gone, it returns without dismissing. A
        // result other than RESULT_OK falls straight through to dismiss. With RESULT_OK, a missing
        // intent, URI or path, or a refused read grant, shows a message and returns, leaving the
        // dialog open for another try. Otherwise the URI goes to CastAdapter and the dialog
        // closes.
        this.storageLocationActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The user has finished with the picker, and returned a result.
            if (!Ref.alive(reference))
                return;
            Activity activity = reference.get();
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
                        // Persisting the read grant keeps the app's read access to the picked URI
                        // beyond this result, across restarts. A SecurityException means the grant
                        // was refused.
                        activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (SecurityException securityException) {
                        LOG.error( securityException.getMessage());
                        UIUtils.showLongMessage(activity, "Read permission DENIED. Please retry.");
                        return;
                    }
                    CastAdapter.instance().setExternalSubtitle(uri);
                }
            }
            //dismiss the prompt
            dismiss();
        });
    }
    private void onAddExternalClicked(final View v) {
        selectExternalSubtitle();
    }

    private static void dismissDialog(final Dialog dialog, final View v) {
        dialog.dismiss();
    }


    /**
     * The query is the cast content's title passed through MediaFileUtils.extractTitle.
     * MainActivity receives it in the show-search extra, and this dialog closes only after that
     * activity has been started.
     */
    private void onSearchClicked(final Activity activity, final View v) {
        ConfigurationManager.instance().setLastMediaTypeFilter(9);
        String query = MediaFileUtils.extractTitle(CastAdapter.instance().getContentTitle());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction("com.draravel.webbiebase.ACTION_SHOW_SEARCH");
        intent.putExtra("com.draravel.webbiebase.ACTION_SHOW_SEARCH_AND_PERFORM_SEARCH", query);
        startActivity(intent);

        dismiss();
    }

    public static SubtitleCastSelectionDialog newInstance(final Activity activity, String playbackUri) {
        return new SubtitleCastSelectionDialog(activity, playbackUri);
    }

    /**
     * The id -1 is the None entry added in initComponents. It maps to an empty id array, so no
     * track stays active. Any other id is sent as a one-element array, and both paths close the
     * dialog.
     */
    private void selectEmbeddedSubtitle(final long trackId) {
        if(trackId == -1) { // NONE
            CastAdapter.instance().selectEmbeddedSubtitleTrack(new long[] {});
            dismiss();
        } else {
            long[] ids = new long[] {trackId};
            CastAdapter.instance().selectEmbeddedSubtitleTrack(ids);
            dismiss();
        }
    }

    private void selectExternalSubtitle() {
        if (!Ref.alive(reference))
            return;
        // Only on Android Q and later, and only with a known playbackUri, does the picker get a
        // starting folder. That folder is taken from the part of the media path that follows
        // Download/Webbie/.
        if (playbackUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                playbackUri = playbackUri.replaceAll("%2F", "/");
                // If the path has no slash, lastIndexOf returns -1 and substring throws; the catch
                // below turns that into a plain picker.
                String folderName = playbackUri.substring(0, playbackUri.lastIndexOf("/"));
                int baseIndex = folderName.lastIndexOf("Download/Webbie/");
                // Media stored directly in Download/Webbie gives a folderName ending in
                // Download/Webbie with no trailing slash, so it also lands here and gets the plain
                // picker.
                if (baseIndex < 0) {
                    UIUtils.startSubtitlePicker(reference.get(), storageLocationActivityLauncher, null);
                    return;
                }
                // 16 is the length of Download/Webbie/. Example:
                // .../Download%2FWebbie%2FShows%2Fep1.mp4 decodes to
                // .../Download/Webbie/Shows/ep1.mp4, folderName is .../Download/Webbie/Shows, and
                // initialPath becomes Shows.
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
        // The no-argument constructor leaves reference null, so the host activity is taken from
        // getActivity here. If it is still not alive, the method returns before any content or
        // listener is set.
        if (reference == null && getActivity() != null)
            reference = Ref.weak(getActivity());
        if (!Ref.alive(reference))
            return;
        final Activity activity = reference.get();
        dialog.setContentView(R.layout.dialog_subtitle_selection);
        // Registers the picker launcher before any button that could call selectExternalSubtitle
        // exists.
        initActivityLauncher();
        MediaInfo cur = CastAdapter.instance().getMediaInfo();
        List<MediaTrack> subtitleTracks = getSubtitleTracks(cur);
        //add a fake track so user can select none
        subtitleTracks.add(0, new MediaTrack.Builder(-1, MediaTrack.TYPE_TEXT).setName("None").setContentType("Disable captions").build());

        findView(dialog, R.id.dialog_subtitle_selection_add_externally).setOnClickListener(this::onAddExternalClicked);
        findView(dialog, R.id.dialog_subtitle_selection_close).setOnClickListener(v -> dismissDialog(dialog, v));
        findView(dialog, R.id.dialog_subtitle_search).setOnClickListener(v -> onSearchClicked(activity, v));

        final AbstractListAdapter adapter = new CastSubtitleSelectionAdapter(getActivity());
        adapter.addList(subtitleTracks);
        // Each checked item is cast back to MediaTrack, so the adapter must hold only the
        // MediaTrack list added just above.
        adapter.setOnItemCheckedListener( (view, item, checked) -> {
            MediaTrack sub = (MediaTrack) item;
            selectEmbeddedSubtitle(sub.getId());
        });
        final ListView listView = dialog.findViewById(R.id.dialog_subtitle_selection_list);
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
}
