/*
 * Fills the view fields of a SlideBannerDetailHolder from its item view in the constructor and
 * nulls them again in unbind(), which may run only once.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SlideBannerDetailHolder_ViewBinding implements Unbinder {
  private SlideBannerDetailHolder holder;

  public SlideBannerDetailHolder_ViewBinding(SlideBannerDetailHolder holder, View source) {
    this.holder = holder;

    // Only layout_root is required: if that view is missing, ButterKnife throws using this field
    // description, while the optional lookups below leave their field null.
    holder.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    holder.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.ivLiveStream = source.findViewById(R.id.iv_live_stream);
  }

  @Override
  public void unbind() {
    SlideBannerDetailHolder holder = this.holder;
    // this.holder is nulled right after this check, so a second unbind() call always fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewRoot = null;
    holder.ivCover = null;
    holder.tvTitle = null;
    holder.ivLiveStream = null;
  }
}
