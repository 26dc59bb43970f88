/*
 * Builds the dashboard tab: two transfer lists fed by two separately keyed
 * DashboardRecentsViewModel instances, a count of active downloads, shortcut rows to other
 * screens, and a resume-playback list read from the playback history database. The transfer lists
 * are refreshed by onTime, which hands the current TransferManager transfers to both view models;
 * their LiveData then pushes new lists into the adapters. onTime runs on resume, when the tab is
 * shown, and on each tick of a TimerService subscription that is taken in onResume and released in
 * onPause.
 */
package com.draravel.webbiebase.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.database.viewmodel.DashboardRecentsViewModel;
import com.draravel.webbiebase.databinding.FragmentDashboardBinding;
import com.draravel.webbiebase.databinding.ViewListItemFeatureBinding;
import com.draravel.webbiebase.gui.activities.AchievementsActivity;
import com.draravel.webbiebase.gui.activities.DonateActivity;
import com.draravel.webbiebase.gui.activities.FaqActivity;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.activities.PlaybackHistoryActivity;
import com.draravel.webbiebase.gui.adapters.PlaybackHistoryAdapter;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.repository.PlaybackHistoryRepository;
import com.draravel.webbiebase.gui.activities.SubscriptionActivity;
import com.draravel.webbiebase.databinding.ViewHeaderDashboardBinding;
import com.draravel.webbiebase.gui.adapters.DashboardRecentsAdapter;
import com.draravel.webbiebase.gui.dialogs.AddTorrentDialog;
import com.draravel.webbiebase.gui.dialogs.WebSearchSelectionDialog;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.views.TimerObserver;
import com.draravel.webbiebase.gui.views.TimerService;
import com.draravel.webbiebase.gui.views.TimerSubscription;


/**
 * The dashboard tab: the downloads under way, the latest transfers, and adding a torrent.
 */
public class DashboardFragment extends AbstractFragment implements MainFragment, TimerObserver {

    /**
     * Null until initComponents binds the view; onTime returns early while it is null, so a
     * refresh that comes before the view exists does nothing.
     */
    private FragmentDashboardBinding binding;
    private DashboardRecentsViewModel activeViewModel;
    private DashboardRecentsViewModel recentsViewModel;
    private TimerSubscription subscription;
    public DashboardFragment() {
        super(R.layout.fragment_dashboard);
    }

