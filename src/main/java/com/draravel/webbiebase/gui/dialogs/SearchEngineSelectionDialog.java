/*
 * Shows search engines as switches in an available group and a no-response group, and saves each
 * switch change as a boolean preference keyed by the engine's key. filterEngines sorts the engines
 * into two lists, and populateView rebuilds both containers from them through
 * getEngineFilterLayout. A running checkedCount lets togglePreference refuse to turn off the last
 * checked engine. Refresh marks every engine changed, resets this state and opens the wizard
 * dialog with a weak reference to this dialog as its SearchEngineSelector.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.SearchEngineSelector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** A class for handling the dialog for selecting search engines */

public class SearchEngineSelectionDialog extends AbstractDialog implements SearchEngineSelector {
    public static final String TAG = getSuggestedTAG(SearchEngineSelectionDialog.class);
    private static final Logger LOG = Logger.getLogger(SearchEngineSelectionDialog.class);

    private final SearchEngineInfo[] engines;
    private final List<SearchEngineInfo> availableEngines;
    private final List<SearchEngineInfo> noResponseEngines;

    private final List<View> engineItems;

    private LinearLayout availableEnginesContent;
    private LinearLayout noResponseEnginesContent;

    /**
     * Number of switches currently checked. Each switch built in the checked state raises it, so
     * it must be zeroed before the switches are rebuilt.
     */
    private int checkedCount;

    /**
     * Weak, so the wizard dialog that receives it does not keep this dialog from being collected.
     */
    private final WeakReference<SearchEngineSelector> reference;

    public SearchEngineSelectionDialog() {
        super(2131558477);
        engines = SearchEngineInfo.values();
        availableEngines = new ArrayList<>();
        noResponseEngines = new ArrayList<>();
        engineItems = new ArrayList<>();
        checkedCount = 0;
        reference = Ref.weak(this);
    }

    /**
     * A switch may be turned off only while at least two are checked, which keeps one engine
     * selected. With a count of 1 this returns false.
     */
    private boolean canDisable() {
        return checkedCount > 1;
    }

    /**
     * Returns null when there is no context. The checked state is set before the listener is
     * attached, so building a switch never calls togglePreference, and the count is raised
     * directly instead.
     */
    private View getEngineFilterLayout(SearchEngineInfo engine) {
        if (getContext() == null) {
            return null;
        }

        SwitchMaterial switchMaterial = new SwitchMaterial(getContext());
        switchMaterial.setPadding(0, 0, 0, (int) UIUtils.pxFromDp(getContext(), 2F));
        switchMaterial.setTextColor(ContextCompat.getColor(getContext(), 2131100459));
        switchMaterial.setTypeface(ResourcesCompat.getFont(getContext(), 2131296260));
        switchMaterial.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
        switchMaterial.setText(engine.getName());
        switchMaterial.setTag(engine.getKey());
        if (engine.isActive()) {
            switchMaterial.setChecked(true);
            validate(true);
        }
        switchMaterial.setEnabled(engine.isEnabled());
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> togglePreference(switchMaterial, isChecked));
        engineItems.add(switchMaterial);
        return switchMaterial;
    }

    /**
     * Does nothing until initComponents has found both containers. Both are cleared first, so
     * repeated calls replace the switches rather than append to them. Any exception is only
     * logged, which can leave a container partly filled.
     */
    private void populateView() {
        if (availableEnginesContent == null || noResponseEnginesContent == null) {
            return;
        }
        try {
            availableEnginesContent.removeAllViews();
            noResponseEnginesContent.removeAllViews();

            for (int i = 0; i < availableEngines.size(); i++) {
                View layout = getEngineFilterLayout(availableEngines.get(i));
                availableEnginesContent.addView(layout);
            }
            for (int i = 0; i < noResponseEngines.size(); i++) {
                View layout = getEngineFilterLayout(noResponseEngines.get(i));
                noResponseEnginesContent.addView(layout);
            }
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    private void showDialog() {
        WizardSearchInitializationDialog f =
                WizardSearchInitializationDialog.newInstance();
        f.setReference(reference);
        f.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
    }

    /**
     * For example, with checkedCount at 1, unchecking the last switch is refused and the switch is
     * set back on. With 2, the new value is saved and the count drops to 1.
     */
    private void togglePreference(SwitchMaterial s, boolean toggle) {
        if (!toggle && !canDisable()) {
            UIUtils.showLongMessage(getActivity(), 2131952356);
            // Re-check without triggering the listener, so the checked count stays correct
            s.setOnCheckedChangeListener(null);
            s.setChecked(true);
            s.setOnCheckedChangeListener((buttonView, isChecked) -> togglePreference(s, isChecked));
            return;
        }
        // The tag holds the engine key set when the switch was built, so the value is stored under
        // that engine's own preference name.
        ConfigurationManager.instance().setBoolean(s.getTag().toString(), toggle);
        validate(toggle);
    }

    private void validate(boolean toggle) {
        if (toggle) {
            checkedCount++;
        } else {
            checkedCount--;
        }
    }

    @Override
    public void filterEngines() {
        availableEngines.clear();
        noResponseEngines.clear();
        // Engines with these two keys never get a switch. Any connection status other than 2 puts
        // an engine in the no-response list.
        for (SearchEngineInfo engine : engines) {
            if (engine.getKey().equals("webbie.prefs.search.use_webbie_local")
                    || engine.getKey().equals("webbie.prefs.search.use_webbie")) {
                continue;
            }
            if (engine.getConnectionStatus() == 2) {
                availableEngines.add(engine);
            } else {
                noResponseEngines.add(engine);
            }
        }
        populateView();
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(2131558477);

        View closeBtn = findView(dialog, R.id.dialog_engine_selection_close);
        closeBtn.setOnClickListener(view -> dialog.dismiss());

        availableEnginesContent =
                (LinearLayout) findView(dialog, R.id.dialog_engine_selection_available_layout);

        noResponseEnginesContent =
                (LinearLayout) findView(dialog, R.id.dialog_engine_selection_no_response_layout);

        View refreshBtn = findView(dialog, R.id.dialog_engine_selection_refresh);
        // The count is zeroed before anything is rebuilt, because each checked switch raises it
        // again. Populating with the cleared lists simply empties both containers before the
        // wizard opens.
        refreshBtn.setOnClickListener(
                v -> {
                    for (SearchEngineInfo engine : engines) {
                        engine.setChanged();
                    }
                    checkedCount = 0;
                    availableEngines.clear();
                    noResponseEngines.clear();
                    populateView();
                    showDialog();
                });

        // Runs last, so both containers have already been found when populateView fills them.
        filterEngines();
    }
}
