/*
 * Binds the video detail item layout, a LinearLayout root holding two TextViews found by id. Both
 * inflate overloads end in bind, which throws naming the first absent id instead of returning an
 * instance with a view missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemDetailVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoDetailName;

  @NonNull
  public final TextView videoDetailViews;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ItemDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoDetailName, @NonNull TextView videoDetailViews) {
    this.rootView = rootView;
    this.videoDetailName = videoDetailName;
    this.videoDetailViews = videoDetailViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root, not the parent. Attaching
    // happens afterwards through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.item_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // video_detail_name is searched first, so if both views are absent the message names it and
    // video_detail_views is never looked up.
    missingId: {
      id = AppResources.id.video_detail_name;
      TextView videoDetailName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDetailName == null) {
        break missingId;
      }

      id = AppResources.id.video_detail_views;
      TextView videoDetailViews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDetailViews == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemDetailVideoBinding((LinearLayout) rootView, videoDetailName, videoDetailViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
