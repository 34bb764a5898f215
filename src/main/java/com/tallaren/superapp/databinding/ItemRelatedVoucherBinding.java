/*
 * Binds the inflated item_related_voucher layout: a LinearLayout root with one image and one text
 * view found by id. inflate produces the view tree and bind checks both children, returning a
 * binding whose fields are all non-null or throwing a NullPointerException that names the first
 * missing id. voucherItem is the root itself, so it and getRoot return the same view.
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

public final class ItemRelatedVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView voucherImage;

  @NonNull
  public final LinearLayout voucherItem;

  @NonNull
  public final AppCompatTextView voucherName;

  private ItemRelatedVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView voucherImage, @NonNull LinearLayout voucherItem,
      @NonNull AppCompatTextView voucherName) {
    this.rootView = rootView;
    this.voucherImage = voucherImage;
    this.voucherItem = voucherItem;
    this.voucherName = voucherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is attached at most once, by the addView
    // below when requested.
    View root = inflater.inflate(AppResources.layout.item_related_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // On a missing view the break leaves id set to that view's id for the message after the block;
    // voucher_image is checked before voucher_name, so if both are absent voucher_image is
    // reported.
    missingId: {
      id = AppResources.id.voucher_image;
      AppCompatImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // Cast rather than looked up, because the field refers to the root; this throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout voucherItem = (LinearLayout) rootView;

      id = AppResources.id.voucher_name;
      AppCompatTextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      return new ItemRelatedVoucherBinding((LinearLayout) rootView, voucherImage, voucherItem,
          voucherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
