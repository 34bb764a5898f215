/*
 * Binds the holder_bottom_sheet_menu layout, a LinearLayout root with an icon and a text view, to
 * typed fields. inflate loads the layout and hands its root to bind, which looks up
 * bottom_sheet_holder_icon and then bottom_sheet_holder_text. bind builds the binding when both
 * exist and otherwise throws a NullPointerException that names the first missing id.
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

public final class HolderBottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetHolderIcon;

  @NonNull
  public final TextView bottomSheetHolderText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private HolderBottomSheetMenuBinding(@NonNull LinearLayout rootView,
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
  public static HolderBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so attaching stays under attachToParent, which requires
    // a non-null parent when true.
    View root = inflater.inflate(AppResources.layout.holder_bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBottomSheetMenuBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.bottom_sheet_holder_icon;
      // A view with this id that is not an AppCompatImageView throws ClassCastException here
      // rather than the missing-view exception.
      AppCompatImageView bottomSheetHolderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHolderIcon == null) {
        break missingId;
      }

      id = AppResources.id.bottom_sheet_holder_text;
      TextView bottomSheetHolderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHolderText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new HolderBottomSheetMenuBinding((LinearLayout) rootView, bottomSheetHolderIcon,
          bottomSheetHolderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
