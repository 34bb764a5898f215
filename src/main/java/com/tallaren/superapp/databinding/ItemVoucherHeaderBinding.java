package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Trợ giúp truy cập và gán các khung nhìn có trong bố cục {@code item_voucher_header.xml}.
 */
public final class ItemVoucherHeaderBinding implements ViewBinding {
  /**
   * Gốc của viewbinding này có chế độ xem rễ.
   */
  private final ConstraintLayout rootView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code ivBgVoucher}.
   */
  public final ImageView ivBgVoucher;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code ivDateRemain}.
   */
  public final ImageView ivDateRemain;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code ivPoint}.
   */
  public final ImageView ivPoint;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code ivVoucher}.
   */
  public final RoundedImageView ivVoucher;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code layout_image}.
   */
  public final ConstraintLayout layoutImage;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tvDate}.
   */
  public final TextView tvDate;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tvPoint}.
   */
  public final TextView tvPoint;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tvTitle}.
   */
  public final TextView tvTitle;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tvVoucher}.
   */
  public final TextView tvVoucher;

  /**
   * Private; reached only from bind() after all nine lookups succeed.
   */
  private ItemVoucherHeaderBinding(ConstraintLayout rootView,
      ImageView ivBgVoucher, ImageView ivDateRemain, ImageView ivPoint,
      RoundedImageView ivVoucher, ConstraintLayout layoutImage,
      TextView tvDate, TextView tvPoint, TextView tvTitle,
      TextView tvVoucher) {
    this.rootView = rootView;
    this.ivBgVoucher = ivBgVoucher;
    this.ivDateRemain = ivDateRemain;
    this.ivPoint = ivPoint;
    this.ivVoucher = ivVoucher;
    this.layoutImage = layoutImage;
    this.tvDate = tvDate;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVoucherHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the inflated root, not the parent, since attachToRoot is false. Attaching happens via
   * addView and needs a non-null parent.
   */
  public static ItemVoucherHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_voucher_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below is required, checked in this order. The first missing ID is the one reported,
   * and the root must be a ConstraintLayout.
   */
  public static ItemVoucherHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // IDs in this layout are camelCase, for example tvTitle, and are distinct resources from
      // tv_title in the other item layouts.
      id = AppResources.id.ivBgVoucher;
      ImageView ivBgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivBgVoucher == null) {
        break missingId;
      }

      id = AppResources.id.ivDateRemain;
      ImageView ivDateRemain = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRemain == null) {
        break missingId;
      }

      id = AppResources.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = AppResources.id.ivVoucher;
      RoundedImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      // layoutImage is a nested ConstraintLayout found by ID. The outer root ConstraintLayout has
      // no field of its own and is reached only through getRoot().
      id = AppResources.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvVoucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      return new ItemVoucherHeaderBinding((ConstraintLayout) rootView, ivBgVoucher, ivDateRemain,
          ivPoint, ivVoucher, layoutImage, tvDate, tvPoint, tvTitle, tvVoucher);
    }
    // Reports the ID held in id at the break, which is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
