/*
 * Binds the web search screen layout, R.layout.activity_web_search, to an object with its toolbar,
 * header, container, a create button, a RecyclerView, a text view and one nested binding. inflate
 * inflates the layout and passes its ConstraintLayout root to bind. bind finds each child by ID.
 * One child is handed to ViewListItemSearchSelectionBinding.bind, and the field keeps that call's
 * result, not the view. Any required ID that is not found ends in a NullPointerException naming
 * it.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityWebSearchBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityWebSearchContainer;

  @NonNull
  public final LinearLayout activityWebSearchHeader;

  @NonNull
  public final ConstraintLayout activityWebSearchRoot;

  @NonNull
  public final MaterialToolbar activityWebSearchToolbar;

  @NonNull
  public final MaterialButton webSearchCreate;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView webSearchSelectionList;

  /**
   * Holds the result of ViewListItemSearchSelectionBinding.bind for the web_search_source_local
   * view, not the view itself.
   */
  @NonNull
  public final ViewListItemSearchSelectionBinding webSearchSourceLocal;

  @NonNull
  public final TextView webSearchVideoLink;

  /**
   * Argument order must match the call in bind. The two LinearLayouts (container, header) share a
   * type, so swapping them would compile silently.
   */
  private ActivityWebSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityWebSearchContainer,
      @NonNull LinearLayout activityWebSearchHeader,
      @NonNull ConstraintLayout activityWebSearchRoot,
      @NonNull MaterialToolbar activityWebSearchToolbar,
      @NonNull MaterialButton webSearchCreate, @NonNull RecyclerView webSearchSelectionList,
      @NonNull ViewListItemSearchSelectionBinding webSearchSourceLocal,
      @NonNull TextView webSearchVideoLink) {
    this.rootView = rootView;
    this.activityWebSearchContainer = activityWebSearchContainer;
    this.activityWebSearchHeader = activityWebSearchHeader;
    this.activityWebSearchRoot = activityWebSearchRoot;
    this.activityWebSearchToolbar = activityWebSearchToolbar;
    this.webSearchCreate = webSearchCreate;
    this.webSearchSelectionList = webSearchSelectionList;
    this.webSearchSourceLocal = webSearchSourceLocal;
    this.webSearchVideoLink = webSearchVideoLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams and the layout root comes
    // back for bind. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_web_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first. If the toolbar is missing, the break leaves id at
        // R.id.activity_web_search_toolbar for the message after the block.
        missingId: {
            id = R.id.activity_web_search_container;
            LinearLayout activityWebSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityWebSearchContainer == null) {
                break missingId;
            }

            id = R.id.activity_web_search_header;
            LinearLayout activityWebSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityWebSearchHeader == null) {
                break missingId;
            }

            // The cast comes before the toolbar lookup. A non-ConstraintLayout root throws
            // ClassCastException here, ahead of any later missing-view error.
            ConstraintLayout activityWebSearchRoot = (ConstraintLayout) rootView;

            id = R.id.activity_web_search_toolbar;
            MaterialToolbar activityWebSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityWebSearchToolbar == null) {
                break missingId;
            }

            id = R.id.web_search_create;
            MaterialButton webSearchCreate = ViewBindings.findChildViewById(rootView, id);
            if (webSearchCreate == null) {
                break missingId;
            }

            id = R.id.web_search_selection_list;
            RecyclerView webSearchSelectionList = ViewBindings.findChildViewById(rootView, id);
            if (webSearchSelectionList == null) {
                break missingId;
            }

            id = R.id.web_search_source_local;
            // Fetched as a plain View because only its presence is checked here. The typed lookup
            // happens in the nested bind call below.
            View webSearchSourceLocalView = ViewBindings.findChildViewById(rootView, id);
            if (webSearchSourceLocalView == null) {
                break missingId;
            }
            // Exceptions thrown by this call are not caught, so they pass straight to the caller.
            // The call also runs before the video link is checked.
            ViewListItemSearchSelectionBinding webSearchSourceLocal = ViewListItemSearchSelectionBinding.bind(webSearchSourceLocalView);

            id = R.id.web_search_video_link;
            TextView webSearchVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (webSearchVideoLink == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded and the nested bind returned.
            return new ActivityWebSearchBinding((ConstraintLayout) rootView, activityWebSearchContainer, activityWebSearchHeader, activityWebSearchRoot, activityWebSearchToolbar, webSearchCreate, webSearchSelectionList, webSearchSourceLocal, webSearchVideoLink);
        }
        // Names the ID held in id in package:type/entry form. An unknown ID would throw
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
