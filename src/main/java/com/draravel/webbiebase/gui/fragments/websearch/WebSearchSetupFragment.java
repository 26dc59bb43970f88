/*
 * Runs the setup page where a custom web search is built from a base URL, a prefix, a test term
 * and a suffix, then tested and saved. Any edit to the three fields rebuilds the preview URL and
 * clears the test result. The test sends a HEAD request on the MISC handler thread and posts the
 * result back to the UI thread. Only a passing test enables the create button, and saving writes
 * the search list as JSON into ConfigurationManager. When the activity asks for a scan, onResume
 * fills the fields from a pasted URL, which triggers the same rebuild.
 */
package com.draravel.webbiebase.gui.fragments.websearch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.HttpClientFactory;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.Ssl;
import com.draravel.webbiebase.globalUtils.common.util.UrlUtils;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;
import com.draravel.webbiebase.gui.activities.SubscriptionActivity;
import com.draravel.webbiebase.gui.activities.WebSearchCreateActivity;
import com.draravel.webbiebase.gui.fragments.AbstractAndroidxFragment;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.net.URI;
import java.net.URL;
import java.util.Locale;

public class WebSearchSetupFragment extends AbstractAndroidxFragment {

    private static final Logger LOG = Logger.getLogger(WebSearchCreateActivity.class);

    private WebSearchCreateActivity activity;
    /**
     * Null when creating a new search; otherwise the entry being edited, whose hash and nickname
     * drive the rules in saveSearch.
     */
    private WebSearchEntity existingEntity;

    private EditText searchUrl;
    private EditText searchPrefix;
    private EditText searchSuffix;
    private TextView searchTerm;
    private TextView output;

    private EditText searchNickname;
    private MaterialButton createButton;
    private View testContainer;
    private ImageView connectionStatus;
    private View connectionLoading;

