/*
 * Binds a LinearLayout root to its single required child, a project SearchInputView found by id.
 * inflate reads the layout resource, optionally attaches it, then delegates to bind. bind either
 * returns a binding whose field is non-null or throws a NullPointerException naming the missing
 * id.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draravel.webbiebase.gui.views.SearchInputView;

public final class ViewHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchInputView fragmentSearchInput;

  private ViewHeaderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchInputView fragmentSearchInput) {
    this.rootView = rootView;
    this.fragmentSearchInput = fragmentSearchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ViewHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ViewHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.view_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches the views below rootView, so the SearchInputView must be
            // a descendant, not the root itself.
            id = R.id.fragment_search_input;
            SearchInputView fragmentSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchInput == null) {
                break missingId;
            }

            // The cast means a non-LinearLayout root fails with ClassCastException even when the
            // child was found.
            return new ViewHeaderSearchBinding((LinearLayout) rootView, fragmentSearchInput);
        }
        // Reached only after a break, with id still set to R.id.fragment_search_input, which
        // getResourceName expands into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
