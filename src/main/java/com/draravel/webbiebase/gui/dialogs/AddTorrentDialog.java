/*
 * Input dialog for adding a torrent. It fills the field from the clipboard when that fits, rejects
 * a blank entry, and hands the text to AddTransferActivity as the data of a VIEW intent.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.utils.UIUtils;

/**
 * Asks for a magnet link or a .torrent address (the clipboard's, when it holds one) and opens the
 * add-transfer screen with it.
 */
public class AddTorrentDialog extends AbstractDialog {

    public AddTorrentDialog() {
        super(R.layout.dialog_input);
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        TextView title = findView(dialog, R.id.dialog_default_input_title);
        title.setText(R.string.add_torrent);
        EditText input = findView(dialog, R.id.dialog_default_input_text);
        input.setHint(R.string.add_torrent_hint);
        String clip = UIUtils.getFirstClipboardItemText();
        // Only clipboard text that starts with magnet: or ends in .torrent is copied in. For
        // example, text ending in file.torrent is kept, and a plain sentence is not.
        if (clip != null && (clip.startsWith("magnet:") || clip.endsWith(".torrent"))) {
            input.setText(clip);
        }
        TextView cancel = findView(dialog, R.id.dialog_default_input_button_no);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView open = findView(dialog, R.id.dialog_default_input_button_yes);
        open.setText(R.string.ok);
        open.setOnClickListener(v -> {
            String address = input.getText().toString().trim();
            // A blank entry, after trimming, shows a message and keeps the dialog open; any other
            // text is passed on without further checks.
            if (address.isEmpty()) {
                UIUtils.showShortMessage(requireContext(), R.string.invalid_url);
                return;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address), requireContext(), AddTransferActivity.class));
            dismiss();
        });
    }
}
