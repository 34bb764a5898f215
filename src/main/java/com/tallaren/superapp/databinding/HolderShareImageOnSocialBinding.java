/*
 * Inflates the holder_share_image_on_social layout and keeps typed references to its two image
 * children beside the RelativeLayout root. Both inflate overloads end in bind, which builds an
 * instance only when both children are found, so neither field is ever null. Otherwise bind throws
 * NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderShareImageOnSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonRemove;

  @NonNull
  public final AppCompatImageView ivCover;

  private HolderShareImageOnSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonRemove, @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareImageOnSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareImageOnSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_share_image_on_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareImageOnSocialBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so when both ids are missing only button_remove is reported.
      id = AppResources.id.button_remove;
      AppCompatImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a root of another class throws
      // ClassCastException only once both children exist.
      return new HolderShareImageOnSocialBinding((RelativeLayout) rootView, buttonRemove, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
