/*
 * Lets the user choose how search results are sorted and ordered and which search engines are
 * used, and writes each choice to ConfigurationManager as soon as it is made. initComponents wires
 * the fixed sort and order switches to setSorting and setOrdering, restores their saved values,
 * then builds one switch per engine inside engineContainer. selectedEngineCount is shared by the
 * engine switch listeners, toggleAllEngines and setSelectAllState. It keeps "show all" in step
 * with the engines and stops the last active engine from being switched off. On dismiss the dialog
 * refreshes the supplied Refreshable and, if sources changed, tells the user when they take
 * effect.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.Refreshable;

public class SortSearchDialog extends AbstractDialog {

    private static final Logger LOG = Logger.getLogger(SortSearchDialog.class);
    /**
     * Assigned in initComponents, so setSorting, setOrdering and the engine listeners must not run
     * before it.
     */
    private ConfigurationManager CM;
    private SwitchMaterial orderByAsc, orderByDes, sortByName, sortByDefault, sortBySize, sortBySeeds, showAll;
    private LinearLayout engineContainer;
    /**
     * Total number of engines, which setSelectAllState compares against the active count.
     */
    private final SearchEngineInfo[] engines = SearchEngineInfo.values();
    public static SortSearchDialog newInstance(){
        return new SortSearchDialog();
    }

    public static SortSearchDialog newInstance(Refreshable view){
        return new SortSearchDialog(view);
    }

    public SortSearchDialog(){
        super(R.layout.dialog_sort_search);
    }

    public SortSearchDialog(Refreshable view){
        super(R.layout.dialog_sort_search);
        // Notified in onDismiss; with the no-argument constructor it stays null and no refresh
        // happens.
        this.refreshableView = view;
    }

    @Override
    public void initComponents(final Dialog dialog, Bundle savedInstanceState) {

        this.CM = ConfigurationManager.instance();

        dialog.setContentView(R.layout.dialog_sort_search);

        View button1 = findView(dialog, R.id.dialog_sort_search_button_ok);
        button1.setOnClickListener(v -> dialog.dismiss());

        View button2 = findView(dialog, R.id.dialog_sort_search_close);
        button2.setOnClickListener(v -> dialog.dismiss());

        sortByDefault = findView(dialog, R.id.dialog_sort_search_default);
        // Sort modes: -1 default, 1 name, 2 size, 3 seeds; setSorting shows any value other than 1
        // to 3 as default.
        sortByDefault.setOnClickListener(v -> setSorting(-1));

        sortByName = findView(dialog, R.id.dialog_sort_search_name);
        sortByName.setOnClickListener(v -> setSorting(1));

        sortBySize = findView(dialog, R.id.dialog_sort_search_size);
        sortBySize.setOnClickListener(v -> setSorting(2));

        sortBySeeds = findView(dialog, R.id.dialog_sort_search_seeds);
        sortBySeeds.setOnClickListener(v -> setSorting(3));

        orderByAsc = findView(dialog, R.id.dialog_sort_search_ascending);
        // Ordering 0 is ascending; setOrdering shows any other value as descending.
        orderByAsc.setOnClickListener(v -> setOrdering(0));

        orderByDes = findView(dialog, R.id.dialog_sort_search_descending);
        orderByDes.setOnClickListener(v -> setOrdering(1));

        showAll = findView(dialog, R.id.dialog_sort_search_show_all);
        showAll.setOnClickListener(v -> toggleAllEngines());

        engineContainer = findView(dialog, R.id.dialog_sort_search_engine_container);

        // Replaying the saved values through the setters writes them back unchanged and leaves one
        // switch checked per group. This must follow every lookup above, because each setter
        // touches all switches in its group.
        setSorting(CM.getInt("webbie.prefs.core.sort_search_by"));
        setOrdering(CM.getInt("webbie.prefs.core.sort_search_order"));
        // Runs last because setSelectAllState reads showAll, which is looked up above.
        populateEngineView();
    }

    /**
     * Number of active engines, counted up in populateEngineView and then moved by
     * updateSelectedCount as switches change.
     */
    private int selectedEngineCount = 0;
    private void populateEngineView() {
        if(engineContainer == null) return;

        // Example: with 5 engines of which 3 are active, the count ends at 3 and "show all" stays
        // unchecked.
        for(SearchEngineInfo engine : engines) {
            if(engine.isActive())
                selectedEngineCount ++;

            View engineView = getEngineFilterLayout(engine);
            engineContainer.addView(engineView);
        }

        setSelectAllState();
    }

    private void updateSelectedCount(boolean isChecked) {
        if(isChecked)
            selectedEngineCount ++;
        else
            selectedEngineCount --;

        setSelectAllState();
    }

    private void setSelectAllState() {
        // Checks "show all" only when every engine is active. setChecked does not fire the click
        // listener, so this never runs toggleAllEngines.
        showAll.setChecked(selectedEngineCount == engines.length);
    }

    /**
     * Set by any accepted engine switch change and read only in onDismiss.
     */
    private boolean sourcesChanged;

    private View getEngineFilterLayout(SearchEngineInfo engine) {
        // Returns null when the dialog has no context.
        if(getContext() == null) return null;

        SwitchMaterial  toggle = new SwitchMaterial(getContext());
        // Converts 35 dp to pixels for the switch width.
        toggle.setWidth((int) UIUtils.pxFromDp(getContext(), 35));
        toggle.setTextColor(ContextCompat.getColor(getContext(), R.color.onSurface));
        toggle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_regular));
        toggle.setThumbTintList(ContextCompat.getColorStateList(getContext(), R.color.onPrimaryContainer));
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setText(engine.getName());
        // The initial state is set before the listener is attached, so it neither writes the
        // preference nor moves the count.
        toggle.setChecked(engine.isActive());
        // An engine that is not enabled still shows its active state but cannot be toggled by the
        // user.
        toggle.setEnabled(engine.isEnabled());

        toggle.setOnCheckedChangeListener(getCheckedChangeListener(toggle, engine));

        return toggle;
    }

    private CompoundButton.OnCheckedChangeListener getCheckedChangeListener(SwitchMaterial toggle, SearchEngineInfo engine){
        return (buttonView, isChecked) -> {
            // Blocks turning off the last active engine, since a count of 1 would drop to 0. The
            // listener is removed before re-checking so setChecked(true) does not re-enter this
            // lambda and count again; a fresh listener is then attached.
            if(!isChecked && selectedEngineCount == 1){
                UIUtils.showShortMessage(getContext(), "Sources cannot be 0.");
                toggle.setOnCheckedChangeListener(null);
                buttonView.setChecked(true);
                toggle.setOnCheckedChangeListener(getCheckedChangeListener(toggle, engine));
                return;
            }
            // Stores the engine's active flag under that engine's own key.
            CM.setBoolean(engine.getKey(), isChecked);
            updateSelectedCount(isChecked);
            sourcesChanged = true;
        };
    }

    private void toggleAllEngines(){
        // Read inside the click handler, after the switch has already flipped, so this is the new
        // state.
        boolean isShowAllChecked = showAll.isChecked();
        for(SearchEngineInfo engine : engines){
            // When switching all off, archive.org (matched by key) is kept on so at least one
            // source remains.
            if(!isShowAllChecked && engine.getKey().equals(SearchEngineInfo.ARCHIVEORG.getKey()))
                CM.setBoolean(engine.getKey(), true);
            else
                CM.setBoolean(engine.getKey(), isShowAllChecked);
        }

        // Each setChecked that changes a switch fires its checked-change listener. That listener
        // writes the preference, adjusts selectedEngineCount and sets sourcesChanged.
        for(int i = 0; i < engineContainer.getChildCount(); i ++){
            View view = engineContainer.getChildAt(i);
            if(view instanceof SwitchMaterial){
                SwitchMaterial toggle = (SwitchMaterial) view;
                // The switches hold no engine reference, so archive.org is found by its displayed
                // name.
                if(!isShowAllChecked && toggle.getText().equals(SearchEngineInfo.ARCHIVEORG.getName()))
                    toggle.setChecked(true);
                else
                    toggle.setChecked(isShowAllChecked);
            }
        }

        // Runs after the loop because the listener calls inside it move the count. The count is
        // then reset to the expected total: every engine when all are on, 1 when only archive.org
        // is kept.
        selectedEngineCount = isShowAllChecked ? engines.length : 1;
    }
    private void setOrdering(int orderingMode){
        CM.setInt("webbie.prefs.core.sort_search_order", orderingMode);
        // Clearing both switches before checking one leaves exactly one on, even when the click
        // had just unchecked the tapped switch.
        orderByAsc.setChecked(false);
        orderByDes.setChecked(false);
        if(orderingMode == 0)
            orderByAsc.setChecked(true);
        else
            orderByDes.setChecked(true);
    }

    private void setSorting(int sortingMode){
        CM.setInt("webbie.prefs.core.sort_search_by", sortingMode);
        // Clears all four sort switches so only the one chosen by the switch below stays on.
        sortByDefault.setChecked(false);
        sortByName.setChecked(false);
        sortBySize.setChecked(false);
        sortBySeeds.setChecked(false);
        switch (sortingMode){
            case 1:
                sortByName.setChecked(true);
                break;
            case 2:
                sortBySize.setChecked(true);
                break;
            case 3:
                sortBySeeds.setChecked(true);
                break;
            default:
                sortByDefault.setChecked(true);
        }
    }

    private Refreshable refreshableView;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Called after the new sort and source preferences have been written.
        if(refreshableView != null)
            refreshableView.onRefresh();

        if(sourcesChanged)
            UIUtils.showLongMessage(getContext(), "Source changes will be applied on next search.");
    }
}
