/*
 * Fills the about screen from a view binding: the app's version name, the device's SDK level and
 * the libtorrent version go into text views, and each credit view opens its web page when tapped.
 * Nothing is kept in fields; every value is read once in onCreate.
 */
package com.draravel.webbiebase.gui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.ActivityAboutBinding;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.LibTorrent;

/**
 * The app's version and build, and the projects it is built on, each linking to its site.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityAboutToolbar);
        String version;
        try {
            // Flags 0 asks the package manager for basic package info only, which is enough to
            // read versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the build line shows an empty version instead of
            // onCreate failing.
            version = "";
        }
        binding.fragmentAboutBuild.setText(getString(R.string.about_build, version));
        binding.fragmentAboutSdk.setText(getString(R.string.about_sdk, Build.VERSION.SDK_INT));
        binding.fragmentAboutJlibtorrentVersion.setText(getString(R.string.about_jlibtorrent, libtorrentVersion()));
        // The product view and the contact view both open the same store address from UIUtils.
        link(binding.fragmentAboutProductLink, UIUtils.getStoreURI());
        link(binding.fragmentAboutContactUs, UIUtils.getStoreURI());
        link(binding.fragmentAboutFrostwireLink, "https://github.com/frostwire/frostwire-jlibtorrent");
        link(binding.fragmentAboutLibtorrentLink, "https://www.libtorrent.org");
        link(binding.fragmentAboutGoogleLink, "https://fonts.google.com/icons");
        link(binding.fragmentAboutPexels, "https://www.pexels.com");
        link(binding.fragmentAboutCcLink, "https://creativecommons.org/licenses/by/4.0/");
        // The people behind the app have no page to link here.
        binding.fragmentAboutDeveloperLink.setVisibility(View.GONE);
        binding.fragmentAboutDesignerLink.setVisibility(View.GONE);
    }

    /**
     * The libtorrent version the engine runs; empty when its native library is not loaded.
     */
    private static String libtorrentVersion() {
        // Throwable is caught rather than Exception because a native library that fails to load
        // raises an Error, such as UnsatisfiedLinkError, which an Exception catch would let
        // through.
        try {
            return LibTorrent.version();
        } catch (Throwable e) {
            return "";
        }
    }

    private void link(View view, String url) {
        // The address is parsed only when the view is tapped, and each tap builds a new
        // ACTION_VIEW intent.
        view.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                UIUtils.showShortMessage(this, "Please enable a WEB browser.");
            }
        });
    }
}