    private void showTransfers() {
        ((MainActivity) requireActivity()).showTransfers();
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.bind(view);
        // Both view models have the same class and are kept apart only by the keys "active" and
        // "recents"; without distinct keys ViewModelProvider would return one shared instance, and
        // both lists would show the same data.
        activeViewModel = new ViewModelProvider(this).get("active", DashboardRecentsViewModel.class);
        recentsViewModel = new ViewModelProvider(this).get("recents", DashboardRecentsViewModel.class);
        // Both adapters get the same callbacks: showTransfers, which switches MainActivity to the
        // transfers tab, and this fragment's onTime.
        DashboardRecentsAdapter activeAdapter = new DashboardRecentsAdapter(this::showTransfers, this::onTime);
        DashboardRecentsAdapter recentsAdapter = new DashboardRecentsAdapter(this::showTransfers, this::onTime);
        binding.dashboardActiveList.setAdapter(activeAdapter);
        binding.dashboardRecentList.setAdapter(recentsAdapter);
        // The count label follows the size of each active list delivered; for example, a list of
        // three items formats active_downloads with 3.
        activeViewModel.getLatestTransferDetails().observe(getViewLifecycleOwner(), items -> {
            activeAdapter.submitList(items);
            binding.dashboardActiveCount.setText(getString(R.string.active_downloads, items.size()));
        });
        recentsViewModel.getLatestTransferDetails().observe(getViewLifecycleOwner(), recentsAdapter::submitList);
        // Gives the label a value of 0 before the active LiveData has delivered its first list.
        binding.dashboardActiveCount.setText(getString(R.string.active_downloads, 0));
        binding.dashboardAddTorrent.setOnClickListener(v -> new AddTorrentDialog().show(getParentFragmentManager()));
        // The typed text goes to MainActivity.showSearch exactly as entered, including an empty
        // string.
        binding.dashboardSearchButton.setOnClickListener(v -> ((MainActivity) requireActivity()).showSearch(binding.dashboardDownloadTerm.getText().toString()));
        feature(binding.dashboardFeatureGuide, R.string.faq, R.string.dashboard_faq_subtext, R.drawable.icon_file, FaqActivity.class);
        feature(binding.dashboardAchievementsContainer, R.string.achievements, R.string.dashboard_achievements_subtext, R.drawable.icon_achievement_gold, AchievementsActivity.class);
        feature(binding.dashboardSupportUs, R.string.support_us, R.string.dashboard_support_subtext, R.drawable.icon_bold_globe, DonateActivity.class);
        // The referral card is always hidden on this screen.
        binding.dashboardReferral.getRoot().setVisibility(View.GONE);
        PlaybackHistoryAdapter resumeAdapter = new PlaybackHistoryAdapter(requireContext());
        binding.dashboardPlaybackList.setAdapter(resumeAdapter);
        // The resume list is hidden when it has no rows or when the user has pressed hide; the
        // flag is checked here so that later database updates do not show it again.
        new PlaybackHistoryRepository(WebbieDatabase.getDatabase(requireContext()).playbackHistoryDao())
                .getAllForResumptionLiveData().observe(getViewLifecycleOwner(), items -> {
                    resumeAdapter.setItems(items);
                    binding.dashboardPlaybackContainer.setVisibility(items.isEmpty() || resumeHidden ? View.GONE : View.VISIBLE);
                });
        // Hiding sets the flag first, so the next emission from the playback history LiveData
        // keeps the container hidden.
        binding.dashboardPlaybackHide.setOnClickListener(v -> {
            resumeHidden = true;
            binding.dashboardPlaybackContainer.setVisibility(View.GONE);
        });
        binding.dashboardPlaybackHistory.setOnClickListener(v -> startActivity(new Intent(requireContext(), PlaybackHistoryActivity.class)));
        binding.dashboardFeatures.setVisibility(View.VISIBLE);
        binding.dashboardSelectSearch.setOnClickListener(v -> WebSearchSelectionDialog.newInstance(null).show(getParentFragmentManager()));
        binding.dashboardRecentsShortcut.setOnClickListener(v -> showTransfers());
    }

    /**
     * Downloading transfers, then the five latest of all.
     */
    @Override
    public void onTime() {
        if (binding == null) {
            return;
        }
        // Both models receive the same transfer list; only the second argument differs, 0 for the
        // active list and -1 for the recents list.
        activeViewModel.updateRecentsData(TransferManager.instance().getTransfers(), 0);
        recentsViewModel.updateRecentsData(TransferManager.instance().getTransfers(), -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes at once instead of waiting for the first timer tick.
        onTime();
        // The subscription is replaced on every resume and released on every pause, so the timer
        // only drives onTime while the fragment is in the foreground.
        subscription = TimerService.subscribe(this, 1);
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    /**
     * Lives only as long as this fragment instance and is not saved to the Bundle, so a recreated
     * fragment shows the resume list again.
     */
    private boolean resumeHidden;

    /**
     * Fills one feature row with its title, subtext and icon, hides its progress indicator, and
     * makes a tap on the row start the given activity.
     */
    private void feature(ViewListItemFeatureBinding entry, int title, int subtext, int icon, Class<?> screen) {
        entry.featureTitle.setText(title);
        entry.featureSubtext.setText(subtext);
        entry.featureIcon.setImageResource(icon);
        entry.featureProgress.setVisibility(View.GONE);
        entry.getRoot().setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
    }

    @Override
    public View getHeader(Activity activity) {
        // The subscribe button is shown only while the configuration flag
        // webbie.core.subscription.active is false; the flag is read once, when the header is
        // built.
        ViewHeaderDashboardBinding header = ViewHeaderDashboardBinding.inflate(activity.getLayoutInflater());
        header.dashboardHeaderTitle.setText(R.string.dashboard);
        boolean subscribed = ConfigurationManager.instance().getBoolean("webbie.core.subscription.active");
        header.dashboardHeaderSubscribe.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        header.dashboardHeaderSubscribe.setOnClickListener(v -> activity.startActivity(new Intent(activity, SubscriptionActivity.class)));
        return header.getRoot();
    }

    @Override
    public void onShow() {
        onTime();
    }
}
