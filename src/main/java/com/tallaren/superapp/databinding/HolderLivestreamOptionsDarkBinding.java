/*
 * Wraps the holder_livestream_options_dark layout and binds the same two IDs,
 * bottom_sheet_holder_icon and bottom_sheet_holder_text, that HolderLivestreamOptionsBinding
 * binds, but reads them from a different layout resource. inflate builds the tree from that layout
 * and passes it to bind, and bind can also be called on an existing tree. Either route runs the
 * same lookup sequence, which ends either in a fully populated binding or in an exception.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLivestreamOptionsDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetHolderIcon;

  @NonNull
  public final TextView bottomSheetHolderText;

  private HolderLivestreamOptionsDarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bottomSheetHolderIcon,
      @NonNull TextView bottomSheetHolderText) {
    this.rootView = rootView;
    this.bottomSheetHolderIcon = bottomSheetHolderIcon;
    this.bottomSheetHolderText = bottomSheetHolderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLivestreamOptionsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamOptionsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the inflater's attach flag is false still lets the parent's layout
    // params apply to the root; the view is added only on the next line when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.holder_livestream_options_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamOptionsDarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // The two lookups run in field order; the first null result breaks out, leaving its ID in id
    // for the error message below.
    missingId: {
      id = AppResources.id.bottom_sheet_holder_icon;
      AppCompatImageView bottomSheetHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHolderIcon == null) {
        break missingId;
      }

      id = AppResources.id.bottom_sheet_holder_text;
      TextView bottomSheetHolderText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHolderText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after both children
      // were found.
      return new HolderLivestreamOptionsDarkBinding((LinearLayout) rootView, bottomSheetHolderIcon,
          bottomSheetHolderText);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form for the
    // message; the exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
