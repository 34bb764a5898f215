/*
 * Wraps a livestream item laid out by category, holding its root RelativeLayout and eight child
 * views, two of them CardViews named cvAvatar and view. Both inflate overloads inflate the item
 * layout and pass the result to bind, which looks every child up by id and builds the instance
 * only if all are present. A missing child stops binding with a NullPointerException naming that
 * child's resource. The fields are final and set once by the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemLivestreamByCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final CardView live;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * A child CardView of its own, found by id; it is not the root, which is returned only by
   * getRoot.
   */
  @NonNull
  public final CardView view;

  /**
   * Reached only from bind, so every argument has passed a null check.
   */
  private ItemLivestreamByCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvAvatar, @NonNull AppCompatImageView imgAvatar, @NonNull CardView live,
      @NonNull TextView tvLive, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvView, @NonNull CardView view) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.imgAvatar = imgAvatar;
    this.live = live;
    this.tvLive = tvLive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivestreamByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the XML root's layout parameters go unused
    // because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater, so root is always the item view
    // itself and not the parent the inflater would otherwise return.
    View root = inflater.inflate(AppResources.layout.item_livestream_by_category, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true cannot be added to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamByCategoryBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one so that after a break
      // it holds the id that failed.
      id = AppResources.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.live;
      CardView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = AppResources.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = AppResources.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = AppResources.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemLivestreamByCategoryBinding((RelativeLayout) rootView, cvAvatar, imgAvatar,
          live, tvLive, tvTime, tvTitle, tvView, view);
    }
    // Example: with cvAvatar and imgAvatar present but live absent, the third check breaks out and
    // the message names AppResources.id.live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
