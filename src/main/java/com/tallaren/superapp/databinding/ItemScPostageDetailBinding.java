/*
 * Binds a RelativeLayout item to six children: an image, a nested RelativeLayout and four
 * TextViews. Both inflate paths load the layout, optionally attach it to a parent, and then call
 * bind, which is also the entry point for views inflated elsewhere. bind constructs the object
 * only after every lookup succeeds, so all public fields are non-null.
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

public final class ItemScPostageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imvImage;

  /**
   * A nested RelativeLayout found by id under the root, a separate view from the root itself.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Arguments arrive in the same order bind resolves them; the constructor only stores them.
   */
  private ItemScPostageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imvImage, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.layoutTitle = layoutTitle;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScPostageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScPostageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_postage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScPostageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search, so a break leaves id pointing at the view that was
    // not found; the image is checked first and tvValue last.
    missingId: {
      id = AppResources.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a wrong root
      // type surfaces as a ClassCastException, not as the missing-view message.
      return new ItemScPostageDetailBinding((RelativeLayout) rootView, imvImage, layoutTitle,
          tvDuration, tvName, tvTime, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
