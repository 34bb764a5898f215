/*
 * Binds the warehouse picture item, whose only required child is the cover image. bind looks it up
 * directly, without a labelled block, because with a single lookup the id to report is already
 * known. The root is cast and stored both as the private rootView_ and as the public rootView.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemWarehousePictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; same object as rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both ConstraintLayout parameters receive the same root view from bind.
   */
  private ItemWarehousePictureBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivCover, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.ivCover = ivCover;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWarehousePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for LayoutParams; attaching is done manually.
   */
  @NonNull
  public static ItemWarehousePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_warehouse_picture, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehousePictureBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root itself can never match this id.
    AppCompatImageView ivCover
          = ViewBindings.findChildViewById(rootView, AppResources.id.iv_cover);
    if (ivCover == null) {
      // With one lookup, the id is named directly instead of being tracked in a variable.
      String missingId =
          rootView.getResources().getResourceName(AppResources.id.iv_cover);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast, not looked up; this throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    return new ItemWarehousePictureBinding((ConstraintLayout) rootView, ivCover, rootView_);
  }
}
