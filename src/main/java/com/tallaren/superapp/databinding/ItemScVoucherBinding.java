/*
 * Binds a ConstraintLayout voucher card to ten children plus a layoutRoot field, giving typed
 * access to images, a RoundTextView, a plain View and several TextViews. inflate loads the layout
 * and calls bind, which looks up the children in field order and throws with the name of the first
 * one it cannot find. layoutRoot is not looked up at all: it is the root cast to ConstraintLayout,
 * so it and getRoot return the same object. The class keeps no state beyond these references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemScVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imvImage and ivVoucher are typed as RoundedImageView from the makeramen library, so those ids
   * must map to that class in the layout.
   */
  @NonNull
  public final RoundedImageView imvImage;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RoundedImageView ivVoucher;

  /**
   * The same instance as rootView, so changes made through layoutRoot affect the root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Kept as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View sp;

  @NonNull
  public final RoundTextView tvGet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final TextView tvVoucher;

  private ItemScVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imvImage, @NonNull ImageView ivPoint, @NonNull ImageView ivTime,
      @NonNull RoundedImageView ivVoucher, @NonNull ConstraintLayout layoutRoot, @NonNull View sp,
      @NonNull RoundTextView tvGet, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull TextView tvTimeRemain, @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.ivPoint = ivPoint;
    this.ivTime = ivTime;
    this.ivVoucher = ivVoucher;
    this.layoutRoot = layoutRoot;
    this.sp = sp;
    this.tvGet = tvGet;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvTimeRemain = tvTimeRemain;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; addView then attaches the view once when attachToParent
    // is true and parent is non-null.
    View root = inflater.inflate(AppResources.layout.item_sc_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Ten ids are searched; for example, if every image is present but sp is missing, id holds
    // sp's id at the break and the error names it.
    missingId: {
      id = AppResources.id.imvImage;
      RoundedImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = AppResources.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = AppResources.id.ivVoucher;
      RoundedImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById looks only among
      // descendants, so the root's own id would not be found there.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = AppResources.id.sp;
      View sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = AppResources.id.tvGet;
      RoundTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = AppResources.id.tvTimeRemain;
      TextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemain == null) {
        break missingId;
      }

      id = AppResources.id.tvVoucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, passed as both
      // rootView and layoutRoot.
      return new ItemScVoucherBinding((ConstraintLayout) rootView, imvImage, ivPoint, ivTime,
          ivVoucher, layoutRoot, sp, tvGet, tvName, tvPoint, tvTimeRemain, tvVoucher);
    }
    // The resource name lookup runs only after a break and turns the numeric id into readable text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
