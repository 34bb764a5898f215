/*
 * Binds the item_video_related layout: a RelativeLayout root holding a thumbnail image and a title
 * text view. inflate creates the tree and calls bind, which checks both children by id and returns
 * a binding whose root is also exposed as rootItemVideoRelated. A missing child makes bind throw
 * instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemVideoRelatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumb;

  /**
   * Same object as getRoot, because bind fills it by casting rootView instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout rootItemVideoRelated;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivThumb, @NonNull RelativeLayout rootItemVideoRelated,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.rootItemVideoRelated = rootItemVideoRelated;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(AppResources.layout.item_video_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type surfaces only after iv_thumb
      // was found.
      RelativeLayout rootItemVideoRelated = (RelativeLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoRelatedBinding((RelativeLayout) rootView, ivThumb, rootItemVideoRelated,
          tvTitle);
    }
    // If iv_thumb is found but tv_title is not, id holds tv_title's id and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
