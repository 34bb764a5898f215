/*
 * Binds the slide banner item's root, cover image, title and live stream icon to views in its
 * layout, and clears them all on unbind. Only the root is required; the cover and title are
 * optional and stay null when missing.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SlideBannerDetailHolder_ViewBinding implements Unbinder {
  private SlideBannerDetailHolder target;

  public SlideBannerDetailHolder_ViewBinding(SlideBannerDetailHolder target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound with a plain findViewById, so no type is checked and the field is null if the id is
    // absent.
    target.ivLiveStream = source.findViewById(R.id.iv_live_stream);
  }

  @Override
  public void unbind() {
    SlideBannerDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.ivLiveStream = null;
  }
}
