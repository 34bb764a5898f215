/*
 * Wires the full-screen player dialog to its layout: a sliding-up panel, the video frame, a drag
 * view, a list, a frame for the next video and a close view. All lookups happen in the constructor
 * against source. Unbind nulls each field so the dialog drops its view references, and it can be
 * called only once.
 */
package com.tallaren.superapp.newui.customview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.slidinguppanel.SlidingUpPanelLayout;

public class MovieFullScreenPlayerDialog_ViewBinding implements Unbinder {
  private MovieFullScreenPlayerDialog target;

  public MovieFullScreenPlayerDialog_ViewBinding(MovieFullScreenPlayerDialog target, View source) {
    this.target = target;

    target.slidingUpPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanel'", SlidingUpPanelLayout.class);
    target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // btnClose is bound as a plain View, and no listener is attached to it here, unlike the
    // password screens, whose clickable views get handlers in their bindings.
    target.btnClose = Utils.findRequiredView(source, R.id.button_close, "field 'btnClose'");
    target.frameAutoNextVideo = Utils.findRequiredViewAsType(source, R.id.frame_auto_next_video, "field 'frameAutoNextVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MovieFullScreenPlayerDialog target = this.target;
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
