/*
 * Binds the views of a VideoLibraryAdapter.VideoHolder to its fields by id from the inflated item
 * layout, and clears them again on unbind. Six views are required, so a layout missing any of them
 * fails when the holder is bound. The duration view is optional and may stay null, which is why
 * the holder checks it before use.
 */
package com.lordenix.kakoak.ui.tabvideo.fragment.videoLibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoLibraryAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoLibraryAdapter.VideoHolder target;

  public VideoLibraryAdapter$VideoHolder_ViewBinding(VideoLibraryAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvNumberSeen = Utils.findRequiredViewAsType(source, R.id.tvNumberSeen, "field 'tvNumberSeen'", TextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoLibraryAdapter.VideoHolder target = this.target;
    // unbind may run only once per binding. The first call sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvChannel = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvDatetime = null;
    target.tvNumberSeen = null;
    target.tvDuration = null;
  }
}
