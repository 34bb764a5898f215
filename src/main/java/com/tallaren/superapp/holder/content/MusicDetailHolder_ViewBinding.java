/*
 * Binds a MusicDetailHolder's root, cover, title, description, view count, date-time text and
 * option button from its item view, and unbind() nulls them along with the stored target.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class MusicDetailHolder_ViewBinding implements Unbinder {
  private MusicDetailHolder target;

  public MusicDetailHolder_ViewBinding(MusicDetailHolder target, View source) {
    this.target = target;

    // A missing layout_root throws during construction, so the holder cannot be bound to a layout
    // without it; the other lookups tolerate absence.
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
    target.tvDatetime = Utils.findOptionalViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.btnOption = source.findViewById(R.id.button_option);
  }

  @Override
  public void unbind() {
    MusicDetailHolder target = this.target;
    // target is cleared before the fields, so a second unbind() call fails here instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTotalView = null;
    target.tvDatetime = null;
    target.btnOption = null;
  }
}
