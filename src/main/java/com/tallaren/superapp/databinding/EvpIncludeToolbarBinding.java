/*
 * Binds the evp_include_toolbar layout to three typed children and its RelativeLayout root.
 * inflate always inflates detached, attaches by hand when asked, and passes the layout's root to
 * bind. bind finds img_back_video, img_more_option_video and tvw_title_video in that order and
 * builds the binding only when all three exist.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class EvpIncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBackVideo;

  @NonNull
  public final AppCompatImageView imgMoreOptionVideo;

  @NonNull
  public final TextView tvwTitleVideo;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private EvpIncludeToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgBackVideo, @NonNull AppCompatImageView imgMoreOptionVideo,
      @NonNull TextView tvwTitleVideo) {
    this.rootView = rootView;
    this.imgBackVideo = imgBackVideo;
    this.imgMoreOptionVideo = imgMoreOptionVideo;
    this.tvwTitleVideo = tvwTitleVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvpIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvpIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view instead of parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.evp_include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvpIncludeToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the id most recently looked up, so breaking out leaves the failing one for the
    // message.
    missingId: {
      id = R.id.img_back_video;
      // Must resolve to an ImageButton, unlike img_more_option_video, which must be an
      // AppCompatImageView; another class throws ClassCastException on this assignment.
      ImageButton imgBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVideo == null) {
        break missingId;
      }

      id = R.id.img_more_option_video;
      AppCompatImageView imgMoreOptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOptionVideo == null) {
        break missingId;
      }

      id = R.id.tvw_title_video;
      TextView tvwTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleVideo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new EvpIncludeToolbarBinding((RelativeLayout) rootView, imgBackVideo,
          imgMoreOptionVideo, tvwTitleVideo);
    }
    // getResourceName turns the int id into package:id/name form, for example
    // package:id/tvw_title_video when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
