/*
 * Runs the first page of the web search creation flow hosted by WebSearchCreateActivity. It offers
 * four actions: open a tutorial video, open a browser at a search page, go straight to manual
 * setup, or scan a pasted URL. A scan stores the pasted URL and a scan flag on the activity and
 * then moves to the setup page, which reads both when it resumes.
 */
package com.draravel.webbiebase.gui.fragments.websearch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.WebSearchCreateActivity;
import com.draravel.webbiebase.gui.fragments.AbstractAndroidxFragment;
import com.draravel.webbiebase.gui.utils.UIUtils;

public class WebSearchGeneralFragment extends AbstractAndroidxFragment {

    private static final Logger LOG = Logger.getLogger(WebSearchCreateActivity.class);

    private WebSearchCreateActivity activity;
    private EditText searchUrlPrefill;

    public WebSearchGeneralFragment() {
        super(R.layout.fragment_web_search_create_general);
    }

    @Override
    public void initComponents(View root, Bundle savedInstanceState) {
        // Buttons are wired only when the host is the creation activity; otherwise a general error
        // is shown and the page stays inert.
        if (getActivity() != null && getActivity() instanceof WebSearchCreateActivity) {
            activity = (WebSearchCreateActivity) getActivity();

            View openTutorial = root.findViewById(R.id.dialog_create_web_search_open_tutorial);
            openTutorial.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/shorts/pLo6-_RKhUQ")));
                }
                catch (ActivityNotFoundException noActivity) {
                    UIUtils.showShortMessage(getActivity(), "Please enable a WEB browser.");
                }
            });

            View openBrowser = root.findViewById(R.id.dialog_create_web_search_open_browser);
            openBrowser.setOnClickListener(v -> {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/"));
                    startActivity(browserIntent);
                }
                catch (Exception e) {
                    LOG.error(e.getMessage());
                    UIUtils.showShortMessage(getContext(), "No app found to handle this action.");
                }
            });

            View createManually = root.findViewById(R.id.dialog_create_web_search_manual);
            createManually.setOnClickListener(v -> activity.goToSetupPage());

            searchUrlPrefill = root.findViewById(R.id.dialog_create_web_search_prefill);
            MaterialButton scanButton = root.findViewById(R.id.dialog_create_web_search_scan);

            scanButton.setOnClickListener(v -> {
                // The text is not trimmed here, so whitespace alone counts as something to scan.
                if (searchUrlPrefill.getText().toString().isEmpty()) {
                    UIUtils.showShortMessage(getContext(), getString(R.string.nothing_to_scan));
                }
                else {
                    // The URL and the scan flag must be set before switching pages, because the
                    // setup page checks the flag in its onResume.
                    activity.setPrefillUrl(searchUrlPrefill.getText().toString());
                    activity.setScanPrefilledData(true);
                    activity.goToSetupPage();
                }
            });
        }
        else {
            UIUtils.showShortMessage(getContext(), R.string.general_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof WebSearchCreateActivity) {
            // Re-reads the host on each resume so the listeners above use the current activity
            // instance.
            activity = (WebSearchCreateActivity) getActivity();
        }
    }
}
