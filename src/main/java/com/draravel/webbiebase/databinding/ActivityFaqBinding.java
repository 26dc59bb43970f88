/*
 * Inflates activity_faq and gives typed access to its toolbar, header, container, the connect
 * TextView and the RecyclerView list through final fields. inflate creates the tree and hands its
 * root to bind. bind finds each required id below the root and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityFaqConnect;

    @NonNull
    public final LinearLayout activityFaqContainer;

    @NonNull
    public final LinearLayout activityFaqHeader;

    @NonNull
    public final RecyclerView activityFaqList;

    @NonNull
    public final ConstraintLayout activityFaqRoot;

    @NonNull
    public final MaterialToolbar activityFaqToolbar;

    /**
     * Private; bind calls it only after all five lookups return non-null views, so no field is
     * ever null.
     */
    private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activityFaqConnect, @NonNull LinearLayout activityFaqContainer,
            @NonNull LinearLayout activityFaqHeader,
            @NonNull RecyclerView activityFaqList, @NonNull ConstraintLayout activityFaqRoot,
            @NonNull MaterialToolbar activityFaqToolbar) {
        this.rootView = rootView;
        this.activityFaqConnect = activityFaqConnect;
        this.activityFaqContainer = activityFaqContainer;
        this.activityFaqHeader = activityFaqHeader;
        this.activityFaqList = activityFaqList;
        this.activityFaqRoot = activityFaqRoot;
        this.activityFaqToolbar = activityFaqToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the inflater returns the new root itself; that root is what gets
   * added to parent and passed to bind. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the constructor call and lands on the error lines below,
        // with id still set to the failed lookup.
        missingId: {
            id = R.id.activity_faq_connect;
            TextView activityFaqConnect = ViewBindings.findChildViewById(rootView, id);
            if (activityFaqConnect == null) {
                break missingId;
            }

            id = R.id.activity_faq_container;
            LinearLayout activityFaqContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityFaqContainer == null) {
                break missingId;
            }

            id = R.id.activity_faq_header;
            LinearLayout activityFaqHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityFaqHeader == null) {
                break missingId;
            }

            id = R.id.activity_faq_list;
            // Cast to RecyclerView on assignment; a view of another class with this id throws
            // ClassCastException instead of taking the missing-id path.
            RecyclerView activityFaqList = ViewBindings.findChildViewById(rootView, id);
            if (activityFaqList == null) {
                break missingId;
            }

            // The root is bound by cast, since the lookup helper searches only below rootView. A
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout activityFaqRoot = (ConstraintLayout) rootView;

            id = R.id.activity_faq_toolbar;
            MaterialToolbar activityFaqToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityFaqToolbar == null) {
                break missingId;
            }

            return new ActivityFaqBinding((ConstraintLayout) rootView, activityFaqConnect, activityFaqContainer, activityFaqHeader, activityFaqList, activityFaqRoot, activityFaqToolbar);
        }
        // Turns the int in id into a package:type/entry name so the exception text identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
