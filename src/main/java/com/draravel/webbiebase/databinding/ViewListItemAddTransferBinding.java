/*
 * Binds a MaterialCardView-rooted item to six child views (a checkbox, an icon, an icon card, two
 * texts and a button) and to the root itself. bind looks the children up by id and throws a
 * NullPointerException naming the first one absent. The root card is taken by cast, so
 * listItemAddTransferRoot and getRoot are the same view. inflate reads the layout, optionally
 * attaches it and delegates to bind.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewListItemAddTransferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox listItemAddTransferCheckbox;

  @NonNull
  public final ImageView listItemAddTransferIcon;

  /**
   * A nested MaterialCardView distinct from the root card.
   */
  @NonNull
  public final MaterialCardView listItemAddTransferIconBackground;

  /**
   * Always the same object as rootView, filled from the one cast in bind.
   */
  @NonNull
  public final MaterialCardView listItemAddTransferRoot;

  @NonNull
  public final TextView listItemAddTransferSize;

  @NonNull
  public final MaterialButton listItemAddTransferStream;

  @NonNull
  public final TextView listItemAddTransferTitle;

  /**
   * Size and title are both TextView, and the two cards share a type, so swapped arguments compile
   * but bind the wrong views.
   */
  private ViewListItemAddTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox listItemAddTransferCheckbox,
      @NonNull ImageView listItemAddTransferIcon,
      @NonNull MaterialCardView listItemAddTransferIconBackground,
      @NonNull MaterialCardView listItemAddTransferRoot,
      @NonNull TextView listItemAddTransferSize,
      @NonNull MaterialButton listItemAddTransferStream,
      @NonNull TextView listItemAddTransferTitle) {
    this.rootView = rootView;
    this.listItemAddTransferCheckbox = listItemAddTransferCheckbox;
    this.listItemAddTransferIcon = listItemAddTransferIcon;
    this.listItemAddTransferIconBackground = listItemAddTransferIconBackground;
    this.listItemAddTransferRoot = listItemAddTransferRoot;
    this.listItemAddTransferSize = listItemAddTransferSize;
    this.listItemAddTransferStream = listItemAddTransferStream;
    this.listItemAddTransferTitle = listItemAddTransferTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewListItemAddTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ViewListItemAddTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.view_list_item_add_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs six id lookups and one root cast, returning a binding only when all succeed.
   */
  @NonNull
  public static ViewListItemAddTransferBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out to the error code after this block, carrying the failing
        // id in id.
        missingId: {
            id = R.id.list_item_add_transfer_checkbox;
            MaterialCheckBox listItemAddTransferCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (listItemAddTransferCheckbox == null) {
                break missingId;
            }

            id = R.id.list_item_add_transfer_icon;
            ImageView listItemAddTransferIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemAddTransferIcon == null) {
                break missingId;
            }

            id = R.id.list_item_add_transfer_icon_background;
            MaterialCardView listItemAddTransferIconBackground = ViewBindings.findChildViewById(rootView, id);
            if (listItemAddTransferIconBackground == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById looks only below rootView. It runs after the
            // checkbox, icon and icon-card lookups, so a non-card root with those present throws
            // ClassCastException here.
            MaterialCardView listItemAddTransferRoot = (MaterialCardView) rootView;

            id = R.id.list_item_add_transfer_size;
            TextView listItemAddTransferSize = ViewBindings.findChildViewById(rootView, id);
            if (listItemAddTransferSize == null) {
                break missingId;
            }

            id = R.id.list_item_add_transfer_stream;
            MaterialButton listItemAddTransferStream = ViewBindings.findChildViewById(rootView, id);
            if (listItemAddTransferStream == null) {
                break missingId;
            }

            id = R.id.list_item_add_transfer_title;
            TextView listItemAddTransferTitle = ViewBindings.findChildViewById(rootView, id);
            if (listItemAddTransferTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. rootView fills both the root and
            // listItemAddTransferRoot.
            return new ViewListItemAddTransferBinding((MaterialCardView) rootView, listItemAddTransferCheckbox, listItemAddTransferIcon, listItemAddTransferIconBackground, listItemAddTransferRoot, listItemAddTransferSize, listItemAddTransferStream, listItemAddTransferTitle);
        }
        // For example, if the stream button is absent, id holds
        // R.id.list_item_add_transfer_stream, so the message ends in
        // id/list_item_add_transfer_stream.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
