/*
 * Lets the user build or edit a web search entry from a base URL, prefix, optional suffix and
 * nickname, previewing the composed search URL as they type. Each edit of URL, prefix or suffix
 * runs createUrl, which rebuilds the preview and disables Create; TEST then sends a HEAD request
 * to that preview off the UI thread and re-enables Create only on success. Create therefore needs
 * a passing test after the last edit; it merges the entry into the JSON list kept by
 * ConfigurationManager, marks it selected, stores its parts under separate keys and dismisses the
 * dialog.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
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
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.Refreshable;

import java.net.URI;
import java.net.URISyntaxException;

public class WebSearchCreateDialog extends AbstractDialog {

    private static final Logger LOG = Logger.getLogger(WebSearchCreateDialog.class);

    /**
     * Null when adding a new entry; when set, the dialog runs in edit mode, and create updates the
     * stored entry whose hash matches this one instead of appending.
     */
    private WebSearchEntity existingEntity;
    private MaterialButton createButton;
    private View testButton;
    private ImageView connectionStatus;
    private View connectionLoading;
    private EditText searchNickname;
    private EditText searchUrl;
    private EditText searchPrefix;
    private EditText searchSuffix;
    private TextView searchTerm;
    private TextView output;

    public static WebSearchCreateDialog newInstance() {
        return new WebSearchCreateDialog();
    }

    public static WebSearchCreateDialog newInstance(WebSearchEntity entity) {
        return new WebSearchCreateDialog(entity);
    }

    public WebSearchCreateDialog() {
        super(2131558494);
    }

    public WebSearchCreateDialog(WebSearchEntity existingEntity) {
        super(2131558494);
        this.existingEntity = existingEntity;
    }

    /**
     * Requires nickname, URL and prefix, while the suffix may stay empty. The domain is derived
     * and the request made on the MISC handler thread, and each outcome posts back to the UI
     * thread to hide the spinner and set the status icon and the Create button.
     */
    private void testUrl() {
        // Validate fields
        if (getContext() == null) {
            return;
        }
        if (searchUrl.getText().toString().isEmpty() || searchPrefix.getText().toString().isEmpty() || searchNickname.getText().toString().isEmpty()) {
            UIUtils.showShortMessage(getContext(), "Please fill all required fields.");
            return;
        }

        connectionLoading.setVisibility(View.VISIBLE);

        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {
                    String cleansedDomain;
                    try {
                        URI uri = new URI(searchUrl.getText().toString());
                        cleansedDomain = uri.getHost();
                        if (cleansedDomain == null) {
                            // input without a scheme has no host part
                            cleansedDomain = searchUrl.getText().toString();
                        } else if (cleansedDomain.startsWith("www.")) {
                            cleansedDomain = cleansedDomain.substring(4);
                        }
                    } catch (URISyntaxException ignored) {
                        cleansedDomain = searchUrl.getText().toString();
                    }

                    Ssl.addValidDomain(cleansedDomain);
                    HttpClient client = HttpClientFactory.getInstance(HttpClientFactory.HttpContext.PING_GLOBAL);
                    try {
                        // The HEAD request targets the composed preview in output, not the raw URL
                        // field, so the test covers the prefix, encoded query and suffix too.
                        int statusCode = client.head(output.getText().toString(), 5000, null);

                        // For example, 200 counts as success and enables Create, while 404 shows
                        // the other icon and leaves Create disabled.
                        boolean success = (100 <= statusCode && statusCode < 299);

                        SystemUtils.postToUIThread(() -> {
                            if (success) {
                                connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231263));
                                connectionStatus.setVisibility(View.VISIBLE);
                                connectionLoading.setVisibility(View.GONE);
                                createButton.setEnabled(true);
                            } else {
                                connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231262));
                                connectionStatus.setVisibility(View.VISIBLE);
                                connectionLoading.setVisibility(View.GONE);
                                createButton.setEnabled(false);
                            }
                        });

                    } catch (Exception e) {
                        // Any exception from the request is logged and shown as a toast, with a
                        // third status icon and Create disabled.
                        LOG.error("Create Web Search Error: " + e.getMessage());
                        SystemUtils.postToUIThread(() -> {
                            UIUtils.showShortMessage(getContext(), e.getMessage());
                                    connectionStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231264));
                                    connectionStatus.setVisibility(View.VISIBLE);
                                    connectionLoading.setVisibility(View.GONE);
                                    createButton.setEnabled(false);
                                }
                        );
                    }
                }
        );
    }

    /**
     * Rebuilds the preview by plain concatenation of the trimmed URL, prefix, encoded search term
     * and suffix, and resets the test state so a fresh TEST is needed.
     */
    private void createUrl() {
        try {
            // Calls cancel on the client for the same PING_GLOBAL context that testUrl uses,
            // before the preview changes.
            HttpClientFactory.getInstance(HttpClientFactory.HttpContext.PING_GLOBAL).cancel();
            // A sample URL is shown only when all three fields are empty; if any one has text, the
            // concatenation below runs.
            if (searchUrl.getText().toString().isEmpty() && searchPrefix.getText().toString().isEmpty() && searchSuffix.getText().toString().isEmpty()) {
                output.setText("https://www.google.com/search?q=hello%20world");
                return;
            }

            String cleansedInput = searchUrl.getText().toString().trim();
            String cleansedPrefix = searchPrefix.getText().toString().trim();
            String cleansedQuery = UrlUtils.encode(searchTerm.getText().toString().trim());
            String cleansedSuffix = searchSuffix.getText().toString().trim();
            String cleansedOutput = cleansedInput.concat(cleansedPrefix).concat(cleansedQuery).concat(cleansedSuffix);
            output.setText(cleansedOutput);
            connectionStatus.setVisibility(View.GONE);
            connectionLoading.setVisibility(View.GONE);
            // Any edit invalidates an earlier test, so Create stays disabled until TEST succeeds
            // again.
            createButton.setEnabled(false);
        } catch (Exception ignored) {
            // If building the preview throws, the output shows Invalid Url instead of a partial
            // URL.
            output.setText("Invalid Url");
        }
    }

    /**
     * Saves the entry only after a passing test, reading the stored list first; a JSON value that
     * makes toObject throw falls back to an empty list, so the entry still saves.
     */
    private void create() {
        // The enabled state is the only record that the last test passed, since createUrl clears
        // it on every edit.
        if (!createButton.isEnabled()) {
            UIUtils.showShortMessage(getContext(), "Use TEST to verify the validity first.");
            return;
        }

        ConfigurationManager cfg = ConfigurationManager.instance();
        String entryListFull = cfg.getString("webbie.prefs.web_search.json");

        WebSearchEntityList searchList;
        try {
            searchList = JsonUtils.toObject(entryListFull, WebSearchEntityList.class);
        } catch (Exception e) {
            searchList = new WebSearchEntityList();
        }

        WebSearchEntity thisEntry = new WebSearchEntity(
                searchNickname.getText().toString().trim(),
                searchUrl.getText().toString().trim(),
                searchPrefix.getText().toString().trim(),
                searchSuffix.getText().toString().trim(),
                true
        );


        // Rejects a hash match outright, naming the stored entry; a nickname match is allowed only
        // in edit mode when the nickname equals the edited entity's, which the locked nickname
        // field keeps true.
        for(WebSearchEntity entry : searchList.getList()) {
            if (entry.getHash() == thisEntry.getHash()) {
                UIUtils.showShortMessage(getContext(), "Entry already exists with name " + entry.getNickname() + ".");
                return;
            }
            if (entry.getNickname().equals(thisEntry.getNickname())) {
                if (existingEntity != null && thisEntry.getNickname().equals(existingEntity.getNickname())) {
                    continue;
                }
                UIUtils.showShortMessage(getContext(), "Entry already exists with this nickname.");
                return;
            }
        }

        // Clears selection on every stored entry so that at most one entry, the one saved below,
        // ends up selected.
        for(int i = 0; i < searchList.getList().size(); i++) {
            searchList.getList().get(i).setSelected(false);
        }

        // In edit mode the stored entry is found by the original entity's hash, and its URL,
        // prefix and suffix are overwritten while its nickname is left as stored; a new entry was
        // built selected, so appending it selects it.
        if (existingEntity != null) {
            for(int i = 0; i < searchList.getList().size(); i++) {
                if (searchList.getList().get(i).getHash() == existingEntity.getHash()) {
                    searchList.getList().get(i).setUrl(thisEntry.getUrl());
                    searchList.getList().get(i).setPrefix(thisEntry.getPrefix());
                    searchList.getList().get(i).setSuffix(thisEntry.getSuffix());
                    searchList.getList().get(i).setSelected(true);
                    break;
                }
            }
        } else {
            searchList.add(thisEntry);
        }

        String updatedJson = JsonUtils.toJson(searchList);

        // Besides the full JSON list, the saved entry's URL, prefix, suffix and hash are stored
        // under their own keys, with the hash written through setLong.
        cfg.setString("webbie.prefs.web_search.json", updatedJson);
        cfg.setString("webbie.prefs.web_search.url", thisEntry.getUrl());
        cfg.setString("webbie.prefs.web_search.prefix", thisEntry.getPrefix());
        cfg.setString("webbie.prefs.web_search.suffix", thisEntry.getSuffix());
        cfg.setLong("webbie.prefs.web_search.hash", thisEntry.getHash());

        // A context that implements Refreshable is told to refresh before the dialog closes.
        if (getContext() != null && getContext() instanceof Refreshable) {
            ((Refreshable) getContext()).onRefresh();
        }

        this.dismiss();
    }

    /**
     * Binds views and listeners; in edit mode it fills the fields before the text watchers are
     * attached, so those setText calls do not trigger createUrl and the preview is built once by
     * the explicit call.
     */
    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(2131558494);
        findView(dialog, R.id.dialog_create_web_search_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        testButton = findView(dialog, R.id.dialog_create_web_search_test);
        testButton.setOnClickListener(v -> {
            testUrl();
        });
        createButton = findView(dialog, R.id.dialog_create_web_search_create);
        createButton.setOnClickListener(v -> {
            create();
        });
        connectionStatus = findView(dialog, R.id.dialog_create_web_search_status);
        connectionLoading = findView(dialog, R.id.dialog_create_web_search_loading);
        searchNickname = findView(dialog, R.id.dialog_create_web_search_nickname);
        searchUrl = findView(dialog, R.id.ialog_create_web_search_url);
        searchPrefix = findView(dialog, R.id.ialog_create_web_search_prefix);
        searchSuffix = findView(dialog, R.id.ialog_create_web_search_suffix);
        searchTerm = findView(dialog, R.id.dialog_create_web_search_query);
        output = findView(dialog, R.id.dialog_create_web_search_output);

        if (existingEntity != null) {
            searchUrl.setText(existingEntity.getUrl());
            searchPrefix.setText(existingEntity.getPrefix());
            searchSuffix.setText(existingEntity.getSuffix());
            searchNickname.setText(existingEntity.getNickname());
            // Locked in edit mode so the nickname keeps matching existingEntity, which the
            // duplicate check in create relies on.
            searchNickname.setEnabled(false);
            searchNickname.setBackground(null);
            createButton.setText(2131952172);
            createUrl();
        }

        // Each of the three watchers rebuilds the preview after every change, which also disables
        // Create until the next TEST.
        searchUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                createUrl();
            }
        });

        searchPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                createUrl();
            }
        });

        searchSuffix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                createUrl();
            }
        });
    }
}
