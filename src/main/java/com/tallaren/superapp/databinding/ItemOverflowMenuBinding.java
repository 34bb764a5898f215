/*
 * Wraps item_overflow_menu, a RelativeLayout holding an icon and a text view, in a holder with a
 * typed field for each. Both inflate overloads end in bind, which looks up the icon and then the
 * text by id. It either builds the holder or throws, naming the first id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemOverflowMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemOverflowMenuIcon;

  @NonNull
  public final TextView itemOverflowMenuText;

  private ItemOverflowMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemOverflowMenuIcon, @NonNull TextView itemOverflowMenuText) {
    this.rootView = rootView;
    this.itemOverflowMenuIcon = itemOverflowMenuIcon;
    this.itemOverflowMenuText = itemOverflowMenuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverflowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_overflow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverflowMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Only two lookups run. If both children are absent, only item_overflow_menu_icon is reported,
    // because it is checked first.
    missingId: {
      id = AppResources.id.item_overflow_menu_icon;
      AppCompatImageView itemOverflowMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemOverflowMenuIcon == null) {
        break missingId;
      }

      id = AppResources.id.item_overflow_menu_text;
      TextView itemOverflowMenuText = ViewBindings.findChildViewById(rootView, id);
      if (itemOverflowMenuText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type ends in a
      // ClassCastException instead of a binding.
      return new ItemOverflowMenuBinding((RelativeLayout) rootView, itemOverflowMenuIcon,
          itemOverflowMenuText);
    }
    // The resource name of whichever id was stored last before the break goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
