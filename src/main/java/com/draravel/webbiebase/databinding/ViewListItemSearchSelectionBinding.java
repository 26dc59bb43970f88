/*
 * Creates and holds typed references to a selection list item card: an icon with a background
 * card, a menu button, a radio button, a title and a subtitle. The inflate methods load
 * view_list_item_search_selection and pass the root to bind, which can also be called on an
 * already inflated view. bind resolves the six children by ID in field order and reuses the root
 * as listItemSearchSelectionRoot. If any child is missing, bind throws a NullPointerException
 * naming the first missing ID, so every returned binding has all its views.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ViewListItemSearchSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView listItemSearchSelectionIcon;

  @NonNull
  public final MaterialCardView listItemSearchSelectionIconBackground;

  @NonNull
  public final MaterialButton listItemSearchSelectionMenu;

  @NonNull
  public final MaterialRadioButton listItemSearchSelectionRadio;

  @NonNull
  public final MaterialCardView listItemSearchSelectionRoot;

  @NonNull
  public final TextView listItemSearchSelectionSubtitle;

  @NonNull
  public final TextView listItemSearchSelectionTitle;

  private ViewListItemSearchSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView listItemSearchSelectionIcon,
      @NonNull MaterialCardView listItemSearchSelectionIconBackground,
      @NonNull MaterialButton listItemSearchSelectionMenu,
      @NonNull MaterialRadioButton listItemSearchSelectionRadio,
      @NonNull MaterialCardView listItemSearchSelectionRoot,
      @NonNull TextView listItemSearchSelectionSubtitle,
      @NonNull TextView listItemSearchSelectionTitle) {
    this.rootView = rootView;
    this.listItemSearchSelectionIcon = listItemSearchSelectionIcon;
    this.listItemSearchSelectionIconBackground = listItemSearchSelectionIconBackground;
    this.listItemSearchSelectionMenu = listItemSearchSelectionMenu;
    this.listItemSearchSelectionRadio = listItemSearchSelectionRadio;
    this.listItemSearchSelectionRoot = listItemSearchSelectionRoot;
    this.listItemSearchSelectionSubtitle = listItemSearchSelectionSubtitle;
    this.listItemSearchSelectionTitle = listItemSearchSelectionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemSearchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the inflater has no container whose
    // layout params it could apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemSearchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. If attachToParent is true, the root is added by
    // addView below, so parent must be non-null in that case, and bind runs on the root either
    // way.
    View root = inflater.inflate(R.layout.view_list_item_search_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemSearchSelectionBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after break missingId it still holds the ID that
        // failed. For example, if the radio button is absent, the icon, background and menu were
        // found and the message names list_item_search_selection_radio.
        int id;
        missingId: {
            id = R.id.list_item_search_selection_icon;
            ImageView listItemSearchSelectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearchSelectionIcon == null) {
                break missingId;
            }

            id = R.id.list_item_search_selection_icon_background;
            MaterialCardView listItemSearchSelectionIconBackground = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearchSelectionIconBackground == null) {
                break missingId;
            }

            id = R.id.list_item_search_selection_menu;
            MaterialButton listItemSearchSelectionMenu = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearchSelectionMenu == null) {
                break missingId;
            }

            id = R.id.list_item_search_selection_radio;
            MaterialRadioButton listItemSearchSelectionRadio = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearchSelectionRadio == null) {
                break missingId;
            }

            // The root entry takes no lookup because the root view is this card. The cast throws a
            // ClassCastException if bind is handed a view of another type.
            MaterialCardView listItemSearchSelectionRoot = (MaterialCardView) rootView;

            id = R.id.list_item_search_selection_subtitle;
            TextView listItemSearchSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearchSelectionSubtitle == null) {
                break missingId;
            }

            id = R.id.list_item_search_selection_title;
            TextView listItemSearchSelectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearchSelectionTitle == null) {
                break missingId;
            }

            // The first and sixth arguments are both the root cast to MaterialCardView, so getRoot
            // and listItemSearchSelectionRoot return the same view.
            return new ViewListItemSearchSelectionBinding((MaterialCardView) rootView, listItemSearchSelectionIcon, listItemSearchSelectionIconBackground, listItemSearchSelectionMenu, listItemSearchSelectionRadio, listItemSearchSelectionRoot, listItemSearchSelectionSubtitle, listItemSearchSelectionTitle);
        }
        // This runs only when a lookup returned null. getResourceName turns the int ID into its
        // full resource name so the message says which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
