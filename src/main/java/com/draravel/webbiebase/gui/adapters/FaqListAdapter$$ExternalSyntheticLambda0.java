/*
 * One View.OnClickListener class serves three click handlers, and the integer given at
 * construction chooses which one runs. An id of 0 opens an FAQ link through
 * FaqListAdapter.handleLinkClick, 1 calls an achievement row handler, and any other value calls a
 * transfer row handler. f$0 and f$1 hold the target and its argument as plain Objects and are cast
 * on each click.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.View;

import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;

public final /* synthetic */ class FaqListAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ FaqListAdapter$$ExternalSyntheticLambda0(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        Object argument = this.f$1;
        Object target = this.f$0;
        // The casts throw ClassCastException unless target and argument have the types that match
        // the id, so all three must be passed together consistently; any id other than 0 or 1
        // falls through to the transfer handler.
        switch (classId) {
            case 0:
                FaqListAdapter.handleLinkClick(view, (FaqListAdapter) target, (String) argument);
                return;
            case 1:
                AchievementListAdapter.ViewHolder.$r8$lambda$ppMaL_1rw9Fi3uELJVQD0_esHEY((AchievementListAdapter.ViewHolder) target, (AchievementsInfo) argument, view);
                return;
            default:
                TransferListAdapter.ViewHolder.$r8$lambda$sjFBo8ruf9SyCZo7TzIOtYUk_aA((TransferListAdapter.ViewHolder) target, (BittorrentDownload) argument, view);
                return;
        }
    }
}
