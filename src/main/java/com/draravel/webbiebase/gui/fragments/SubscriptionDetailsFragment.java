/*
 * Fragment that lists subscription plans from the billing wrapper singleton, requested with a
 * prepaid flag passed in its arguments. initComponents reads the flag, builds the adapter and
 * list, then calls refresh. refresh shows an empty-state text when no plans come back. Otherwise
 * it removes entries with a repeated id and submits the rest with a callback that asks the hosting
 * SubscriptionActivity to resize its view pager.
 */
package com.draravel.webbiebase.gui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.SubscriptionActivity;
import com.draravel.webbiebase.gui.adapters.SubscriptionListAdapter;
import com.draravel.webbiebase.gui.helpers.SubscriptionDetails;
import com.draravel.webbiebase.gui.services.BillingClientWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SubscriptionDetailsFragment
    extends AbstractAndroidxFragment {

  private static final Logger LOG = Logger.getLogger(
      SubscriptionDetailsFragment.class);

  private TextView noPlans;
  private RecyclerView list;
  private SubscriptionListAdapter adapter;
  private boolean isPrepaid;

  public SubscriptionDetailsFragment() {
    super(R.layout.fragment_subscription_details);
  }

  /**
   * The flag travels in the arguments bundle, which survives fragment recreation, rather than in a
   * field.
   */
  public static SubscriptionDetailsFragment newInstance(Boolean isPrepaid) {

    Bundle args = new Bundle();
    args.putBoolean("isPrepaid", isPrepaid);
    SubscriptionDetailsFragment fragment = new SubscriptionDetailsFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void initComponents(View rootView, @Nullable Bundle savedInstanceState) {

    // Returns early without a host activity or arguments, because the adapter needs the activity
    // and the flag comes from the arguments.
    if (getActivity() == null || getArguments() == null) {
      return;
    }

    noPlans = rootView.findViewById(R.id.fragment_subscription_details_empty);
    // Defaults to prepaid when the key is absent.
    isPrepaid = getArguments().getBoolean("isPrepaid",
        true);

    adapter = new SubscriptionListAdapter((SubscriptionActivity)
        getActivity(), isPrepaid);
    list = rootView.findViewById(R.id.activity_subscription_list);
    list.setAdapter(adapter);

    refresh();
  }

  public void refresh() {

    List<SubscriptionDetails> subscriptionDetails = BillingClientWrapper.instance()
        .getSubscriptionDetailsList(3, isPrepaid);

    if (subscriptionDetails == null || subscriptionDetails.isEmpty()) {
      noPlans.setVisibility(View.VISIBLE);
      list.setVisibility(View.GONE);
      return;
    }

    // Drop entries whose id was already seen
    HashSet<Object> visitedIds = new HashSet<>();
    List<SubscriptionDetails> displayedSubscriptions = new ArrayList<>();
    // Keeps the first entry per id in the original order; for example, ids A, B, A give A, B.
    for (SubscriptionDetails details : subscriptionDetails) {
      if (visitedIds.contains(details.getId())) {
        continue;
      }

      visitedIds.add(details.getId());
      displayedSubscriptions.add(details);
    }

    noPlans.setVisibility(View.GONE);
    list.setVisibility(View.VISIBLE);
    adapter.submitList(displayedSubscriptions,
        this::updateViewPagerHeight);
  }

  private void updateViewPagerHeight() {
    // Does nothing when detached or when hosted by another activity type.
    if (getActivity() != null) {
      FragmentActivity act = getActivity();
      if (act instanceof SubscriptionActivity) {
        SubscriptionActivity ctx = (SubscriptionActivity) act;
        ctx.updateViewPagerHeight();
      }
    }
  }
}
