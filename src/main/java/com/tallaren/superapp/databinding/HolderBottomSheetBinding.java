/*
 * Binds the holder_bottom_sheet layout, whose RelativeLayout root doubles as buttonAction, to
 * typed fields for an icon and a title. bind takes the root as buttonAction, then looks up icon
 * and tvTitle. It either returns the binding or throws a NullPointerException naming the missing
 * id, and inflate loads the layout and delegates to bind.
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

public final class HolderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind stores the root itself, so buttonAction and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout buttonAction;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tvTitle;

  private HolderBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonAction, @NonNull AppCompatImageView icon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.icon = icon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.holder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Comes before any id is set, which is allowed because no break can happen until the icon
      // lookup assigns id; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout buttonAction = (RelativeLayout) rootView;

      id = AppResources.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id entry is tvTitle, so the layout must declare exactly that camel-case name.
      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderBottomSheetBinding((RelativeLayout) rootView, buttonAction, icon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
