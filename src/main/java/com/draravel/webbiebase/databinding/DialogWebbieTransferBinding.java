/*
 * Holds typed, non-null references to the views of a dialog with a title text and three clickable
 * LinearLayout rows, rooted at a LinearLayout that getRoot returns to meet the ViewBinding
 * contract.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWebbieTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three choice rows are plain LinearLayouts rather than buttons, so click listeners go on
     * the layouts themselves.
     */
    @NonNull
    public final LinearLayout dialogDefaultWebbieButtonNo;

    @NonNull
    public final LinearLayout dialogDefaultWebbieButtonYesHttp;

    @NonNull
    public final LinearLayout dialogDefaultWebbieButtonYesTorrent;

    @NonNull
    public final TextView dialogDefaultWebbieTitle;

    /**
     * Private, so only code in this class can build a binding; it copies each view into its final
     * field without further checks.
     */
    private DialogWebbieTransferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogDefaultWebbieButtonNo, @NonNull LinearLayout dialogDefaultWebbieButtonYesHttp, @NonNull LinearLayout dialogDefaultWebbieButtonYesTorrent, @NonNull TextView dialogDefaultWebbieTitle) {
        this.rootView = rootView;
        this.dialogDefaultWebbieButtonNo=dialogDefaultWebbieButtonNo;
        this.dialogDefaultWebbieButtonYesHttp=dialogDefaultWebbieButtonYesHttp;
        this.dialogDefaultWebbieButtonYesTorrent=dialogDefaultWebbieButtonYesTorrent;
        this.dialogDefaultWebbieTitle=dialogDefaultWebbieTitle;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers get the layout without
     * a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
