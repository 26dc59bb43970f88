/*
 * Shows the achievement enum values in one adapter, filtered by the selected tab and rebuilt from
 * scratch by show() on each tab change and on each resume. Because the list is rebuilt on resume,
 * achievements unlocked while the screen was hidden appear on return. The count line always counts
 * over every value, whichever filter is active.
 */
package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.databinding.ActivityAchievementsBinding;
import com.draravel.webbiebase.gui.adapters.AchievementListAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements, all or only the unlocked or locked ones (tabs, or a swipe between them), with
 * how many are unlocked.
 */
public class AchievementsActivity extends AppCompatActivity {

    /**
     * The order matters because show() reads position 0 as all, 1 as unlocked and 2 as locked.
     */
    private static final int[] TABS = {R.string.all, R.string.unlocked, R.string.locked};

    private ActivityAchievementsBinding binding;
    private AchievementListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAchievementsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityAchievementsToolbar);
        adapter = new AchievementListAdapter(this);
        binding.activityAchievementsList.setAdapter(adapter);

        TabLayout tabs = binding.activityAchievementsTabLayout;
        for (int title : TABS) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // The listener is added after the tabs, so selecting the first tab during setup does not
        // call show(); the first fill comes from onResume.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.activityAchievementsSwipe.selectTabsOnSwipe(tabs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first fill of the list, since onCreate only sets up the tabs and the
        // adapter.
        show();
    }

    private void show() {
        // The position is -1 when no tab is selected; the check below treats that the same as the
        // all tab.
        int tab = binding.activityAchievementsTabLayout.getSelectedTabPosition();
        List<AchievementsInfo> shown = new ArrayList<>();
        int unlocked = 0;
        for (AchievementsInfo achievement : AchievementsInfo.values()) {
            if (achievement.isUnlocked()) {
                unlocked++;
            }
            // Tab 1 keeps an achievement only when isUnlocked() is true, and tab 2 only when it is
            // false; for example, a locked one on tab 2 gives false == false, which is true, so it
            // is shown.
            if (tab <= 0 || (tab == 1) == achievement.isUnlocked()) {
                shown.add(achievement);
            }
        }
        adapter.setItems(shown);
        // The total is the full enum length, not the filtered list size, so the locked tab can
        // show 3 of 10 unlocked while listing 7 entries.
        binding.activityAchievementCount.setText(getString(R.string.achievements_unlocked_count, unlocked, AchievementsInfo.values().length));
    }
}
