/*
 * One click listener class serves three handlers, chosen by $r8$classId. An id of 0 passes a
 * FeatureModuleInfo to FeatureListAdapter.ViewHolder.onToggleStatic, while 1 and every other value
 * call two different handlers of a tracker row holder with a String. Each instance stores a
 * holder, an argument and a row position when it is created, so a click uses the position from
 * bind time, not from click time. The casts happen on every click and must match the id.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.core.FeatureModuleInfo;

public final /* synthetic */ class FeatureListAdapter$ViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RecyclerView.ViewHolder f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ FeatureListAdapter$ViewHolder$$ExternalSyntheticLambda0(RecyclerView.ViewHolder viewHolder, Object argument, int position, int classId) {
        this.$r8$classId = classId;
        this.f$0 = viewHolder;
        this.f$1 = argument;
        this.f$2 = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        int position = this.f$2;
        Object argument = this.f$1;
        RecyclerView.ViewHolder viewHolder = this.f$0;
        switch (classId) {
            case 0:
                FeatureListAdapter.ViewHolder.onToggleStatic((FeatureListAdapter.ViewHolder) viewHolder, (FeatureModuleInfo) argument, position, view);
                return;
            case 1:
                TransferListTrackerAdapter.ViewHolder.$r8$lambda$lkRmcx8B9434ePCa6FdYIbXYdBA((TransferListTrackerAdapter.ViewHolder) viewHolder, (String) argument, position, view);
                return;
            default:
                TransferListTrackerAdapter.ViewHolder.$r8$lambda$csy9HqMyctcyGFtCoURhoRXNu0Y((TransferListTrackerAdapter.ViewHolder) viewHolder, (String) argument, position, view);
                return;
        }
    }
}
