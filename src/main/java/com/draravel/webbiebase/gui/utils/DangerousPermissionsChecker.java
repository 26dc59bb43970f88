package com.draravel.webbiebase.gui.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.dialogs.StoragePermissionDialog;

import java.lang.ref.WeakReference;

/**
 * Whether the app may write to shared storage (its data folder), and the request for that access:
 * all-files access from Android 11, the storage permission before.
 */
public final class DangerousPermissionsChecker {

    private final WeakReference<AppCompatActivity> activityRef;
    private final ActivityResultLauncher<Intent> manageStorageLauncher;

    /**
     * Must be made before the activity is started, as it registers for an activity result.
     */
    public DangerousPermissionsChecker(AppCompatActivity activity) {
        this.activityRef = Ref.weak(activity);
        this.manageStorageLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new DownloadCallback(this, activity));
    }

    public boolean storageAccessDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return !Environment.isExternalStorageManager(Platforms.data());
        }
        AppCompatActivity activity = activityRef.get();
        return activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Explains why access is needed; exit leaves the screen, retry asks the system for it.
     */
    public void requestStoragePermissionDialog() {
        AppCompatActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        StoragePermissionDialog[] dialog = new StoragePermissionDialog[1];
        dialog[0] = StoragePermissionDialog.newInstance(v -> activity.finish(), v -> {
            dialog[0].dismiss();
            requestStorageAccess(activity);
        });
        dialog[0].show(activity.getSupportFragmentManager());
    }

    private void requestStorageAccess(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manageStorageLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * Back from the system's access screen: says whether access was given.
     */
    void onStorageAccessResult(AppCompatActivity activity, ActivityResult result) {
        UIUtils.showShortMessage(activity, storageAccessDenied() ? R.string.storage_access_denied : R.string.storage_access_granted);
    }
}
