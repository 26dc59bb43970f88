package com.draravel.webbiebase.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.ActivityMainBinding;
import com.draravel.webbiebase.gui.fragments.DashboardFragment;
import com.draravel.webbiebase.gui.fragments.MainFragment;
import com.draravel.webbiebase.gui.fragments.TransfersFragment;

/**
 * The main screen: toolbar, bottom navigation (dashboard, search, transfers) and the container the
 * selected screen is shown in.
 */
public class MainActivity extends AppCompatActivity {

    public static final String ACTION_SHOW_TRANSFERS = "com.draravel.webbiebase.ACTION_SHOW_TRANSFERS";
    public static final String EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION = "com.draravel.webbiebase.EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION";

    private ActivityMainBinding binding;
    private final TransfersFragment transfersFragment = new TransfersFragment();
    private final DashboardFragment dashboardFragment = new DashboardFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarMain);
        binding.activityMainBottomNavigation.setOnItemSelectedListener(this::onNavigationItemSelected);
        showFragment(dashboardFragment);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A finished download's notification opens the transfers, where the download is listed.
        if (ACTION_SHOW_TRANSFERS.equals(intent.getAction()) || intent.getBooleanExtra(EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION, false)) {
            showTransfers();
        }
    }

    public void showTransfers() {
        binding.activityMainBottomNavigation.setSelectedItemId(R.id.menu_nav_bottom_downloads);
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        setTitle(item.getTitle());
        Fragment fragment = null;
        if (item.getItemId() == R.id.menu_nav_bottom_downloads) {
            fragment = transfersFragment;
        } else if (item.getItemId() == R.id.menu_nav_bottom_dashboard) {
            fragment = dashboardFragment;
        }
        showFragment(fragment);
        return true;
    }

    private void showFragment(Fragment fragment) {
        Fragment current = getCurrentFragment();
        if (fragment == current) {
            return;
        }
        if (fragment == null) {
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commitNow();
            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_view, fragment).commitNow();
        }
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
