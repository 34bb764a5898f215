/*
 * Inflates the holder_livestream_options layout, or wraps a tree built from it, and exposes its
 * icon and text views as typed fields. Callers either call inflate, which builds the view tree and
 * hands it straight to bind, or call bind themselves on a view tree they already hold. bind
 * resolves each required child by ID and calls the private constructor only after every lookup
 * succeeds, so a returned binding never holds a null field.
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

public final class HolderLivestreamOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetHolderIcon;

  @NonNull
  public final TextView bottomSheetHolderText;

  private HolderLivestreamOptionsBinding(@NonNull LinearLayout rootView,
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
  public static HolderLivestreamOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens on the next line only when
    // requested, so attachToParent true with a null parent fails at parent.addView with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_livestream_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamOptionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // A failed lookup jumps past the constructor call with id still holding the ID that failed;
    // the icon is checked first, so if both views are absent the icon's ID is the one reported.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new HolderLivestreamOptionsBinding((LinearLayout) rootView, bottomSheetHolderIcon,
          bottomSheetHolderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
