/*
 * Runs the first-run pages held in a ViewFlipper and records when the wizard is over. Each page
 * reports whether it is complete, which enables or disables the Next button. next asks for the
 * permission tied to the page index (storage on page 0, notifications on page 1), lets the page
 * finish, and flips forward if the page has a next one. The granted marks are refreshed after
 * every page change, after the notification request returns, and on each resume. finish is
 * overridden, so every way out sets WIZARD_DONE.
 */
package com.draravel.webbiebase.gui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.databinding.ActivityWizardBinding;
import com.draravel.webbiebase.gui.adapters.WizardPageView;
import com.draravel.webbiebase.gui.utils.DangerousPermissionsChecker;

/**
 * The first-run wizard: the storage page, then (from Android 13) the notifications page. Each page
 * asks for its permission when the user goes on from it; the last page closes the wizard, which is
 * not shown again.
 */
public class WizardActivity extends AppCompatActivity {

    /**
     * Preference key that finish sets to true.
     */
    public static final String WIZARD_DONE = "webbie.prefs.gui.initial_settings_complete";

    private ActivityWizardBinding binding;
    private DangerousPermissionsChecker permissionsChecker;
    private ActivityResultLauncher<String> notificationPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWizardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityWizardToolbar);
        permissionsChecker = new DangerousPermissionsChecker(this);
        // Whatever the answer, only the granted marks are refreshed. The page does not change
        // here.
        notificationPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> showPermissions());
        // Every child of the flipper is cast to WizardPageView, so the layout must hold only such
        // pages. Any page's completeness report toggles the shared Next button.
        for (int i = 0; i < binding.activityWizardViewFlipper.getChildCount(); i++) {
            ((WizardPageView) binding.activityWizardViewFlipper.getChildAt(i))
                    .setOnCompleteListener((page, complete) -> binding.activityWizardButtonNext.setEnabled(complete));
        }
        binding.activityWizardButtonNext.setOnClickListener(v -> next());
        binding.activityWizardButtonPrevious.setOnClickListener(v -> {
            binding.activityWizardViewFlipper.showPrevious();
            showPage();
        });
        // Skipping goes through the overridden finish, so it also marks the wizard as done.
        binding.activityWizardButtonSkip.setOnClickListener(v -> finish());
        showPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Storage access may have been granted in another screen while this one was paused, so the
        // marks are checked again.
        showPermissions();
    }

    private WizardPageView currentPage() {
        return (WizardPageView) binding.activityWizardViewFlipper.getCurrentView();
    }

    private void showPage() {
        WizardPageView page = currentPage();
        int index = binding.activityWizardViewFlipper.getDisplayedChild();
        // Previous shows only past the first page, and only when the page allows it. INVISIBLE
        // keeps the button's space, so the layout does not shift.
        binding.activityWizardButtonPrevious.setVisibility(index > 0 && page.hasPrevious() ? View.VISIBLE : View.INVISIBLE);
        // The last page's button reads done. On a page with no next, next() flips nothing.
        binding.activityWizardButtonNext.setText(page.hasNext() ? R.string.wizard_next : R.string.wizard_done);
        page.load();
        showPermissions();
    }

    private void next() {
        WizardPageView page = currentPage();
        // Which permission is asked for depends on the page index. Only the request is started and
        // the code below still runs, so the pages move on without waiting for the answer.
        if (binding.activityWizardViewFlipper.getDisplayedChild() == 0 && permissionsChecker.storageAccessDenied()) {
            permissionsChecker.requestStoragePermissionDialog();
        } else if (binding.activityWizardViewFlipper.getDisplayedChild() == 1 && !notificationsGranted()) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        page.finish();
        if (page.hasNext()) {
            binding.activityWizardViewFlipper.showNext();
            showPage();
        }
    }

    private boolean notificationsGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void showPermissions() {
        // Looked up by id on each call, since the marks sit inside the pages rather than in the
        // binding.
        View storage = findViewById(R.id.wizard_permission_granted_storage);
        View notifications = findViewById(R.id.wizard_permission_granted_notification);
        storage.setVisibility(permissionsChecker.storageAccessDenied() ? View.GONE : View.VISIBLE);
        notifications.setVisibility(notificationsGranted() ? View.VISIBLE : View.GONE);
    }

    /**
     * However it is left (done or skipped), the wizard is over for good.
     */
    @Override
    public void finish() {
        ConfigurationManager.instance().setBoolean(WIZARD_DONE, true);
        super.finish();
    }
}
