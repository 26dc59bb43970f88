/*
 * Lists every FeatureModuleInfo value through FeatureListAdapter. It also owns the launcher for
 * the store's download-confirmation request, which other code reaches through
 * getDownloadConfirmationLauncher. The launcher is registered in onCreate, so the getter returns
 * null before that.
 */
package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.core.FeatureModuleInfo;
import com.draravel.webbiebase.databinding.ActivityFeatureBinding;
import com.draravel.webbiebase.gui.adapters.FeatureListAdapter;

import java.util.Arrays;

/**
 * The feature modules (FeatureModuleInfo), each installed or removed with its switch.
 */
public class FeatureActivity extends AppCompatActivity {

    private ActivityResultLauncher<IntentSenderRequest> downloadConfirmationLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeatureBinding binding = ActivityFeatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityFeatureToolbar);
        // Registered during onCreate because registerForActivityResult must be called before the
        // activity is started; the callback does nothing with the result.
        downloadConfirmationLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        });
        FeatureListAdapter adapter = new FeatureListAdapter(this);
        binding.activityFeatureList.setAdapter(adapter);
        adapter.submitList(Arrays.asList(FeatureModuleInfo.values()));
    }

    /**
     * Where the store's request to confirm a large download is shown.
     */
    public ActivityResultLauncher<IntentSenderRequest> getDownloadConfirmationLauncher() {
        // Null until onCreate has run.
        return downloadConfirmationLauncher;
    }
}
