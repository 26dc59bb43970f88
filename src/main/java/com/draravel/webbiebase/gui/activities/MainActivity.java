package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.ActivityMainBinding;

/**
 * The main screen: toolbar, bottom navigation (dashboard, search, transfers) and the container the
 * selected screen is shown in.
 */
public class MainActivity extends AppCompatActivity {

    public static final String ACTION_SHOW_TRANSFERS = "com.draravel.webbiebase.ACTION_SHOW_TRANSFERS";

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarMain);
        binding.activityMainBottomNavigation.setOnItemSelectedListener(this::onNavigationItemSelected);
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        setTitle(item.getTitle());
        return true;
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_view);
    }
}
