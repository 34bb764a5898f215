/*
 * Binds a MusicPlaylistDetailHolder's views from its item view, including an image container with
 * left and right sections and four corner image views. The constructor sets each field once, and
 * unbind() nulls all of them plus the target so the holder no longer keeps the item views alive.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class MusicPlaylistDetailHolder_ViewBinding implements Unbinder {
  private MusicPlaylistDetailHolder target;

  public MusicPlaylistDetailHolder_ViewBinding(MusicPlaylistDetailHolder target, View source) {
    this.target = target;

    // layout_root is required; the rest, including the four corner images, are optional and stay
    // null where the layout lacks them.
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
    target.tvDatetime = Utils.findOptionalViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.btnOption = source.findViewById(R.id.button_option);
    // The three image containers come from findViewById directly, so ButterKnife checks neither
    // their presence nor their type.
    target.viewImage = source.findViewById(R.id.layout_image);
    target.viewLeftImage = source.findViewById(R.id.layout_left_image);
    target.viewRightImage = source.findViewById(R.id.layout_right_image);
    target.ivTopLeft = Utils.findOptionalViewAsType(source, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
    target.ivTopRight = Utils.findOptionalViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivBottomLeft = Utils.findOptionalViewAsType(source, R.id.iv_bottom_left, "field 'ivBottomLeft'", ImageView.class);
    target.ivBottomRight = Utils.findOptionalViewAsType(source, R.id.iv_bottom_right, "field 'ivBottomRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicPlaylistDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw rather than null the fields a second
    // time.
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTotalView = null;
    target.tvDatetime = null;
    target.btnOption = null;
    target.viewImage = null;
    target.viewLeftImage = null;
    target.viewRightImage = null;
    target.ivTopLeft = null;
    target.ivTopRight = null;
    target.ivBottomLeft = null;
    target.ivBottomRight = null;
  }
}
