/*
 * Lists the web searches stored as JSON in a preference and records which one is selected. The
 * local search is a fixed row bound in onCreate, and the custom searches come through
 * SearchSelectionAdapter. Both routes call select, which rewrites the selection flags, saves the
 * list and refreshes. onRefresh reloads from preferences on every resume, so searches created or
 * edited in WebSearchCreateActivity show up on return.
 */
package com.draravel.webbiebase.gui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.databinding.ActivityWebSearchBinding;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.draravel.webbiebase.gui.adapters.SearchSelectionAdapter;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.Refreshable;

/**
 * The web searches: the local search and the custom ones, to choose the one in use, edit or delete
 * them from their menus, and create more.
 */
public class WebSearchActivity extends AppCompatActivity implements Refreshable {

    private ActivityWebSearchBinding binding;
    private SearchSelectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityWebSearchToolbar);

        binding.webSearchSourceLocal.listItemSearchSelectionTitle.setText(R.string.local_search);
        binding.webSearchSourceLocal.listItemSearchSelectionSubtitle.setText(R.string.local_search_description);
        // The local search cannot be edited or deleted, so its menu button is hidden.
        binding.webSearchSourceLocal.listItemSearchSelectionMenu.setVisibility(View.GONE);
        // The row and its radio button both call select with null, which chooses the local search.
        binding.webSearchSourceLocal.getRoot().setOnClickListener(v -> select(null));
        binding.webSearchSourceLocal.listItemSearchSelectionRadio.setOnClickListener(v -> select(null));

        adapter = new SearchSelectionAdapter(this, R.layout.view_list_item_search_selection);
        adapter.setOnSelectionChangedListener(this::select);
        binding.webSearchSelectionList.setAdapter(adapter);

        binding.webSearchCreate.setOnClickListener(v -> startActivity(new Intent(this, WebSearchCreateActivity.class)));
        binding.webSearchVideoLink.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/shorts/pLo6-_RKhUQ")));
            } catch (ActivityNotFoundException e) {
                // When no app can open the link, a short message is shown instead of letting the
                // exception escape.
                UIUtils.showShortMessage(this, "Please enable a WEB browser.");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * When toObject returns null, an empty list takes its place, so callers can always iterate.
     */
    private static WebSearchEntityList load() {
        WebSearchEntityList list = JsonUtils.toObject(ConfigurationManager.instance().getString("webbie.prefs.web_search.json"), WebSearchEntityList.class);
        return list == null ? new WebSearchEntityList() : list;
    }

    /**
     * A null entity chooses the local search.
     */
    private void select(WebSearchEntity entity) {
        WebSearchEntityList list = load();
        for (WebSearchEntity item : list.getList()) {
            // Only the entry whose hash equals the chosen one stays selected. With null, every
            // entry is cleared: choosing local with three custom searches leaves all three
            // unselected.
            item.setSelected(entity != null && item.getHash() == entity.getHash());
        }
        // Saves the list together with the chosen entity, then onRefresh re-reads both the list
        // and the url preference.
        WebSearchEntityList.saveListToSharedPreferences(list, entity);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        adapter.submitList(load().getList());
        // The local radio's state comes from the url preference, not from the flags in the list.
        binding.webSearchSourceLocal.listItemSearchSelectionRadio.setChecked(
                "Default".equals(ConfigurationManager.instance().getString("webbie.prefs.web_search.url")));
    }
}
