/*
 * Lets the user turn the local streaming server on or off from the player screen and hand out
 * links to the current media and, when present, its subtitles. initComponents builds the server
 * URIs, reads whether the server runs, stops it if no stream URI could be built, and sets the
 * switch and link buttons to match. The switch listener then starts or stops the server and
 * toggles those buttons together with the player's broadcast icon. The listener is attached last,
 * after every view field it uses is set; dismissing the dialog ends local discovery and resumes
 * playback.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.player.ExoAdapter;
import com.draravel.webbiebase.globalUtils.server.ServerInstance;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.services.LocalDiscoveryService;
import com.draravel.webbiebase.gui.utils.UIUtils;

public class BroadcastDialog extends AbstractDialog {

    private View shareLink;
    private View streamLink;
    private View subsLink;
    /**
     * Server state read when the dialog opens; it sets the initial switch position and which link
     * buttons are enabled, and the switch listener does not update it.
     */
    private boolean serverAlive;
    /**
     * Null when no server URI could be built for the playback asset; both the switch listener and
     * checkServerConnection key off that null.
     */
    private String serverStreamUri;
    private PlayerActivity activity;
    private String subtitleUri;
    private String playbackUri;

    private static final Logger LOG = Logger.getLogger(BroadcastDialog.class);

    public BroadcastDialog() {
        super(R.layout.dialog_broadcast);
    }

    public BroadcastDialog(PlayerActivity activity, String playbackUri, String subtitleUri) {
        super(R.layout.dialog_broadcast);
        this.activity = activity;
        this.playbackUri = playbackUri;
        this.subtitleUri = subtitleUri;
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        View closeButton = findView(dialog, R.id.dialog_broadcast_close);
        closeButton.setOnClickListener(v -> dismissDialog(dialog, v));
        serverStreamUri = ServerInstance.getServerUriForAsset(activity, 0, playbackUri);
        serverAlive = ServerInstance.instance().isAlive();
        // Other devices' servers on the local network are looked for while broadcasting is set up.
        LocalDiscoveryService.start(activity);
        // Called after both fields above are set, since it compares them; it may turn serverAlive
        // false before the buttons read it.
        checkServerConnection();

        // subsLink is only looked up and shown when a subtitle URI exists, so each later use of it
        // sits behind the same null check.
        if (subtitleUri != null) {
            String serverSubUri = ServerInstance.getServerUriForAsset(activity, 0,
                    subtitleUri);
            subsLink = findView(dialog, R.id.dialog_broadcast_copy_subs);
            subsLink.setVisibility(View.VISIBLE);
            subsLink.setEnabled(serverAlive);
            subsLink.setOnClickListener(v -> copySubtitleLink(serverSubUri, v));
        }

        streamLink = findView(dialog, R.id.dialog_broadcast_copy_stream);
        streamLink.setEnabled(serverAlive);
        streamLink.setOnClickListener(v -> UIUtils.copyToClipBoard(activity, serverStreamUri));

        shareLink = findView(dialog, R.id.dialog_broadcast_share);
        shareLink.setEnabled(serverAlive);
        // Sends the stream URI with a short invitation through the system share chooser, then
        // closes this dialog.
        shareLink.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Webbie: Torrent Downloader");
            sendIntent.putExtra(Intent.EXTRA_TEXT, serverStreamUri + "\n\nJoin my session on Webbie.\n" +
                    "Paste this link in your browser and enjoy.");
            activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
            dismiss();
        });

        SwitchMaterial broadcastSwitch = findView(dialog, R.id.dialog_broadcast_switch);
        // The switch is set before its listener is attached, so this initial position starts or
        // stops nothing.
        broadcastSwitch.setChecked(serverAlive);
        broadcastSwitch.setOnCheckedChangeListener(getCheckedChangeListener(broadcastSwitch));
    }

    private CompoundButton.OnCheckedChangeListener getCheckedChangeListener(SwitchMaterial broadcastSwitch) {
        final CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            // With no stream URI the switch is pushed back off; that call re-enters this listener
            // with false, takes this branch again and, the switch being already off, causes no
            // further call.
            if (serverStreamUri == null) {
                UIUtils.showShortMessage(getContext(), R.string.please_connect_to_wifi);
                buttonView.setChecked(false);
                return;
            }

            UIUtils.showShortMessage(getContext(), "Broadcast " + (isChecked ? "enabled" : "disabled"));
            // Detach the listener while updating the state, then reattach it
            broadcastSwitch.setOnCheckedChangeListener(null);

            buttonView.setChecked(isChecked);

            // Turning on starts the server for the player activity and enables every link button;
            // turning off stops it and disables them, keeping buttons and icon in step with the
            // server.
            if (isChecked) {
                ServerInstance.instance().start(activity);
                activity.toggleBroadcastIcon(true);
                streamLink.setEnabled(true);
                shareLink.setEnabled(true);
                if (subtitleUri != null) subsLink.setEnabled(true);
            } else {
                ServerInstance.stop();
                activity.toggleBroadcastIcon(false);
                streamLink.setEnabled(false);
                shareLink.setEnabled(false);
                if (subtitleUri != null) subsLink.setEnabled(false);
            }

            // A fresh listener from this same method is attached; it reads the same fields, so the
            // next toggle behaves the same.
            broadcastSwitch.setOnCheckedChangeListener(getCheckedChangeListener(broadcastSwitch));
        };

        return listener;
    }

    private void checkServerConnection() {
        // A running server with no stream URI is stopped so that the switch, buttons and player
        // icon all open showing broadcasting as off.
        if (serverStreamUri == null && serverAlive) {
            ServerInstance.stop();
            serverAlive = false;
            activity.toggleBroadcastIcon(false);
        }
    }

    private void copySubtitleLink(String subLink, View v) {
        UIUtils.copyToClipBoard(activity, subLink);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static BroadcastDialog newInstance(PlayerActivity activity, String playbackUri, String subtitleUri) {
        return new BroadcastDialog(activity, playbackUri, subtitleUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The system bars are hidden only once the dialog and its window exist; a swipe shows them
        // briefly.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The look for other devices' servers ends with the dialog.
        LocalDiscoveryService.tearDown();
        // After discovery stops, the player is asked to resume playback.
        ExoAdapter.instance().resumePlaybackExternally();
    }
}
