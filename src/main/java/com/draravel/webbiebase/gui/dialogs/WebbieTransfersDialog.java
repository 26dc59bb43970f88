/*
 * Asks how to download a search result through three clickable rows, each wired to a
 * DialogListener that maps its action code to a DialogInterface button, performs that click on the
 * dialog and then dismisses it. The result's name and size arrive as a serialized SearchResultData
 * under the argument key search_result_data, so arguments must be set before the dialog is shown.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.search.FileSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.webbie.WebbieSearchResult;
import com.draravel.webbiebase.gui.adapters.ClickAdapter;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class WebbieTransfersDialog extends AbstractDialog {

    public static final String TAG = AbstractDialog.getSuggestedTAG(WebbieTransfersDialog.class);

    public static WeakReference<WebbieSearchResult> srRef;

    /**
     * Serializable snapshot of a result's display name and size, so it can travel in the dialog's
     * argument Bundle instead of the result itself.
     */
    private static final class SearchResultData implements Serializable {

        private final String displayName;
        private final double size;

        public SearchResultData(FileSearchResult sr) {
            this.displayName = sr.getDisplayName();
            this.size = sr.getSize();
        }

        public double getSize() {
            return size;
        }
    }

    public WebbieTransfersDialog() {
        super(2131558497);
    }

    /**
     * Expects arguments holding a SearchResultData under search_result_data; without arguments, or
     * with nothing under that key, reading them or the size throws.
     */
    @Override
    protected void initComponents(final Dialog dlg, final Bundle savedInstanceState) {

        // get search result from parameters
        final SearchResultData data = (SearchResultData) this.getArguments().getSerializable("search_result_data");

        dlg.setContentView(2131558497);

        final TextView title = findView(dlg, R.id.dialog_default_webbie_title);
        title.setText("Download As");
        final Context context = dlg.getContext();
        if (data.getSize() > 0) {
            UIUtils.getBytesInHuman(data.getSize());
        } else {
            context.getString(2131952411);
        }

        // Action codes: 1 for the HTTP row maps to BUTTON_POSITIVE, 0 for the torrent row to
        // BUTTON_NEUTRAL, and -1 for the no row to BUTTON_NEGATIVE.
        DialogListener listenerYesHttp = new DialogListener(this, 1);
        DialogListener listenerYesTorrent = new DialogListener(this, 0);
        DialogListener listenerNo = new DialogListener(this, -1);
        ((LinearLayout) findView(dlg, R.id.dialog_default_webbie_button_yes_http)).setOnClickListener(listenerYesHttp);
        ((LinearLayout) findView(dlg, R.id.dialog_default_webbie_button_yes_torrent)).setOnClickListener(listenerYesTorrent);
        ((LinearLayout) findView(dlg, R.id.dialog_default_webbie_button_no)).setOnClickListener(listenerNo);
    }

    private static final class DialogListener extends ClickAdapter<WebbieTransfersDialog> {

        private final int action;

        public DialogListener(WebbieTransfersDialog dlg, int action) {
            super(dlg);
            this.action = action;
        }

        /**
         * Any other action value performs no click, but the dialog is still dismissed.
         */
        @Override
        public void onClick(WebbieTransfersDialog master, View v) {
            switch (action) {
                case 0:
                    master.performDialogClick(DialogInterface.BUTTON_NEUTRAL);
                    break;
                case 1:
                    master.performDialogClick(DialogInterface.BUTTON_POSITIVE);
                    break;
                case -1:
                    master.performDialogClick(DialogInterface.BUTTON_NEGATIVE);
                    break;
            }
            // A throwable from dismiss is swallowed, so a failed dismissal does not propagate out
            // of the click handler.
            try {
                master.dismiss();
            } catch (Throwable e) { /**/ }
        }
    }
}
