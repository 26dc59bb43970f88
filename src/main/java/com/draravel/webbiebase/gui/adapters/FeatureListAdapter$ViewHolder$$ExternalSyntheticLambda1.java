/*
 * This Runnable refreshes a feature row through FeatureListAdapter.ViewHolder. An id of 0 calls
 * showInstallSuccessStatic, which shows the install message and then notifies the item; any other
 * value calls refreshItemStatic, which only notifies it. The holder and position are fixed at
 * construction.
 */
package com.draravel.webbiebase.gui.adapters;

public final /* synthetic */ class FeatureListAdapter$ViewHolder$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FeatureListAdapter.ViewHolder f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ FeatureListAdapter$ViewHolder$$ExternalSyntheticLambda1(FeatureListAdapter.ViewHolder viewHolder, int position, int classId) {
        this.$r8$classId = classId;
        this.f$0 = viewHolder;
        this.f$1 = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.$r8$classId;
        int position = this.f$1;
        FeatureListAdapter.ViewHolder viewHolder = this.f$0;
        switch (classId) {
            case 0:
                FeatureListAdapter.ViewHolder.showInstallSuccessStatic(viewHolder, position);
                return;
            default:
                FeatureListAdapter.ViewHolder.refreshItemStatic(viewHolder, position);
                return;
        }
    }
}
