/*
 * Binds the item_banner_home_extra layout, whose top view is a ConstraintLayout, to four typed
 * child fields: a RelativeLayout, an AppCompatImageView, a CardView and an AppCompatTextView.
 * inflate delegates to bind, which finds each child by ID and throws, naming the first one
 * missing. The root is reachable only through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemBannerHomeExtraBinding implements ViewBinding {
  /**
   * No public field refers to this ConstraintLayout, so getRoot is the only way to reach it from
   * the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout description;

  @NonNull
  public final AppCompatImageView imvItemBanner;

  @NonNull
  public final CardView layoutImvBanner;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemBannerHomeExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout description, @NonNull AppCompatImageView imvItemBanner,
      @NonNull CardView layoutImvBanner, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.description = description;
    this.imvItemBanner = imvItemBanner;
    this.layoutImvBanner = layoutImvBanner;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerHomeExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's top view; adding it to parent
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(AppResources.layout.item_banner_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerHomeExtraBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The four lookups run in this order and stop at the first null, because all four views are
      // required.
      id = AppResources.id.description;
      RelativeLayout description = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AppResources.id.imv_item_banner;
      AppCompatImageView imvItemBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvItemBanner == null) {
        break missingId;
      }

      id = AppResources.id.layout_imv_banner;
      // The cast throws ClassCastException if the view with this ID is not a CardView or a
      // subclass.
      CardView layoutImvBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutImvBanner == null) {
        break missingId;
      }

      id = AppResources.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a top view that is not a ConstraintLayout
      // fails only once every child has been found.
      return new ItemBannerHomeExtraBinding((ConstraintLayout) rootView, description,
          imvItemBanner, layoutImvBanner, tvDescription);
    }
    // For example, a missing tv_description gives a message ending in id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
