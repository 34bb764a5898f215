/*
 * Binds fifteen view fields of VideoHolder: video image and play icon, watch-later icon, title,
 * video frame, like, comment and share icons with their counts, channel name and image, the root
 * row and a live-stream view. Fourteen of these are required lookups through ButterKnife's Utils,
 * which fail with IllegalStateException naming the field. The live-stream view is fetched with
 * plain findViewById and may be null. No listeners are attached, so unbind needs only the target
 * reference.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

/**
 * Binds VideoHolder's views from its inflated item view.
 * Each instance is unbound exactly once through unbind.
 */
public class VideoHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which uses that null to detect a repeated
   * call.
   */
  private VideoHolder target;

  public VideoHolder_ViewBinding(final VideoHolder target, View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivWatchLater = Utils.findRequiredViewAsType(source, R.id.iv_watch_later, "field 'ivWatchLater'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // frame_video must be a RelativeLayout; changing the layout to another container type breaks
    // this check.
    target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", RelativeLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvNumberLike = Utils.findRequiredViewAsType(source, R.id.tv_number_like, "field 'tvNumberLike'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvNumberComment = Utils.findRequiredViewAsType(source, R.id.tv_number_comment, "field 'tvNumberComment'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvNumberShare = Utils.findRequiredViewAsType(source, R.id.tv_number_share, "field 'tvNumberShare'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    // root_item_video is typed as LinearLayout and checked the same way.
    target.rootItemVideo = Utils.findRequiredViewAsType(source, R.id.root_item_video, "field 'rootItemVideo'", LinearLayout.class);
    // Unlike the lookups above, findViewById neither requires the view nor checks its type.
    // Layouts without iv_live_stream therefore leave the field null, and callers must test it.
    target.ivLiveStream = source.findViewById(R.id.iv_live_stream);
  }

  @Override
  public void unbind() {
    VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.ivPlay = null;
    target.ivWatchLater = null;
    target.tvTitle = null;
    target.frameVideo = null;
    target.ivLike = null;
    target.tvNumberLike = null;
    target.ivComment = null;
    target.tvNumberComment = null;
    target.ivShare = null;
    target.tvNumberShare = null;
    target.tvChannel = null;
    target.ivChannel = null;
    target.rootItemVideo = null;
    // Cleared like the other fields, even though its value may already be null.
    target.ivLiveStream = null;
  }
}
