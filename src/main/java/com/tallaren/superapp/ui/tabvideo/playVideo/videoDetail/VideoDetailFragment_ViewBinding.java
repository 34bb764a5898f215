/*
 * Binds three views of the video detail layout (a RecyclerView, a header view and a close icon)
 * into fields of VideoDetailFragment in the constructor and sets them back to null in unbind. The
 * constructor must run on the inflated root before the fragment uses those fields, and unbind may
 * run only once.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction throw
    // an exception that names the field.
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    target.reHeader = Utils.findRequiredView(source, R.id.reHeader, "field 'reHeader'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRecyclerView = null;
    target.reHeader = null;
    target.ivClose = null;
  }
}
