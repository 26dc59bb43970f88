/*
 * Wraps a LinearLayout root that has no child lookups. bind therefore only checks for null and
 * casts, and inflate reads the layout resource, optionally attaches it and hands the root to bind.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHeaderTransfersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHeaderTransfersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ViewHeaderTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_header_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderTransfersBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check stops a binding from holding a null root
    // and reports it with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new ViewHeaderTransfersBinding((LinearLayout) rootView);
  }
}
