/*
 * Gives typed access to the views of the warehouse link item: an expand button image, a cover
 * image and four text views. inflate creates the tree and hands it to bind, which checks each
 * child by id in a fixed order and throws with the name of the first missing one. The private
 * rootView_ and the public rootView are one ConstraintLayout, cast from the root rather than found
 * by id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemWarehouseLinkBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView btnExpand;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Same instance as rootView_; bind passes the cast root to both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDomain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Several parameters share AppCompatTextView or AppCompatImageView, so the argument order in
   * bind must match this order exactly; a swap would still compile.
   */
  private ItemWarehouseLinkBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView btnExpand, @NonNull AppCompatImageView ivCover,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDomain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.btnExpand = btnExpand;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDomain = tvDomain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attach, so no LayoutParams are built from the root's layout
   * attributes.
   */
  @NonNull
  public static ItemWarehouseLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.item_warehouse_link, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseLinkBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw can report it.
    int id;
    // Example: if btn_expand is found but iv_cover is not, the break leaves id at iv_cover and the
    // message names it; the four text views are never searched.
    missingId: {
      id = AppResources.id.btn_expand;
      AppCompatImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is cast rather than found by id, because findChildViewById only searches below
      // it. A non-ConstraintLayout root throws ClassCastException here, after the first two
      // lookups succeed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_domain;
      AppCompatTextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root becomes rootView_, and the local rootView_ becomes the public rootView, so
      // both point to the tree's root.
      return new ItemWarehouseLinkBinding((ConstraintLayout) rootView, btnExpand, ivCover,
          rootView_, tvContent, tvDesc, tvDomain, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
