/*
 * Shows dialogs through the fragment manager of a running MainActivity and checks both their
 * layouts and the settings or callbacks their buttons produce. A new activity is built before each
 * test. The show helper commits the dialog, lets the main looper run the fragment transaction, and
 * then takes the newest dialog that Robolectric recorded.
 */
package com.draravel.webbiebase.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.gui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.draravel.webbiebase.WebbieTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(WebbieTestRunner.class)
public class AbstractDialogTest {

    private MainActivity activity;
    private FragmentManager fragments;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
    }

    private Dialog show(AbstractDialog dialog) {
        dialog.show(fragments);
        // Showing a fragment dialog is committed asynchronously, so without idling the dialog
        // would not exist yet when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        return shown;
    }

    @Test
    public void eachDialogShowsItsLayout() {
        // Each check looks for a view id that belongs to that dialog's layout, so a dialog that
        // inflated the wrong layout fails. The listeners passed to the factories do nothing.
        assertNotNull(show(new DonationThanksDialog()).findViewById(R.id.dialog_donation_close));
        assertNotNull(show(StoragePermissionDialog.newInstance(v -> { }, v -> { })).findViewById(R.id.dialog_storage_permission_countdown));
        assertNotNull(show(StreamGuideDialog.newInstance()).findViewById(R.id.dialog_stream_guide_dont_show));
        assertNotNull(show(WebSearchTutorialDialog.newInstance()).findViewById(R.id.dialog_web_search_tutorial_view_flipper));
        assertNotNull(show(SortSearchDialog.newInstance()).findViewById(R.id.dialog_sort_search_engine_container));
        assertNotNull(show(new LoadingDialog()).findViewById(R.id.dialog_loading_text));
        assertNotNull(show(new AddTorrentDialog()).findViewById(R.id.dialog_default_input_text));
        assertNotNull(show(AchievementDialog.newInstance(AchievementsInfo.FIRST_STEPS)).findViewById(R.id.dialog_achievement_title));
        assertNotNull(show(ModuleDownloaderDialog.newInstance(activity, null, () -> { }, "webdownloader",
                R.string.feature_summary_web_downloads)).findViewById(R.id.dialog_download_module_progress_bar));
    }

    @Test
    public void streamGuideStaysHiddenOnceTicked() throws InterruptedException {
        Dialog dialog = show(StreamGuideDialog.newInstance());
        dialog.findViewById(R.id.dialog_stream_guide_dont_show).performClick();
        // The choice is written on the MISC thread.
        long end = System.currentTimeMillis() + 5000;
        while (ConfigurationManager.instance().getBoolean("webbie.prefs.core.show_stream_guide") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(ConfigurationManager.instance().getBoolean("webbie.prefs.core.show_stream_guide"));
    }

    @Test
    public void sortTransfersDialogStoresTheChosenOrder() {
        Dialog dialog = show(SortTransfersDialog.newInstance());
        dialog.findViewById(R.id.dialog_sort_transfers_size).performClick();
        dialog.findViewById(R.id.dialog_sort_transfers_descending).performClick();
        // Size followed by descending is expected to store sort_transfers_by 2 and
        // sort_transfers_order 1 at once, before OK is pressed; OK then only dismisses the dialog.
        assertEquals(2, ConfigurationManager.instance().getInt("webbie.prefs.core.sort_transfers_by"));
        assertEquals(1, ConfigurationManager.instance().getInt("webbie.prefs.core.sort_transfers_order"));
        dialog.findViewById(R.id.dialog_sort_transfers_button_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void yesNoDialogReportsTheAnswerWithItsTag() {
        List<String> answers = new ArrayList<>();
        YesNoDialog question = YesNoDialog.newInstance("DLG_DELETE_TRANSFER_TAG",
                R.string.move_complete_delete_transfer_title, R.string.move_complete_delete_transfer_body, (byte) 1);
        // Each answer is recorded as "tag:which". BUTTON_POSITIVE is -1 in Android, so the
        // expected entry is "DLG_DELETE_TRANSFER_TAG:-1".
        question.setOnDialogClickListener((tag, which) -> answers.add(tag + ":" + which));
        Dialog dialog = show(question);
        dialog.findViewById(R.id.dialog_default_button_yes).performClick();
        // Idling lets the click callback and the dismissal run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("DLG_DELETE_TRANSFER_TAG:" + DialogInterface.BUTTON_POSITIVE), answers);
        assertFalse(dialog.isShowing());
    }
}
