/*
 * Wraps the item_all_voucher layout in an object with final fields for an image view, a CardView
 * and a TextView under a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind checks voucher_image, voucher_item and voucher_name in that order. It
 * then either builds the binding or throws, naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemAllVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView voucherImage;

  /**
   * A child CardView found by voucher_item, distinct from the root returned by getRoot.
   */
  @NonNull
  public final CardView voucherItem;

  @NonNull
  public final TextView voucherName;

  private ItemAllVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView voucherImage, @NonNull CardView voucherItem,
      @NonNull TextView voucherName) {
    this.rootView = rootView;
    this.voucherImage = voucherImage;
    this.voucherItem = voucherItem;
    this.voucherName = voucherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and returns the inflated root; attaching is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_all_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllVoucherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // This order decides the reported id: if voucher_image and voucher_name are both missing,
      // voucher_image is named.
      id = R.id.voucher_image;
      AppCompatImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.voucher_item;
      CardView voucherItem = ViewBindings.findChildViewById(rootView, id);
      if (voucherItem == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      // Runs only when all three views are found; the cast needs a ConstraintLayout root.
      return new ItemAllVoucherBinding((ConstraintLayout) rootView, voucherImage, voucherItem,
          voucherName);
    }
    // The id is turned into its resource name, for example one ending in id/voucher_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
