/*
 * One click listener class serves two row types: $r8$classId 0 toggles an FAQ row's details
 * through FaqListAdapter.ViewHolder.toggleDetailsStatic, and any other value calls a subscription
 * row handler. The holder is stored as a plain RecyclerView.ViewHolder and cast on each click, so
 * its type must match the id it was built with.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final /* synthetic */ class FaqListAdapter$ViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RecyclerView.ViewHolder f$0;

    public /* synthetic */ FaqListAdapter$ViewHolder$$ExternalSyntheticLambda0(RecyclerView.ViewHolder viewHolder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        RecyclerView.ViewHolder viewHolder = this.f$0;
        switch (classId) {
            case 0:
                FaqListAdapter.ViewHolder.toggleDetailsStatic((FaqListAdapter.ViewHolder) viewHolder, view);
                return;
            default:
                SubscriptionListAdapter.ViewHolder.$r8$lambda$xbeFRkDNIDqasxg99imsGLn_Duk((SubscriptionListAdapter.ViewHolder) viewHolder, view);
                return;
        }
    }
}
