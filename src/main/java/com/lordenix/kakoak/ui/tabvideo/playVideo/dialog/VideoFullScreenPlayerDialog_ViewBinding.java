/*
 * Binds six views of VideoFullScreenPlayerDialog from the inflated view: the sliding panel, the
 * video frame, the drag area, the list, the close button and the auto-next frame. Each lookup goes
 * through ButterKnife's required-view helpers, which fail when an id is missing or has the wrong
 * type.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.slidinguppanel.SlidingUpPanelLayout;
import com.tallaren.superapp.R;

public class VideoFullScreenPlayerDialog_ViewBinding implements Unbinder {
  private VideoFullScreenPlayerDialog target;

  public VideoFullScreenPlayerDialog_ViewBinding(VideoFullScreenPlayerDialog target, View source) {
    this.target = target;

    target.slidingUpPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanel'", SlidingUpPanelLayout.class);
    target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The close button is bound as a plain View, so no type check applies to it.
    target.btnClose = Utils.findRequiredView(source, R.id.button_close, "field 'btnClose'");
    target.frameAutoNextVideo = Utils.findRequiredViewAsType(source, R.id.frame_auto_next_video, "field 'frameAutoNextVideo'", FrameLayout.class);
  }

  /**
   * Nulls all six fields so the dialog no longer holds these views. The target is cleared first,
   * so a second call throws.
   */
  @Override
  public void unbind() {
    VideoFullScreenPlayerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingUpPanel = null;
    target.frameVideo = null;
    target.dragView = null;
    target.recyclerView = null;
    target.btnClose = null;
    target.frameAutoNextVideo = null;
  }
}
