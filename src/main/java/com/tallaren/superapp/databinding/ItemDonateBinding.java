/*
 * Binds the donate item layout: a LinearLayout root holding four child views found by id, two of
 * them LinearLayouts of their own. Both inflate overloads end in bind, which builds an instance
 * only when all four are present and otherwise throws naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from rootView. Both are LinearLayouts, but getRoot returns rootView,
   * not this field.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemDonateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frame,
      @NonNull AppCompatImageView ivCover, @NonNull LinearLayout llPrice,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivCover = ivCover;
    this.llPrice = llPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.item_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // frame is searched first, then iv_cover, ll_price and tv_price. With frame found and iv_cover
    // missing, id holds iv_cover at the break, so the message names it.
    missingId: {
      id = AppResources.id.frame;
      LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.ll_price;
      LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemDonateBinding((LinearLayout) rootView, frame, ivCover, llPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
