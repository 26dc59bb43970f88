/*
 * Supplies the pages of a ViewPager2 on a subscription screen: the page count is the length of the
 * given array, and each page's fragment is requested from the activity by position.
 */
package com.draravel.webbiebase.gui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draravel.webbiebase.gui.activities.SubscriptionActivity;

public class SubscriptionSectionsPagerAdapter extends FragmentStateAdapter {

    String[] fragmentsList;
    SubscriptionActivity activity;

    public SubscriptionSectionsPagerAdapter(FragmentActivity activity, String[] fragments) {
        super(activity);
        this.fragmentsList = fragments;
        // The activity must be a SubscriptionActivity, or this cast throws ClassCastException.
        this.activity = (SubscriptionActivity) activity;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        return activity.getFragmentByPosition(position);
    }

    @Override
    public int getItemCount() {
        return fragmentsList.length;
    }
}
