/*
 * Shows every FaqInfo value as a list through FaqListAdapter, and sends the contact button to the
 * adapter's static link handler along with the store address.
 */
package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.core.FaqInfo;
import com.draravel.webbiebase.databinding.ActivityFaqBinding;
import com.draravel.webbiebase.gui.adapters.FaqListAdapter;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.Arrays;

/**
 * The questions people ask (FaqInfo), each opening to its answer, and a way to reach us.
 */
public class FaqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFaqBinding binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityFaqToolbar);
        FaqListAdapter adapter = new FaqListAdapter(this);
        binding.activityFaqList.setAdapter(adapter);
        // values() gives the constants in the enum's declaration order, which is the order the
        // questions appear in.
        adapter.submitList(Arrays.asList(FaqInfo.values()));
        // The click passes the clicked view, the adapter and the store URI from UIUtils to
        // FaqListAdapter's static handler.
        binding.activityFaqConnect.setOnClickListener(v -> FaqListAdapter.handleLinkClick(v, adapter, UIUtils.getStoreURI()));
    }
}
