/*
 * Shows the stream guide. The OK button shows a short hint about the play button and then closes
 * the dialog. The don't-show checkbox writes the inverse of its state to the show-stream-guide
 * preference.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;

public class StreamGuideDialog extends AbstractDialog {

    private final static Logger LOG = Logger.getLogger(StreamGuideDialog.class);
    public StreamGuideDialog() { super(R.layout.dialog_stream_guide); }

    private void onOkClicked(final Dialog dialog, final View v) {
        UIUtils.showShortMessage(getContext(), "Press the play button to stream.");
        dialog.dismiss();
    }

    public static StreamGuideDialog newInstance() {
        return new StreamGuideDialog();
    }

    @Override
    public void initComponents(final Dialog dialog, final Bundle savedInstanceState) {
        // The content is set before findView runs, so both listeners are attached to views in this
        // layout.
        dialog.setContentView(R.layout.dialog_stream_guide);

        findView(dialog, R.id.dialog_stream_guide_ok).setOnClickListener(v -> onOkClicked(dialog, v));

        final CheckBox dontShow = (CheckBox) findView(dialog, R.id.dialog_stream_guide_dont_show);
        // Checking the box stores false and unchecking it stores true. The write is posted to the
        // MISC handler thread rather than run inside the UI callback.
        dontShow.setOnCheckedChangeListener((buttonView, isChecked) -> SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC,
                () -> ConfigurationManager.instance().setBoolean("webbie.prefs.core.show_stream_guide", !isChecked)));
    }
}