    @Override
    public void initComponents(View root, Bundle savedInstanceState) {
        if (getActivity() != null && getActivity() instanceof WebSearchCreateActivity) {
            activity = (WebSearchCreateActivity) getActivity();
            existingEntity = activity.getExistingEntity();
            createButton = root.findViewById(R.id.dialog_create_web_add_button);
            testContainer = root.findViewById(R.id.dialog_create_web_search_test_container);

            MaterialButton testButton = root.findViewById(R.id.dialog_create_web_search_test);
            testButton.setOnClickListener(v -> testUrl());

            connectionStatus = root.findViewById(R.id.dialog_create_web_search_status);
            connectionStatus.setOnClickListener(v -> UIUtils.showShortMessage(getView(), R.string.validate_url));
            connectionLoading = root.findViewById(R.id.dialog_create_web_search_loading);

            searchNickname = root.findViewById(R.id.dialog_create_web_search_nickname);
            searchUrl = root.findViewById(R.id.dialog_create_web_search_url);
            searchPrefix = root.findViewById(R.id.dialog_create_web_search_prefix);
            searchSuffix = root.findViewById(R.id.dialog_create_web_search_suffix);
            searchTerm = root.findViewById(R.id.dialog_create_web_search_query);
            output = root.findViewById(R.id.dialog_create_web_search_output);

            // The fields are filled before the text watchers are attached, so they do not fire
            // here and createUrl must be called explicitly. The nickname is locked, so an edit
            // keeps its name.
            if (activity.getExistingEntity() != null) {
                root.findViewById(R.id.dialog_create_web_search_nickname_image).setVisibility(View.GONE);
                searchUrl.setText(activity.getExistingEntity().getUrl());
                searchPrefix.setText(activity.getExistingEntity().getPrefix());
                searchSuffix.setText(activity.getExistingEntity().getSuffix());
                searchNickname.setText(activity.getExistingEntity().getNickname());
                searchNickname.setEnabled(false);
                createUrl();
            }

            searchUrl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    createUrl();
                }
            });

            searchPrefix.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    createUrl();
                }
            });

            searchSuffix.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    createUrl();
                }
            });
        }
        else {
            UIUtils.showShortMessage(getContext(), R.string.general_error);
        }
    }

    /**
     * Joins base URL, prefix, the URL-encoded test term and suffix with no separator added. For
     * example, base U, prefix P, term T and suffix S give U+P+encode(T)+S, so the prefix must
     * supply any slash or query mark. Every rebuild cancels a pending ping, resets the status icon
     * to unknown, disables create and shows the test button again, so each edit needs a fresh
     * test.
     */
    private void createUrl() {
        try {
            if (getContext() == null) {
                return;
            }

            HttpClientFactory.getInstance(HttpClientFactory.HttpContext.PING_GLOBAL).cancel();

            // The example text is shown only when all three fields are empty; the test term alone
            // does not count.
            if (searchUrl.getText().toString().isEmpty() && searchPrefix.getText().toString().isEmpty() && searchSuffix.getText().toString().isEmpty()) {
                output.setText(R.string.google_search_query_example);
            }
            else {
                final String sUrl = searchUrl.getText().toString().trim();
                final String sPrefix = searchPrefix.getText().toString().trim();
                final String sQuery = UrlUtils.encode(searchTerm.getText().toString().trim());
                final String sSuffix = searchSuffix.getText().toString().trim();

                final String outputUrl = sUrl.concat(sPrefix).concat(sQuery).concat(sSuffix);
                output.setText(outputUrl);
                connectionStatus.setVisibility(View.VISIBLE);
                connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_square_unknown));
                connectionLoading.setVisibility(View.GONE);
                createButton.setEnabled(false);
                testContainer.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            output.setText(R.string.invalid_url);
            return;
        }
    }

    /**
     * Called on the UI thread after a request throws, and leaves the page ready for another test.
     */
    private void showTestFailure(Exception e) {
        UIUtils.showShortMessage(getContext(), e.getMessage());
        connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_square_unknown));
        connectionStatus.setVisibility(View.VISIBLE);
        connectionLoading.setVisibility(View.GONE);
        createButton.setEnabled(false);
        testContainer.setVisibility(View.VISIBLE);
    }

    private void checkUrlConnection() {
        String url;
        try {
            URI uri = new URI(searchUrl.getText().toString());
            url = uri.getHost();
            if (url.startsWith("www.")) {
                url = url.substring(4);
            }
        }
        catch (Exception e) {
            url = searchUrl.getText().toString();
        }

        Ssl.addValidDomain(url);
        HttpClient httpClient = HttpClientFactory.getInstance(HttpClientFactory.HttpContext.PING_GLOBAL);

        try {
            final int responseCode = httpClient.head(output.getText().toString(), 5000, null);
            // A response counts as reachable for codes 100 through 398; 399 and above fail.
            final boolean success = 100 <= responseCode && responseCode < 399;
            SystemUtils.postToUIThread(() -> {
                // The reply can arrive after the fragment is detached, so the UI update is dropped
                // when there is no context.
                if (getContext() == null) {
                    return;
                }
                if (success) {
                    connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_square_tick));
                    connectionStatus.setVisibility(View.VISIBLE);
                    connectionLoading.setVisibility(View.GONE);
                    createButton.setEnabled(true);
                    testContainer.setVisibility(View.GONE);
                }
                else {
                    connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_square_cross));
                    connectionStatus.setVisibility(View.VISIBLE);
                    connectionLoading.setVisibility(View.GONE);
                    createButton.setEnabled(false);
                    testContainer.setVisibility(View.VISIBLE);
                    UIUtils.showShortMessage(getContext(), "HTTP Code: " + responseCode);
                }
            });
        }
        catch (Exception e) {
            LOG.error("Create Web Search Error: " + e.getMessage());
            SystemUtils.postToUIThread(() -> showTestFailure(e));
        }
    }

    /**
     * Saving is gated by the create button, which only a passing test enables. The stored list is
     * read from JSON; if parsing fails, saving starts from an empty list.
     */
    private void saveSearch() {
        if (!createButton.isEnabled()) {
            UIUtils.showShortMessage(getContext(), "Use TEST to verify the validity first.");
            return;
        }

        final ConfigurationManager config = ConfigurationManager.instance();
        final String searchListJson = config.getString("webbie.prefs.web_search.json");
        WebSearchEntityList searchList;

        try {
            searchList = JsonUtils.toObject(searchListJson, WebSearchEntityList.class);
        }
        catch (Exception e) {
            searchList = new WebSearchEntityList();
        }

        final WebSearchEntity entity = new WebSearchEntity(searchNickname.getText().toString().trim(), searchUrl.getText().toString().trim(), searchPrefix.getText().toString().trim(), searchSuffix.getText().toString().trim(), true);

        // Duplicates are matched by hash, not by URL text. A nickname clash is allowed only when
        // editing the entry with that same nickname.
        for (WebSearchEntity existingEntity : searchList.getList()) {
            if (existingEntity.getHash() == entity.getHash()) {
                UIUtils.showShortMessage(getContext(), "This config already exists with name " + existingEntity.getNickname() + ".");
                return;
            }

            if (existingEntity.getNickname().equals(entity.getNickname())) {
                if (this.existingEntity == null || !entity.getNickname().equals(this.existingEntity.getNickname())) {
                    UIUtils.showShortMessage(getContext(), "Please change save name. This name already exists.");
                    return;
                }
            }
        }

        // All entries are deselected so that only the saved one ends up selected. If the limit
        // below returns early, nothing is written, so this deselection is not kept.
        for (int i = 0; i < searchList.getList().size(); i++) {
            searchList.getList().get(i).setSelected(false);
        }

        // In an edit, the entry whose hash matches the original is updated in place and selected.
        // Its nickname is left unchanged, which matches the locked nickname field.
        if (this.existingEntity != null) {
            for (int i = 0; i < searchList.getList().size(); i++) {
                if (searchList.getList().get(i).getHash() == this.existingEntity.getHash()) {
                    searchList.getList().get(i).setUrl(entity.getUrl());
                    searchList.getList().get(i).setPrefix(entity.getPrefix());
                    searchList.getList().get(i).setSuffix(entity.getSuffix());
                    searchList.getList().get(i).setSelected(true);
                    break;
                }
            }
        }
        else if (searchList.getList().size() >= 2 && !config.getBoolean("webbie.core.subscription.active")) {
            showSearchLimit();
            return;
        }
        else {
            searchList.add(entity);
        }

        // Besides the list, the saved search's fields are also written to single preference keys
        // as the current search.
        config.setString("webbie.prefs.web_search.json", JsonUtils.toJson(searchList));
        config.setString("webbie.prefs.web_search.nickname", entity.getNickname());
        config.setString("webbie.prefs.web_search.url", entity.getUrl());
        config.setString("webbie.prefs.web_search.prefix", entity.getPrefix());
        config.setString("webbie.prefs.web_search.suffix", entity.getSuffix());
        config.setLong("webbie.prefs.web_search.hash", entity.getHash());

        // The achievement update is queued on the MISC thread before the activity closes.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, WebSearchSetupFragment::unlockHotRod);

        activity.finish();
    }

    /**
     * Without Webbie+ at most two custom searches are kept: Subscribe opens the subscription
     * screen, Close leaves this one unsaved.
     */
    private void showSearchLimit() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_web_search_limit);
        dialog.findViewById(R.id.dialog_web_search_limit_close).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.findViewById(R.id.dialog_web_search_limit_subscribe).setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(activity, SubscriptionActivity.class));
        });
        dialog.show();
    }

    /* Advance hot rod achievement progress */
    private static void unlockHotRod() {
        AchievementsInfo.setProgress(AchievementsInfo.HOT_ROD,
                AchievementsInfo.HOT_ROD.getProgress() + 1,
                true);
    }

    private void testUrl() {
        if (getContext() == null) {
            return;
        }

        // The base URL, prefix and nickname are required; the suffix may be empty.
        if (searchUrl.getText().toString().isEmpty() || searchPrefix.getText().toString().isEmpty() || searchNickname.getText().toString().isEmpty()) {
            UIUtils.showShortMessage(getContext(), "Please fill all required fields.");
        }
        else {
            connectionStatus.setVisibility(View.GONE);
            connectionLoading.setVisibility(View.VISIBLE);
            // The spinner replaces the status icon until checkUrlConnection posts its result.
            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, this::checkUrlConnection);
        }
    }

    public void generateURLFromPrefilledData() {
        final String url = activity.getPrefillUrl();

        if (url == null || url.isEmpty()) {
            return;
        }

        try {
            URL urlObject = new URL(url);
            String host = urlObject.getHost();

            if (host.toLowerCase(Locale.ROOT).startsWith("www.")) {
                host = host.substring(4);
            }

            // Only the last dot segment is removed, so a.b.c becomes a.b.
            final int dotIndex = host.lastIndexOf(".");

            if (dotIndex != -1) {
                host = host.substring(0, dotIndex);
            }

            final String search = urlObject.getFile();

            if (search.toLowerCase(Locale.ROOT).contains("hello") && search.toLowerCase(Locale.ROOT).contains("world")) {
                final String prefix = search.substring(0, search.toLowerCase(Locale.ROOT).indexOf("hello"));
                // Adding 5 skips the letters of world. Substrings are cut from the original text,
                // so the case of the prefix and suffix is kept.
                final String suffix = search.substring(search.toLowerCase(Locale.ROOT).indexOf("world") + 5);

                // Setting these fields fires the watchers, so the preview is rebuilt and the test
                // result is reset.
                searchUrl.setText(urlObject.getProtocol().concat("://").concat(urlObject.getAuthority()));
                searchPrefix.setText(prefix);
                searchSuffix.setText(suffix);
                // An empty host makes substring throw, which lands in the catch below.
                searchNickname.setText(host.substring(0, 1).toUpperCase().concat(host.substring(1)));
            }
            else {
                UIUtils.showShortMessage(getContext(), "Something went wrong. You can either retry or create manually.");
            }
        }
        catch (Exception e) {
            UIUtils.showShortMessage(getContext(), "Something went wrong. You can either retry or create manually.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof WebSearchCreateActivity) {
            activity = (WebSearchCreateActivity) getActivity();

            // Create is wired and disabled on every resume, so returning to this page always
            // requires a new test.
            createButton.setOnClickListener(v-> saveSearch());
            createButton.setEnabled(false);
            testContainer.setVisibility(View.VISIBLE);

            if (activity.isScanPrefilledData()) {
                generateURLFromPrefilledData();
                // The flag is cleared so the scan runs only once and not on later resumes.
                activity.setScanPrefilledData(false);
            }
        }
    }

    public WebSearchSetupFragment() {
        super(R.layout.fragment_web_search_create_setup);
    }
}
