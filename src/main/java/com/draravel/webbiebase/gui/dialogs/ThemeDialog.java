/*
 * Theme preferences dialog with a list of the theme keys, a slider for splash intensity and a
 * toggle for multicolour splashes. Each control writes straight to ConfigurationManager when it
 * changes. Picking a theme also applies it at once through the static apply, which other callers
 * can use to apply a stored value.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.databinding.DialogPreferenceThemeBinding;
import com.draravel.webbiebase.gui.adapters.ThemeModeAdapter;

import java.util.Arrays;

/**
 * The theme (R.array.ThemeSelectionKeys: follow the system, light or dark), and the background
 * splashes SplashUiHelper draws: how many, and in one colour or many.
 */
public class ThemeDialog extends AbstractDialog {

    public static final String THEME = "webbie.prefs.core.theme";

    public ThemeDialog() {
        super(R.layout.dialog_preference_theme);
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(R.layout.dialog_preference_theme);
        DialogPreferenceThemeBinding binding = DialogPreferenceThemeBinding.bind(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        ConfigurationManager config = ConfigurationManager.instance();
        ThemeModeAdapter adapter = new ThemeModeAdapter(requireContext());
        adapter.addList(Arrays.asList(getResources().getStringArray(R.array.ThemeSelectionKeys)));
        adapter.setOnItemCheckedListener((view, theme, checked) -> {
            // Only the newly checked key is saved; the redraw then shows the old one unchecked.
            if (checked) {
                config.setString(THEME, theme);
                adapter.notifyDataSetChanged();
                apply(theme);
            }
        });
        binding.dialogPreferenceThemeList.setAdapter(adapter);
        binding.dialogPreferenceThemeSlider.setValue(config.getInt("webbie.core.theme.splash.intensity"));
        binding.dialogPreferenceThemeSlider.addOnChangeListener((slider, value, fromUser) ->
                config.setInt("webbie.core.theme.splash.intensity", (int) value));
        binding.dialogPreferenceThemeToggle.setChecked(config.getBoolean("webbie.core.theme.splash.multicolor"));
        binding.dialogPreferenceThemeToggle.setOnCheckedChangeListener((button, checked) ->
                config.setBoolean("webbie.core.theme.splash.multicolor", checked));
    }

    /**
     * Makes the theme the app's: "Light", "Dark", or any other value to follow the system.
     */
    public static void apply(String theme) {
        // Calling equals on the literal keeps a null theme from throwing, so null, like any other
        // unknown key, follows the system.
        AppCompatDelegate.setDefaultNightMode("Light".equals(theme) ? AppCompatDelegate.MODE_NIGHT_NO
                : "Dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
