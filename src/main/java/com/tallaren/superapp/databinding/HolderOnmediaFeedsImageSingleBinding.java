/*
 * Holds typed references to the root and seven named descendants of the
 * holder_onmedia_feeds_image_single layout, among them a CardView, an AspectImageView and a
 * ProgressLoading view. Both inflate overloads lead to bind. bind looks up every child by ID and
 * calls the private constructor only after all of them are found, so an instance exists only when
 * all seven views are present. The fields are final and set once, so a holder can read them
 * without null checks for as long as it keeps the binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class HolderOnmediaFeedsImageSingleBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout feed;

  @NonNull
  public final CardView feedContent;

  @NonNull
  public final AspectImageView imgMediaItem;

  @NonNull
  public final View layoutDividerComment;

  @NonNull
  public final View layoutFakeDivider;

  @NonNull
  public final LinearLayout layoutFeed;

  @NonNull
  public final ProgressLoading progressLoadingImg;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every field.
   */
  private HolderOnmediaFeedsImageSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout feed, @NonNull CardView feedContent,
      @NonNull AspectImageView imgMediaItem, @NonNull View layoutDividerComment,
      @NonNull View layoutFakeDivider, @NonNull LinearLayout layoutFeed,
      @NonNull ProgressLoading progressLoadingImg) {
    this.rootView = rootView;
    this.feed = feed;
    this.feedContent = feedContent;
    this.imgMediaItem = imgMediaItem;
    this.layoutDividerComment = layoutDividerComment;
    this.layoutFakeDivider = layoutFakeDivider;
    this.layoutFeed = layoutFeed;
    this.progressLoadingImg = progressLoadingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so its layout
    // parameters shape the root. Attaching is done by hand below, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_image_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaFeedsImageSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = AppResources.id.feed;
      RelativeLayout feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      id = AppResources.id.feed_content;
      CardView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = AppResources.id.img_media_item;
      AspectImageView imgMediaItem = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaItem == null) {
        break missingId;
      }

      id = AppResources.id.layout_divider_comment;
      View layoutDividerComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDividerComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = AppResources.id.layout_feed;
      LinearLayout layoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeed == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading_img;
      ProgressLoading progressLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingImg == null) {
        break missingId;
      }

      return new HolderOnmediaFeedsImageSingleBinding((LinearLayout) rootView, feed, feedContent,
          imgMediaItem, layoutDividerComment, layoutFakeDivider, layoutFeed, progressLoadingImg);
    }
    // Reached only through a break. id still holds the first ID not found, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
