package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.draravel.webbiebase.R;

/**
 * A question with yes and no buttons; the answer goes to the OnDialogClickListener as
 * BUTTON_POSITIVE or BUTTON_NEGATIVE, with the tag the dialog was made with.
 */
public class YesNoDialog extends AbstractDialog {

    private static final String ARG_TAG = "tag";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public YesNoDialog() {
        super(R.layout.dialog_default);
    }

    /**
     * flags is kept for the callers' signature; this dialog has no variants.
     */
    public static YesNoDialog newInstance(String tag, int titleId, int messageId, byte flags) {
        YesNoDialog dialog = new YesNoDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        args.putInt(ARG_TITLE, titleId);
        args.putInt(ARG_MESSAGE, messageId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, requireArguments().getString(ARG_TAG));
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TextView title = findView(dialog, R.id.dialog_default_title);
        title.setText(args.getInt(ARG_TITLE));
        TextView text = findView(dialog, R.id.dialog_default_text);
        text.setText(args.getInt(ARG_MESSAGE));
        findView(dialog, R.id.dialog_default_button_yes).setOnClickListener(v -> answer(DialogInterface.BUTTON_POSITIVE));
        findView(dialog, R.id.dialog_default_button_no).setOnClickListener(v -> answer(DialogInterface.BUTTON_NEGATIVE));
    }

    private void answer(int which) {
        dismiss();
        performDialogClick(which);
    }
}
