/*
 * Binds the item_text_color layout, a RelativeLayout root, to its single required child, the
 * AppCompatImageView with id civ_text_color. inflate builds the layout and delegates to bind. bind
 * throws when that child is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemTextColorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView civTextColor;

  private ItemTextColorBinding(RelativeLayout rootView, AppCompatImageView civTextColor) {
    this.rootView = rootView;
    this.civTextColor = civTextColor;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTextColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextColorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent gives the root its LayoutParams, and addView attaches it only on request; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextColorBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Only one lookup exists, so a break always reports civ_text_color.
    missingId: {
      id = AppResources.id.civ_text_color;
      AppCompatImageView civTextColor = ViewBindings.findChildViewById(rootView, id);
      if (civTextColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTextColorBinding((RelativeLayout) rootView, civTextColor);
    }
    // getResourceName gives the id in "package:type/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
