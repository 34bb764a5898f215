/*
 * Holds typed references to the views of the voucher item layout, so callers reach them without
 * repeated lookups by id. Both inflate overloads build the view tree from that layout and pass it
 * to bind. bind fetches ten children by id in a fixed order, casts the root itself, and throws on
 * the first child it cannot find. The root ConstraintLayout is kept twice: privately for getRoot
 * and publicly as layoutRoot, and both fields refer to the same object. All fields are final and
 * are set once by the private constructor, which only bind calls.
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

public final class ItemVoucherV3Binding implements ViewBinding {
  /**
   * Backs getRoot. It is the same instance as layoutRoot, because bind passes the one cast root
   * view to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imvImage;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RoundedImageView ivVoucher;

  @NonNull
  public final ConstraintLayout layoutRoot;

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

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is present.
   */
  private ItemVoucherV3Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and no attach. With no parent, the root's layout attributes are not
   * turned into LayoutParams, so whichever container later receives the root decides them.
   */
  @NonNull
  public static ItemVoucherV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build fitting LayoutParams from the root's layout
    // attributes. Attach is always false here; when attaching is asked for, it happens on the next
    // lines instead.
    View root = inflater.inflate(AppResources.layout.item_voucher_v3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * The given view must be the root of this layout and a ConstraintLayout; otherwise the lookups
   * fail or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItemVoucherV3Binding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was missing.
    int id;
    // A null from any lookup breaks out of this labelled block and falls through to the throw
    // below; only a complete set of views reaches the return. Example: if imvImage, ivPoint and
    // ivTime are found but ivVoucher is not, id still holds ivVoucher's id, and sp through
    // tvVoucher are never searched.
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

      // The root is not looked up by id, because findChildViewById searches only the root's
      // children and their descendants. It is cast instead and reused as layoutRoot.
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

      // rootView is cast again for the first argument, so getRoot and layoutRoot return the same
      // object.
      return new ItemVoucherV3Binding((ConstraintLayout) rootView, imvImage, ivPoint, ivTime, ivVoucher,
          layoutRoot, sp, tvGet, tvName, tvPoint, tvTimeRemain, tvVoucher);
    }
    // getResourceName turns the failed id into its "package:type/entry" name for the message. The
    // unchecked NullPointerException means the inflated tree lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
