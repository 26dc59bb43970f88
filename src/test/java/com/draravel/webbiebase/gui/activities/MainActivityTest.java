/*
 * Checks that the app's single launcher entry opens MainActivity with its toolbar, bottom
 * navigation and fragment area shown, and that tapping each bottom tab selects it. A shared helper
 * finds the launcher activity through the package manager instead of naming it, so both tests
 * start the screen the way the launcher would.
 */
package com.draravel.webbiebase.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.draravel.webbiebase.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.draravel.webbiebase.WebbieTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(WebbieTestRunner.class)
public class MainActivityTest {

    @SuppressWarnings("unchecked")
    private Activity launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    @Test
    public void launcherShowsMainScreen() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.findViewById(R.id.toolbar_main).isShown());
        assertTrue(activity.findViewById(R.id.activity_main_bottom_navigation).isShown());
        assertTrue(activity.findViewById(R.id.fragment_view).isShown());
    }

    @Test
    public void tappingEachTabSelectsIt() throws Exception {
        Activity activity = launch();
        BottomNavigationView navigation = activity.findViewById(R.id.activity_main_bottom_navigation);
        for (int tab : new int[] {R.id.menu_nav_bottom_search, R.id.menu_nav_bottom_downloads, R.id.menu_nav_bottom_dashboard}) {
            View item = navigation.findViewById(tab);
            // The click goes through the item view rather than setSelectedItemId, so the assertion
            // covers the navigation view's own click handling.
            item.performClick();
            assertEquals(tab, navigation.getSelectedItemId());
        }
    }
}
