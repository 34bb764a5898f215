/*
 * Wraps the video-detail layout, whose RelativeLayout root contains a RevealBackgroundView and a
 * ShimmerFrameLayout. inflate creates the tree and defers to bind. bind finds those two children
 * by id and builds the holder, or throws NullPointerException with the resource name of the first
 * one missing. The root is exposed twice, through getRoot and rootVideoDetailActivity.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.RevealBackgroundView;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevealBackgroundView revealView;

  /**
   * Same instance as rootView, taken from the root passed to bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rootVideoDetailActivity;

  @NonNull
  public final ShimmerFrameLayout videoShimmerFrameLayout;

  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealBackgroundView revealView,
      @NonNull RelativeLayout rootVideoDetailActivity,
      @NonNull ShimmerFrameLayout videoShimmerFrameLayout) {
    this.rootView = rootView;
    this.revealView = revealView;
    this.rootVideoDetailActivity = rootVideoDetailActivity;
    this.videoShimmerFrameLayout = videoShimmerFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound. The
    // parent only shapes layout params.
    View root = inflater.inflate(AppResources.layout.activity_video_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is set before each lookup. If reveal_view is missing, the message names reveal_view, and
    // videoShimmerFrameLayout is never searched.
    missingId: {
      id = AppResources.id.reveal_view;
      RevealBackgroundView revealView = ViewBindings.findChildViewById(rootView, id);
      if (revealView == null) {
        break missingId;
      }

      // A plain cast with no id check. A root of another type throws ClassCastException before the
      // second lookup runs.
      RelativeLayout rootVideoDetailActivity = (RelativeLayout) rootView;

      id = AppResources.id.videoShimmerFrameLayout;
      ShimmerFrameLayout videoShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoShimmerFrameLayout == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((RelativeLayout) rootView, revealView,
          rootVideoDetailActivity, videoShimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
