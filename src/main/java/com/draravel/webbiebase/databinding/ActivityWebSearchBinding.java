package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the web search layout, including one nested binding object in place of a
 * plain view.
 */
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

  @NonNull
  public final RecyclerView webSearchSelectionList;

  /**
   * A ViewListItemSearchSelectionBinding rather than a View. Its views are reached through that
   * object's own fields, not by casting this field.
   */
  @NonNull
  public final ViewListItemSearchSelectionBinding webSearchSourceLocal;

  @NonNull
  public final TextView webSearchVideoLink;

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
}
