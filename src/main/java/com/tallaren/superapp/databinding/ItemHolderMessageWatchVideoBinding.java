/*
 * Wraps the watch-video message item layout, whose root is a LinearLayout, and holds direct
 * references to its three required child views. Both inflate overloads end in bind, and bind can
 * also take a view inflated elsewhere. bind looks each child up by id and calls the private
 * constructor only after all three are found, so the public fields are non-null on any instance it
 * returns. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHolderMessageWatchVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgThumbWatchVideo;

  @NonNull
  public final RelativeLayout layoutThumbVideo;

  @NonNull
  public final TextView tvwInfoVideo;

  private ItemHolderMessageWatchVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgThumbWatchVideo, @NonNull RelativeLayout layoutThumbVideo,
      @NonNull TextView tvwInfoVideo) {
    this.rootView = rootView;
    this.imgThumbWatchVideo = imgThumbWatchVideo;
    this.layoutThumbVideo = layoutThumbVideo;
    this.tvwInfoVideo = tvwInfoVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderMessageWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderMessageWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the new view. Adding the view afterwards keeps root as the layout's
    // own top view, which bind casts. A given parent still supplies layout params, and with
    // attachToParent true it must not be null.
    View root = inflater.inflate(AppResources.layout.item_holder_message_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderMessageWatchVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = AppResources.id.img_thumb_watch_video;
      AppCompatImageView imgThumbWatchVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumbWatchVideo == null) {
        break missingId;
      }

      id = AppResources.id.layout_thumb_video;
      RelativeLayout layoutThumbVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_info_video;
      TextView tvwInfoVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwInfoVideo == null) {
        break missingId;
      }

      return new ItemHolderMessageWatchVideoBinding((LinearLayout) rootView, imgThumbWatchVideo,
          layoutThumbVideo, tvwInfoVideo);
    }
    // Reached only by a break, with id holding the lookup that failed; if only layout_thumb_video
    // is absent, the message ends in ":id/layout_thumb_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
