/*
 * Hosts SettingsFragment in the content container and owns one DangerousPermissionsChecker, which
 * other code reaches through getPermissionsChecker.
 */
package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.databinding.ActivitySettingsBinding;
import com.draravel.webbiebase.gui.fragments.SettingsFragment;
import com.draravel.webbiebase.gui.utils.DangerousPermissionsChecker;

/**
 * Hosts the settings. Ads are an outside service: their container stays empty.
 */
public class SettingsActivity extends AppCompatActivity {

    private DangerousPermissionsChecker permissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activitySettingsToolbar);
        // Created in onCreate, so getPermissionsChecker returns null before that.
        permissionsChecker = new DangerousPermissionsChecker(this);
        // Added only on first creation: on re-creation the fragment manager restores the fragment,
        // and replacing it again would discard the restored one and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.activitySettingsContent.getId(), new SettingsFragment())
                    .commit();
        }
    }

    public DangerousPermissionsChecker getPermissionsChecker() {
        return permissionsChecker;
    }
}
