/*
 * Binds the holder_onmedia_feeds_news layout, whose root is a LinearLayout, to three required
 * descendants: a RelativeLayout and two plain Views. The inflate overloads create the view and
 * defer to bind. bind checks each ID in order and either builds the binding or throws a
 * NullPointerException that names the resource.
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

public final class HolderOnmediaFeedsNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout feed;

  @NonNull
  public final View layoutDividerComment;

  @NonNull
  public final View layoutFakeDivider;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private HolderOnmediaFeedsNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout feed, @NonNull View layoutDividerComment,
      @NonNull View layoutFakeDivider) {
    this.rootView = rootView;
    this.feed = feed;
    this.layoutDividerComment = layoutDividerComment;
    this.layoutFakeDivider = layoutFakeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; the return type is narrowed from View to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_news, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaFeedsNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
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

      return new HolderOnmediaFeedsNewsBinding((LinearLayout) rootView, feed, layoutDividerComment,
          layoutFakeDivider);
    }
    // getResourceName renders the ID as package:type/entry. If the ID had no resource entry,
    // Resources would throw NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
