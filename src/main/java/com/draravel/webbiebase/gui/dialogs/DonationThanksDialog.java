/*
 * Shows a fixed thank-you layout whose single close button dismisses the dialog.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.draravel.webbiebase.R;

public class DonationThanksDialog extends AbstractDialog {

    public static final String TAG = getSuggestedTAG(DonationThanksDialog.class);

    public DonationThanksDialog() {
        super(R.layout.dialog_donation_thanks);
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        // The content view is set to the same layout the constructor passes on before the close
        // button is looked up in it.
        dialog.setContentView(R.layout.dialog_donation_thanks);
        View closeButton = findView(dialog, R.id.dialog_donation_close);
        closeButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static DonationThanksDialog newInstance() {
        return new DonationThanksDialog();
    }
}
