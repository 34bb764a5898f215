/*
 * Maps the holder_onmedia_feeds_video layout onto four final fields plus a private root. The root
 * must be a LinearLayout containing descendants with IDs feed, layout_divider_comment,
 * layout_fake_divider and layout_feed. bind verifies them in that order, and the inflate overloads
 * pass their result into bind, so a returned binding always holds all five references.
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

public final class HolderOnmediaFeedsVideoBinding implements ViewBinding {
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

  /**
   * Every field is assigned once here and never again, since all are final.
   */
  private HolderOnmediaFeedsVideoBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached view whose root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_video, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps root pointing at the layout's
    // own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaFeedsVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // findChildViewById searches the root's descendants. A null result for any ID sends control
    // past the return to the throw.
    missingId: {
      id = AppResources.id.feed;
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

      return new HolderOnmediaFeedsVideoBinding((LinearLayout) rootView, feed, layoutDividerComment,
          layoutFakeDivider, layoutFeed);
    }
    // id here is whichever lookup failed first, so only one missing view is reported even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
