/*
 * Binds item_news_hot_video: a RelativeLayout root with two image views, a VideoViewCustom player
 * and a nested RelativeLayout. inflate builds the tree and calls bind; bind resolves the four
 * children by id in declaration order, and the first one not found aborts with an exception naming
 * it. Once built, every field is set and points into the same tree that getRoot returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.VideoViewCustom;

public final class ItemNewsHotVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView imgThumbContentDiscovery;

  @NonNull
  public final VideoViewCustom videoView;

  @NonNull
  public final RelativeLayout viewProgressLoadingVideo;

  private ItemNewsHotVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatImageView imgThumbContentDiscovery, @NonNull VideoViewCustom videoView,
      @NonNull RelativeLayout viewProgressLoadingVideo) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.imgThumbContentDiscovery = imgThumbContentDiscovery;
    this.videoView = videoView;
    this.viewProgressLoadingVideo = viewProgressLoadingVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, the view takes the parent's layout params; attachment is done below
    // only on request.
    View root = inflater.inflate(R.layout.item_news_hot_video, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHotVideoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.btnPlayPause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.img_thumb_content_discovery;
      AppCompatImageView imgThumbContentDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbContentDiscovery == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup is generic, so this assignment casts to the app's VideoViewCustom; a view of
      // another class under this id throws ClassCastException.
      VideoViewCustom videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_progress_loading_video;
      // This nested RelativeLayout is a child found by id, unlike the root, which is never looked
      // up.
      RelativeLayout viewProgressLoadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLoadingVideo == null) {
        break missingId;
      }

      return new ItemNewsHotVideoBinding((RelativeLayout) rootView, btnPlayPause,
          imgThumbContentDiscovery, videoView, viewProgressLoadingVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
