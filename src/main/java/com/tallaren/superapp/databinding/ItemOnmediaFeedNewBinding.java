/*
 * Binds the item_onmedia_feed_new layout, whose ConstraintLayout root holds an image, an icon, two
 * text views and a spacer view. inflate produces the tree and passes it to bind, which casts the
 * root and looks up the five children by ID in a fixed order. bind throws on the first child that
 * is absent; otherwise the private constructor stores all the views as final fields that callers
 * read directly.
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
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemOnmediaFeedNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, since bind assigns it from rootView without a lookup; it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout feedContent;

  @NonNull
  public final AspectImageView imgMediaItem;

  @NonNull
  public final AppCompatImageView ivFastNews;

  @NonNull
  public final AppCompatTextView tvwMediaItemTitle;

  @NonNull
  public final AppCompatTextView tvwSite;

  /**
   * Kept as a plain View, so bind applies no cast to it and a view of any class with this ID is
   * accepted.
   */
  @NonNull
  public final View vPaddingTop;

  private ItemOnmediaFeedNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedContent, @NonNull AspectImageView imgMediaItem,
      @NonNull AppCompatImageView ivFastNews, @NonNull AppCompatTextView tvwMediaItemTitle,
      @NonNull AppCompatTextView tvwSite, @NonNull View vPaddingTop) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.imgMediaItem = imgMediaItem;
    this.ivFastNews = ivFastNews;
    this.tvwMediaItemTitle = tvwMediaItemTitle;
    this.tvwSite = tvwSite;
    this.vPaddingTop = vPaddingTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaFeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaFeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so the parent only informs the layout
    // params. The explicit addView below does any attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_onmedia_feed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaFeedNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child lookup happens.
      ConstraintLayout feedContent = (ConstraintLayout) rootView;

      id = AppResources.id.img_media_item;
      AspectImageView imgMediaItem = (AspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMediaItem == null) {
        break missingId;
      }

      id = AppResources.id.ivFastNews;
      AppCompatImageView ivFastNews = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFastNews == null) {
        break missingId;
      }

      id = AppResources.id.tvw_media_item_title;
      AppCompatTextView tvwMediaItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwMediaItemTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvw_site;
      AppCompatTextView tvwSite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwSite == null) {
        break missingId;
      }

      id = AppResources.id.vPaddingTop;
      View vPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingTop == null) {
        break missingId;
      }

      return new ItemOnmediaFeedNewBinding((ConstraintLayout) rootView, feedContent, imgMediaItem,
          ivFastNews, tvwMediaItemTitle, tvwSite, vPaddingTop);
    }
    // id still holds the ID of the lookup that returned null, for example AppResources.id.tvw_site
    // if only that view is absent, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
