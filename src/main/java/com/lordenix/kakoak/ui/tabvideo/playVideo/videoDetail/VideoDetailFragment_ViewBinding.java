/*
 * Binds the video detail fragment's recycler view, header view and close icon from the given
 * source view, and clears all three in unbind(), which throws if it is called a second time.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    // reHeader is looked up as a plain View, so unlike the other two fields no type cast is
    // checked.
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
