/*
 * Shows the transfer list through TransfersViewModel: onTime passes the current filter and a
 * comparator built from the sort preferences to updateTransfersData, and the resulting LiveData
 * list reaches show, which fills the adapter, the empty view and the count. onTime runs on resume,
 * when the tab is shown, when the filter tab changes, and on every tick of the TimerService
 * subscription held between onResume and onPause.
 */
package com.draravel.webbiebase.gui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.database.viewmodel.TransfersViewModel;
import com.draravel.webbiebase.databinding.FragmentTransfersBinding;
import com.draravel.webbiebase.databinding.ViewHeaderTransfersBinding;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.gui.adapters.TransferListAdapter;
import com.draravel.webbiebase.gui.dialogs.SortTransfersDialog;
import com.draravel.webbiebase.gui.views.TimerObserver;
import com.draravel.webbiebase.gui.views.TimerService;
import com.draravel.webbiebase.gui.views.TimerSubscription;
import com.google.android.material.tabs.TabLayout;

import java.util.Comparator;
import java.util.List;

/**
 * The transfers tab: every transfer, or those downloading, paused, completed or seeding, in the
 * order chosen in the sort dialog, updated every second.
 */
public class TransfersFragment extends AbstractFragment implements MainFragment, TimerObserver {

    /**
     * Tab positions map to filter values by subtracting one, so this order must stay in step with
     * the filter codes.
     */
    private static final int[] TABS = {R.string.all, R.string.downloading_tab, R.string.paused, R.string.completed, R.string.seeding};

    private FragmentTransfersBinding binding;
    private TransfersViewModel viewModel;
    private TransferListAdapter adapter;
    private TimerSubscription subscription;
    /**
     * The TransfersViewModel filter: -1 all, 0 downloading, 1 paused, 2 completed, 3 seeding.
     */
    private int filter = -1;

    public TransfersFragment() {
        super(R.layout.fragment_transfers);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentTransfersBinding.bind(view);
        // Scoped to this fragment, so the same view model survives view recreation while the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(TransfersViewModel.class);
        adapter = new TransferListAdapter(this);
        binding.fragmentTransfersList.setAdapter(adapter);
        // Observed with the view's lifecycle, so show is never called after the view is destroyed.
        viewModel.getLatestTransferDetails().observe(getViewLifecycleOwner(), this::show);

        TabLayout tabs = binding.fragmentTransfersLayoutTabLayout;
        for (int title : TABS) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, the Paused tab at position 2 sets filter 1, and the All tab at
                // position 0 sets -1.
                filter = tab.getPosition() - 1;
                onTime();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.fragmentTransfersSwipe.selectTabsOnSwipe(tabs);
        binding.fragmentTransfersSort.setOnClickListener(v -> SortTransfersDialog.newInstance().show(getParentFragmentManager()));
    }

    /**
     * By creation time, name or size (sort_transfers_by 0, 1, 2), ascending or descending.
     */
    private static Comparator<Transfer> comparator() {
        ConfigurationManager config = ConfigurationManager.instance();
        Comparator<Transfer> comparator;
        switch (config.getInt("webbie.prefs.core.sort_transfers_by")) {
            case 1:
                comparator = Comparator.comparing(t -> t.getDisplayName().toLowerCase());
                break;
            case 2:
                comparator = Comparator.comparingDouble(Transfer::getSize);
                break;
            default:
                comparator = Comparator.comparing(Transfer::getCreated);
        }
        // Order 0 sorts ascending; any other value reverses the comparator.
        return config.getInt("webbie.prefs.core.sort_transfers_order") == 0 ? comparator : comparator.reversed();
    }

    /**
     * The empty view and count follow the list delivered, for example 0 items shows the empty view
     * and formats transfers_count with 0.
     */
    private void show(List<TransfersViewModel.TransferItemState> items) {
        adapter.submitList(items);
        binding.fragmentTransfersEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.fragmentTransfersCount.setText(getString(R.string.transfers_count, items.size()));
    }

    @Override
    public void onTime() {
        // The view model is null until initComponents has run, so an early call does nothing.
        if (viewModel != null) {
            viewModel.updateTransfersData(filter, -1, comparator());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onTime();
        // The subscription is released in onPause, so ticks only refresh the list while the
        // fragment is in the foreground.
        subscription = TimerService.subscribe(this, 1);
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public View getHeader(Activity activity) {
        return ViewHeaderTransfersBinding.inflate(activity.getLayoutInflater()).getRoot();
    }

    @Override
    public void onShow() {
        onTime();
    }
}
