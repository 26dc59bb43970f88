/*
 * Shows a dialog for choosing the web search: a fixed local entry plus the custom searches parsed
 * from the JSON string stored under a configuration key. The list is loaded in initComponents and
 * again in each onRefresh. Clicks on the local row and selection changes from the adapter both go
 * to selectCustomSearch. It marks the chosen entry selected, updates the radio button and adapter
 * checks, then posts the save to the config manager handler thread. After saving, the optional
 * Refreshable given at construction is refreshed on the UI thread; onRefresh relies on
 * initComponents having created the adapter and radio button.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.draravel.webbiebase.gui.activities.WebSearchActivity;
import com.draravel.webbiebase.gui.adapters.SearchSelectionAdapter;
import com.draravel.webbiebase.gui.views.Refreshable;

public class WebSearchSelectionDialog extends AbstractDialog implements Refreshable {
    private static final Logger LOG = Logger.getLogger(WebSearchSelectionDialog.class);

    /**
     * Working copy of the stored list: replaced whole by getCustomSearchList, then changed in
     * place by selectCustomSearch before it is saved.
     */
    private WebSearchEntityList webSearchEntityList;
    private SearchSelectionAdapter adapter;
    private MaterialRadioButton localSearchRadioButton;

    /**
     * Null when built with the no-argument constructor, in which case saveAndRefresh saves without
     * any callback.
     */
    private Refreshable refreshable;

    public WebSearchSelectionDialog() {
        super(R.layout.dialog_search_selection);
    }

    public WebSearchSelectionDialog(Refreshable refreshable) {
        super(R.layout.dialog_search_selection);
        this.refreshable = refreshable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Without a dialog window there are no system bars to control, so the view is returned
        // unchanged.
        if((getDialog() == null) || (getDialog().getWindow() == null)) {
            return v;
        }

        Window window = getDialog().getWindow();
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // Hides status and navigation bars while the dialog shows; with the behavior set below, a
        // swipe brings them back only briefly.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        // Configure the behavior of the hidden system bars
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        return v;
    }

    /**
     * Never returns null: a missing activity or any exception while reading or parsing the stored
     * JSON yields an empty list, and the error is only logged.
     */
    private WebSearchEntityList getCustomSearchList() {
        if(this.getActivity() == null) {
            return new WebSearchEntityList();
        }

        WebSearchEntityList webSearchEntityList = new WebSearchEntityList();

        try {
            webSearchEntityList.addAll(JsonUtils.toObject(ConfigurationManager.instance().getString("webbie.prefs.web_search.json"), WebSearchEntityList.class).getList());
        }
        catch(Exception e) {
            LOG.error(e.getMessage());
        }

        return webSearchEntityList;
    }

    /**
     * With no activity nothing starts and the dialog stays open.
     */
    private static void openAddSearch(Activity activity, Dialog dialog, View view) {
        if(activity == null) {
            return;
        }

        activity.startActivity(new Intent(activity, WebSearchActivity.class));
        dialog.dismiss();
    }

    private static void dismissOnExit(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissOnClose(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void clearSelection(WebSearchEntity x) {
        x.setSelected(false);
    }

    /**
     * Runs on the config manager thread; entity is null when the local search was chosen. The
     * callback is posted back to the UI thread because the refreshed object may touch views.
     */
    private void saveAndRefresh(WebSearchEntity entity) {
        WebSearchEntityList.saveListToSharedPreferences(webSearchEntityList, entity);
        if(this.refreshable != null) {
            SystemUtils.postToUIThread(this.refreshable::onRefresh);
        }
    }

    /**
     * Reloads the stored list, such as after a trim, so that what shows and what a choice saves
     * is what is stored.
     */
    @Override
    public void onRefresh() {
        // Replacing the field means later selections change and save the reloaded list rather than
        // the old one.
        webSearchEntityList = getCustomSearchList();
        adapter.submitList(webSearchEntityList.getList());
        // The local radio is checked only when the stored URL is exactly "Default", the value the
        // trim dialog writes.
        localSearchRadioButton.setChecked(ConfigurationManager.instance().getString("webbie.prefs.web_search.url").equals("Default"));
    }

    public static WebSearchSelectionDialog newInstance(Refreshable refreshable) {
        return new WebSearchSelectionDialog(refreshable);
    }

    /**
     * A null entity means the local search was chosen.
     */
    private void selectCustomSearch(WebSearchEntity entity) {
        if(this.getActivity() == null) {
            return;
        }

        // Clears every adapter check first, so only the one set below remains.
        adapter.clearChecked();

        // If clicked while local was checked, then wipe the listview seletions
        if(entity == null) {
            webSearchEntityList.getList().forEach(WebSearchSelectionDialog::clearSelection);
        }
        else {
            localSearchRadioButton.setChecked(false);

            // Index of the chosen row; with three entries and a hash match at index 2, selected
            // ends as 2 and that row is checked.
            int selected = 0;

            for (int i = 0; i < webSearchEntityList.getList().size(); i++) {
                WebSearchEntity item = webSearchEntityList.getList().get(i);
                // Marks each entry selected exactly when its hash equals the chosen one, so an
                // earlier selection is cleared in the same pass.
                webSearchEntityList.getList().get(i).setSelected(item.getHash() == entity.getHash());

                // If several entries share the hash, the last one sets the checked index.
                if(item.isSelected()) {
                    selected = i;
                }
            }

            adapter.setChecked(selected, true);
        }

        // Save and refresh on the config manager thread
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.CONFIG_MANAGER,
                () -> saveAndRefresh(entity));
    }

    @Override
    public void initComponents(final Dialog dialog, Bundle savedInstanceState) {
        if(this.getActivity() == null) {
            return;
        }

        final Activity activity = this.getActivity();

        // Loaded before the views are wired so the adapter gets the list below.
        webSearchEntityList = this.getCustomSearchList();

        findView(dialog, R.id.dialog_search_selection_add).setOnClickListener(v -> openAddSearch(activity, dialog, v));
        findView(dialog, R.id.dialog_search_selection_exit).setOnClickListener(v -> dismissOnExit(dialog, v));
        findView(dialog, R.id.dialog_search_selection_close).setOnClickListener(v -> dismissOnClose(dialog, v));

        View localSearchView = findView(dialog, R.id.dialog_search_selection_local);
        localSearchRadioButton = localSearchView.findViewById(R.id.list_item_search_selection_radio);

        // Determine if the radiobutton should be checked
        boolean currentIsDefault = ConfigurationManager.instance().getString("webbie.prefs.web_search.url").equals("Default");
        localSearchRadioButton.setChecked(currentIsDefault);

        // The row and its radio button handle clicks the same way, checking the radio explicitly
        // and selecting the local search.
        localSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localSearchRadioButton.setChecked(true);
                selectCustomSearch(null);
            }
        });
        localSearchRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localSearchRadioButton.setChecked(true);
                selectCustomSearch(null);
            }
        });

        RecyclerView recyclerView = dialog.findViewById(R.id.dialog_search_selection_list);
        // Created here only, so onRefresh must not run before initComponents.
        adapter = new SearchSelectionAdapter(this.getActivity(), R.layout.view_list_item_search_selection_alt);
        adapter.submitList(webSearchEntityList.getList());
        // The adapter passes the tapped entry to selectCustomSearch.
        adapter.setOnSelectionChangedListener(this::selectCustomSearch);
        recyclerView.setAdapter(adapter);
    }
}
