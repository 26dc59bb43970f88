package com.draravel.webbiebase.core;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.services.MainApplication;

/**
 * The on-demand feature modules the app can install.
 */
public enum FeatureModuleInfo {
    WEB_DOWNLOAD("webdownloader", R.string.module_webdownloader, R.string.module_web_download_description,
            "webbie.core.webdownloader.module.uninstall.issued");

    private final String featureName;
    private final int title;
    private final int description;
    private final String uninstallKey;

    FeatureModuleInfo(String featureName, int title, int description, String uninstallKey) {
        this.featureName = featureName;
        this.title = title;
        this.description = description;
        this.uninstallKey = uninstallKey;
    }

    public String getFeatureName() {
        return featureName;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    /**
     * Installed on this device.
     */
    public boolean isEnabled() {
        return ModuleInstallManager.instance(MainApplication.context()).isModuleInstalled(featureName);
    }

    /**
     * An uninstall was asked for and has not been undone by a new install.
     */
    public boolean uninstallIssued() {
        return ConfigurationManager.instance().getBoolean(uninstallKey);
    }
}
