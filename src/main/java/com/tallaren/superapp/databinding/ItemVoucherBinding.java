package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Trợ giúp truy cập và gán các khung nhìn có trong bố cục {@code item_voucher.xml}.
 */
public final class ItemVoucherBinding implements ViewBinding {
  /**
   * Gốc của viewbinding này có chế độ xem rễ.
   */
  private final ConstraintLayout rootView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code voucher_image}.
   */
  public final AppCompatImageView voucherImage;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code voucher_item}.
   */
  public final CardView voucherItem;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code voucher_name}.
   */
  public final AppCompatTextView voucherName;

  /**
   * Private; bind() only builds this once all three views are found, so the fields are never null.
   */
  private ItemVoucherBinding(ConstraintLayout rootView,
      AppCompatImageView voucherImage, CardView voucherItem,
      AppCompatTextView voucherName) {
    this.rootView = rootView;
    this.voucherImage = voucherImage;
    this.voucherItem = voucherItem;
    this.voucherName = voucherName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVoucherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the addView below attaches the root and requires
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views are required. A missing one stops the search, and its name goes into the
   * exception message.
   */
  public static ItemVoucherBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.voucher_image;
      AppCompatImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // voucher_item is a CardView child found by ID; it is not the root, which must be a
      // ConstraintLayout.
      id = AppResources.id.voucher_item;
      CardView voucherItem = ViewBindings.findChildViewById(rootView, id);
      if (voucherItem == null) {
        break missingId;
      }

      id = AppResources.id.voucher_name;
      AppCompatTextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemVoucherBinding((ConstraintLayout) rootView, voucherImage, voucherItem,
          voucherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
