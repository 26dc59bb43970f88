/*
 * Drives MainActivity into its other screens and checks what each shows or stores: achievements
 * read from a stored preference, the first-run wizard, settings written back to
 * ConfigurationManager along with the theme, and the menu entries with the FAQ link. The next
 * helper turns the intent a screen has just started into a live activity, so each test follows the
 * chain a user would. Stored preferences, the achievement constants and the default night mode are
 * process-wide, so the settings test puts the theme back at its end.
 */
package com.draravel.webbiebase.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(WebbieTestRunner.class)
public class OtherScreensTest {

    /**
     * Pops the next started intent, so it is not seen again, and requires it to target the given
     * class. It then builds that activity from the same intent so its action and extras carry
     * over. If nothing was started, the intent is null and getComponent throws a
     * NullPointerException instead of an assertion failing.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    @Test
    public void storedAchievementProgressIsLoadedAtStartAndShownInTheScreen() {
        // onCreate runs again after the preference is set, so the application reads the stored
        // JSON now.
        ConfigurationManager.instance().setString("webbie.prefs.achievements", "{\"COUNT_DOWNLOAD_TORRENT_10\":7,\"HOT_ROD\":1}");
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        // The 7 stored under COUNT_DOWNLOAD_TORRENT_10 is expected as EXPLORER's progress, and
        // HOT_ROD's 1 as unlocked.
        assertEquals(7, AchievementsInfo.EXPLORER.getProgress());
        assertTrue(AchievementsInfo.HOT_ROD.isUnlocked());

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(MainActivity.ACTION_SHOW_ACHIEVEMENTS)).setup().get();
        AchievementsActivity screen = next(main, AchievementsActivity.class);
        TabLayout tabs = screen.findViewById(R.id.activity_achievements_tab_layout);
        // Tab 1 is expected to list HOT_ROD and to leave out EXPLORER, which here only has
        // progress.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView list = screen.findViewById(R.id.activity_achievements_list);
        // A RecyclerView only creates rows for the space it is laid out in, so a 1000 by 20000
        // layout makes every row a child that the loop can read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.achievement_title)).getText().toString());
        }
        assertTrue(titles.contains(screen.getString(R.string.achievement_title_hot_rod)));
        assertTrue(!titles.contains(screen.getString(R.string.achievement_title_explorer)));

        list.getChildAt(titles.indexOf(screen.getString(R.string.achievement_title_hot_rod))).performClick();
        // The dialog is opened through the main looper, so idling it lets the dialog exist before
        // ShadowDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.achievement_title_hot_rod), ((TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(R.id.dialog_achievement_title)).getText().toString());
    }

    @Test
    public void wizardShowsOnTheFirstStartOnly() {
        ConfigurationManager.instance().setBoolean(WizardActivity.WIZARD_DONE, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WizardActivity wizard = next(main, WizardActivity.class);
        wizard.findViewById(R.id.activity_wizard_button_next).performClick();
        wizard.findViewById(R.id.activity_wizard_button_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.isFinishing());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the notification permission request
        }
        // A fresh MainActivity starting nothing shows that finishing the wizard stored
        // WIZARD_DONE.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void changedSettingsAreReadBackAndTheThemeApplies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(main).clickMenuItem(R.id.menu_dashboard_settings);
        SettingsActivity settings = next(main, SettingsActivity.class);
        // Idling lets the settings fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.preference.PreferenceFragmentCompat fragment = (androidx.preference.PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.activity_settings_content);

        // Each click is expected to flip a boolean preference: the search one ends false and the
        // Wi-Fi-only one true.
        fragment.findPreference("webbie.prefs.search.opensubtitles").performClick();
        assertTrue(!ConfigurationManager.instance().getBoolean("webbie.prefs.search.opensubtitles"));
        // With that setting off, no performer built for a query may be of the class that setting
        // names.
        for (com.draravel.webbiebase.globalUtils.common.search.WebSearchPerformer performer
                : com.draravel.webbiebase.globalUtils.common.search.SearchManager.performers(1, "sintel")) {
            assertTrue(!(performer instanceof com.draravel.webbiebase.globalUtils.common.search.opensubtitles.OpenSubtitlesSearchPerformer));
        }
        fragment.findPreference("webbie.prefs.network.use_wifi_only").performClick();
        assertTrue(ConfigurationManager.instance().getBoolean("webbie.prefs.network.use_wifi_only"));

        fragment.findPreference("webbie.prefs.core.theme").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView themes = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_preference_theme_list);
        // Row 2 of the theme list is expected to be Dark; picking its radio stores the name and
        // turns the app-wide night mode on.
        android.view.View dark = themes.getAdapter().getView(2, null, themes);
        dark.findViewById(R.id.view_preference_theme_item_radio).performClick();
        assertEquals("Dark", ConfigurationManager.instance().getString("webbie.prefs.core.theme"));
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        // AppCompatDelegate's default night mode is static, so it is set back to System so that
        // dark mode does not reach later tests.
        com.draravel.webbiebase.gui.dialogs.ThemeDialog.apply("System");
    }

    @Test
    public void mainMenuOpensEachScreenAndTheFaqLinkOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        int[] items = {R.id.menu_dashboard_achievements, R.id.menu_dashboard_about, R.id.menu_dashboard_support, R.id.menu_faq};
        Class<?>[] screens = {AchievementsActivity.class, AboutActivity.class, DonateActivity.class, FaqActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            // peek reads the intent without removing it. Every intent but the last is then
            // removed, so the FAQ intent stays queued for next below.
            Intent started = shadowOf(main).peekNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i < items.length - 1) {
                shadowOf(main).getNextStartedActivity();
            }
        }
        FaqActivity faq = next(main, FaqActivity.class);
        faq.findViewById(R.id.activity_faq_connect).performClick();
        Intent link = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The FAQ's connect view is expected to open the store page as a plain VIEW intent.
        assertEquals(UIUtils.getStoreURI(), link.getDataString());
    }
}
