/*
 * Builds one preference screen from five XML resources and adds the behaviour the XML cannot
 * express: the theme summary and dialog, enabling each search engine entry from SearchEngineInfo,
 * showing the storage path, asking for storage permission through SettingsActivity, and entries
 * that open other screens.
 */
package com.draravel.webbiebase.gui.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.gui.activities.AboutActivity;
import com.draravel.webbiebase.gui.activities.FaqActivity;
import com.draravel.webbiebase.gui.activities.FeatureActivity;
import com.draravel.webbiebase.gui.activities.SettingsActivity;
import com.draravel.webbiebase.gui.dialogs.ThemeDialog;

/**
 * The settings, stored where ConfigurationManager reads them (the default preferences): the
 * application, the search engines this version enables, storage, BitTorrent and the rest.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // setPreferencesFromResource replaces the hierarchy, so it must come first; the following
        // calls append to it.
        setPreferencesFromResource(R.xml.settings_application, rootKey);
        addPreferencesFromResource(R.xml.settings_internal_search);
        addPreferencesFromResource(R.xml.settings_storage);
        addPreferencesFromResource(R.xml.settings_torrent);
        addPreferencesFromResource(R.xml.settings_other);

        Preference theme = findPreference(ThemeDialog.THEME);
        // The summary is read once here and is not updated by this code when the dialog changes
        // the theme.
        theme.setSummary(ConfigurationManager.instance().getString(ThemeDialog.THEME));
        theme.setOnPreferenceClickListener(p -> {
            new ThemeDialog().show(getParentFragmentManager());
            return true;
        });
        for (SearchEngineInfo engine : SearchEngineInfo.values()) {
            Preference preference = findPreference(engine.getKey());
            // Only engine keys present in the XML are touched; the other findPreference results
            // here are used without a null check.
            if (preference != null) {
                preference.setEnabled(engine.isEnabled());
            }
        }
        findPreference("webbie.prefs.storage.path").setSummary(Platforms.data().getAbsolutePath());
        // The cast needs SettingsActivity as the host activity; inside any other activity the
        // click would throw.
        findPreference("webbie.prefs.storage.permission").setOnPreferenceClickListener(p -> {
            ((SettingsActivity) requireActivity()).getPermissionsChecker().requestStoragePermissionDialog();
            return true;
        });
        open(getString(R.string.key_features), FeatureActivity.class);
        open("webbie.prefs.other.faq", FaqActivity.class);
        open("webbie.prefs.other.about", AboutActivity.class);
    }

    /**
     * Makes the preference with this key start the given activity when tapped.
     */
    private void open(String key, Class<?> screen) {
        findPreference(key).setOnPreferenceClickListener(p -> {
            startActivity(new Intent(requireContext(), screen));
            return true;
        });
    }
}
