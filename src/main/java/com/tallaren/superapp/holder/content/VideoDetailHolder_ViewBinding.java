/*
 * Binds the views of a VideoDetailHolder: cover and blurred cover images, text for title,
 * description, views, date-time, duration and channel, an option button, an avatar and a
 * live-stream indicator. The constructor assigns them from the item view, and unbind() nulls every
 * one along with the holder.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoDetailHolder_ViewBinding implements Unbinder {
  private VideoDetailHolder holder;

  public VideoDetailHolder_ViewBinding(VideoDetailHolder holder, View source) {
    this.holder = holder;

    // layout_root, iv_cover and iv_cover_blur are all required, so a layout missing any of them
    // throws here when the binding is built; the remaining lookups are optional.
    holder.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    holder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    holder.ivCoverBlur = Utils.findRequiredViewAsType(source, R.id.iv_cover_blur, "field 'ivCoverBlur'", ImageView.class);
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
    holder.tvDatetime = Utils.findOptionalViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    holder.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // btnOption and ivLiveStream come from plain findViewById and are null when their ids are
    // absent.
    holder.btnOption = source.findViewById(R.id.button_option);
    holder.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    holder.ivLiveStream = source.findViewById(R.id.iv_live_stream);
    holder.tv_channel = Utils.findOptionalViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewRoot = null;
    holder.ivCover = null;
    holder.ivCoverBlur = null;
    holder.tvTitle = null;
    holder.tvDesc = null;
    holder.tvTotalView = null;
    holder.tvDatetime = null;
    holder.tvDuration = null;
    holder.btnOption = null;
    holder.ivAvatar = null;
    holder.ivLiveStream = null;
    holder.tv_channel = null;
  }
}
