/*
 * Routes a checked-state change to one of two handlers chosen by the id given at construction. Id
 * 0 stores the inverse of the checkbox state as the stream-guide preference on the MISC handler
 * thread, matching the checkbox listener in StreamGuideDialog. Any other id forwards the button
 * and its state to AddTransferDetailsFragment.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.widget.CompoundButton;

import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.gui.fragments.addTransfer.AddTransferDetailsFragment;

public final class StreamGuideDialog$$ExternalSyntheticLambda1 implements CompoundButton.OnCheckedChangeListener {
    public final int $r8$classId;

    public StreamGuideDialog$$ExternalSyntheticLambda1(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.$r8$classId) {
            case 0:
                SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC,
                        () -> ConfigurationManager.instance().setBoolean("webbie.prefs.core.show_stream_guide", !isChecked));
                return;
            default:
                AddTransferDetailsFragment.$r8$lambda$8OVcfgebF6r1SdmvpViQwcjkMzs(compoundButton, isChecked);
                return;
        }
    }
}
