/*
 * Hosts the two pages for creating or editing a custom web search and holds the state they share.
 * The entity to edit is parsed from the extra in onCreate. When it is present, the title says edit
 * and the pager opens on the setup page. The fragments call back here to read the entity, to jump
 * to the setup page, and to set and read the prefill URL and scan flag across the page change.
 */
package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.ActivityWebSearchCreateBinding;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.gui.fragments.websearch.WebSearchGeneralFragment;
import com.draravel.webbiebase.gui.fragments.websearch.WebSearchSetupFragment;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Creates a custom web search, or edits the one given as EXTRA_EXISTING_ENTITY (JSON): the general
 * page scans a pasted result URL or leads to the setup page, where url, prefix and suffix are
 * tested and saved.
 */
public class WebSearchCreateActivity extends AppCompatActivity {

    public static final String EXTRA_EXISTING_ENTITY = "com.draravel.webbiebase.EXTRA_EXISTING_WEB_SEARCH";

    private ActivityWebSearchCreateBinding binding;
    /**
     * Both fragments are created once with the activity, and the pager adapter hands back these
     * same instances.
     */
    private final WebSearchGeneralFragment generalFragment = new WebSearchGeneralFragment();
    private final WebSearchSetupFragment setupFragment = new WebSearchSetupFragment();
    private WebSearchEntity existingEntity;
    /**
     * The prefill URL and scan flag live only in these fields and are not restored in onCreate, so
     * a recreated activity starts without them.
     */
    private String prefillUrl;
    private boolean scanPrefilledData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String existing = getIntent().getStringExtra(EXTRA_EXISTING_ENTITY);
        if (existing != null) {
            // Parsed before the layout is built, so the title and the starting page below can
            // depend on it.
            existingEntity = JsonUtils.toObject(existing, WebSearchEntity.class);
        }
        binding = ActivityWebSearchCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityWebSearchCreateToolbar);
        setTitle(existingEntity == null ? R.string.create_web_search : R.string.edit_web_search);

        binding.activityCreateWebSearchViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the general page and every other position is the setup page. With
                // getItemCount at 2, that means position 1 only.
                return position == 0 ? generalFragment : setupFragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.activityCreateWebSearchTablayout, binding.activityCreateWebSearchViewPager,
                (tab, position) -> tab.setText(position == 0 ? R.string.web_search_general : R.string.web_search_setup)).attach();
        if (existingEntity != null) {
            // Passing false skips the scroll animation, so editing opens directly on the setup
            // page.
            binding.activityCreateWebSearchViewPager.setCurrentItem(1, false);
        }
    }

    public void goToSetupPage() {
        // Scrolls there with the pager's smooth animation, unlike the jump made in onCreate.
        binding.activityCreateWebSearchViewPager.setCurrentItem(1);
    }

    public WebSearchEntity getExistingEntity() {
        return existingEntity;
    }

    public String getPrefillUrl() {
        return prefillUrl;
    }

    public void setPrefillUrl(String prefillUrl) {
        this.prefillUrl = prefillUrl;
    }

    public boolean isScanPrefilledData() {
        return scanPrefilledData;
    }

    public void setScanPrefilledData(boolean scanPrefilledData) {
        this.scanPrefilledData = scanPrefilledData;
    }
}
