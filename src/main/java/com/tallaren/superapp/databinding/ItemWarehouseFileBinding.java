/*
 * Wraps the warehouse file item layout. inflate builds the tree from its layout resource, and bind
 * looks up the cover image and three text views by id, throwing if any is absent. The private
 * rootView_ backs getRoot, while the public field named rootView holds the same ConstraintLayout,
 * since bind passes one cast root to both.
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

public final class ItemWarehouseFileBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore only separates it from the public rootView field,
   * which is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Not looked up by id; it is the inflated root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDatetime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The first and third parameters receive the same view from bind.
   */
  private ItemWarehouseFileBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivCover, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDatetime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWarehouseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the root's layout attributes become LayoutParams even when it is not
   * attached.
   */
  @NonNull
  public static ItemWarehouseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_warehouse_file, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout root of this layout; any other ViewGroup throws
   * ClassCastException once iv_cover has been found.
   */
  @NonNull
  public static ItemWarehouseFileBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here to the shared throw, with id naming that view. Example: a
    // tree lacking tv_datetime fails after iv_cover and tv_content are found, and tv_title is
    // never searched.
    missingId: {
      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only in the root's children and
      // their descendants.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      AppCompatTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWarehouseFileBinding((ConstraintLayout) rootView, ivCover, rootView_,
          tvContent, tvDatetime, tvTitle);
    }
    // Resolves the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
