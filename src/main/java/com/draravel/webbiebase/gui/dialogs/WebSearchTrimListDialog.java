/*
 * Shows a dialog that either trims the stored custom web search list or opens the subscription
 * screen. Trimming keeps the first two stored entries and resets the chosen search to the
 * "Default" values. It then has the hosting activity, and each fragment of the parent fragment
 * manager that implements Refreshable, reload before dismissing.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.apache.lang3.StringUtils;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.draravel.webbiebase.gui.activities.SubscriptionActivity;
import com.draravel.webbiebase.gui.views.Refreshable;

public class WebSearchTrimListDialog extends AbstractDialog {
    private static final Logger LOG = Logger.getLogger(WebSearchTrimListDialog.class);

    public WebSearchTrimListDialog() {
        super(R.layout.dialog_web_search_trim_list);
    }

    private void trimSearchList(View view) {
        ConfigurationManager configurationManager = ConfigurationManager.instance();

        WebSearchEntityList webSearchEntityList;
        try {
            // Missing or unreadable JSON counts as an empty list, so the reset settings are still
            // written.
            webSearchEntityList = JsonUtils.toObject(configurationManager.getString("webbie.prefs.web_search.json"), WebSearchEntityList.class);
        }
        catch(Exception e) {
            webSearchEntityList = new WebSearchEntityList();
        }

        // Removes from the end: with five entries, indices 4, 3 and 2 go and 0 and 1 stay; lists
        // of two or fewer are left unchanged.
        while(webSearchEntityList.getList().size() > 2) {
            webSearchEntityList.remove(webSearchEntityList.getList().size() - 1);
        }

        configurationManager.setString("webbie.prefs.web_search.json", JsonUtils.toJson(webSearchEntityList));

        // Name for the custom list on screen
        configurationManager.setString("webbie.prefs.web_search.nickname", StringUtils.capitalize("WEBBIE".toLowerCase()));

        // "Default" is the URL value the selection dialog reads as the local search being chosen.
        configurationManager.setString("webbie.prefs.web_search.url", "Default");
        configurationManager.setString("webbie.prefs.web_search.prefix", "Default");
        configurationManager.setString("webbie.prefs.web_search.suffix", "Default");

        // A hash of 0 clears the stored identity of the selected custom search.
        configurationManager.setLong("webbie.prefs.web_search.hash", 0L);

        // Let the hosting activity refresh its view
        if(getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
        // A WebSearchSelectionDialog shown through this manager is a Refreshable, so it reloads
        // the trimmed list here before this dialog closes.
        for (Fragment shown : getParentFragmentManager().getFragments()) {
            if (shown instanceof Refreshable) {
                ((Refreshable) shown).onRefresh();
            }
        }

        dismiss();
    }

    /**
     * Closes this dialog before the subscription activity is started from the fragment.
     */
    private void openSubscription(Dialog dialog, View view) {
        dialog.dismiss();
        this.startActivity(new Intent(this.getActivity(), SubscriptionActivity.class));
    }

    public static WebSearchTrimListDialog newInstance() {
        return new WebSearchTrimListDialog();
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(R.layout.dialog_web_search_trim_list);

        findView(dialog, R.id.dialog_web_search_trim_list_trim).setOnClickListener(this::trimSearchList);
        findView(dialog, R.id.dialog_web_search_trim_list_subscribe).setOnClickListener(v -> this.openSubscription(dialog, v));
    }
}
