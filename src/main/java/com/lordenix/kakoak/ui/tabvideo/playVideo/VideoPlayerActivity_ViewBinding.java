/*
 * Binds the activity's shimmer layout and root container by id from the given source view, failing
 * through the findRequired helpers if either is absent. unbind nulls both fields and clears the
 * target so the binding cannot be reused.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tallaren.superapp.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.videoShimmerFrameLayout, "field 'videoShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.rootVideoDetailActivity = Utils.findRequiredView(source, R.id.rootVideoDetailActivity, "field 'rootVideoDetailActivity'");
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.videoShimmerFrameLayout = null;
    target.rootVideoDetailActivity = null;
  }
}
