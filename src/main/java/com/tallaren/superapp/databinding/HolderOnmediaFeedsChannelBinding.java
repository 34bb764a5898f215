/*
 * Inflates or adopts the holder_onmedia_feeds_channel layout, whose root must be a LinearLayout,
 * and keeps final references to the root and four views found by id. Both inflate overloads pass
 * through bind, the only caller of the private constructor. bind resolves the four ids in a fixed
 * order and fails on the first one that is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Instances are fixed once built, and only bind builds them, after all four lookups have returned
 * non-null views.
 */
public final class HolderOnmediaFeedsChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout feed;

  @NonNull
  public final View layoutDividerComment;

  @NonNull
  public final View layoutFakeDivider;

  @NonNull
  public final LinearLayout layoutFeed;

  private HolderOnmediaFeedsChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout feed, @NonNull View layoutDividerComment,
      @NonNull View layoutFakeDivider, @NonNull LinearLayout layoutFeed) {
    this.rootView = rootView;
    this.feed = feed;
    this.layoutDividerComment = layoutDividerComment;
    this.layoutFakeDivider = layoutFakeDivider;
    this.layoutFeed = layoutFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the new root
    // for bind. The parent only provides layout params, and a true attachToParent needs it to be
    // non-null.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four views must exist among the root's descendants, and the root itself must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static HolderOnmediaFeedsChannelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss, leaving id at that value for the message below.
      id = AppResources.id.feed;
      // A view with this id that is not a RelativeLayout fails the implicit cast with a
      // ClassCastException, not the NullPointerException below.
      RelativeLayout feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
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

      return new HolderOnmediaFeedsChannelBinding((LinearLayout) rootView, feed,
          layoutDividerComment, layoutFakeDivider, layoutFeed);
    }
    // For example, if only layout_feed is absent, the first three lookups succeed and the message
    // ends with the full resource name of layout_feed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
