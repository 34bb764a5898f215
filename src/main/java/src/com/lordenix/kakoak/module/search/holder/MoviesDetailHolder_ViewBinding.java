/*
 * Binds a MoviesDetailHolder to its layout. The root and the more icon are required and get click
 * listeners that forward to the holder's item and more handlers. Every text and image view is an
 * optional lookup, so a layout without, say, the duration view leaves that field null and the
 * holder simply skips it. unbind clears each holder field, detaches both listeners and refuses a
 * second call.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class MoviesDetailHolder_ViewBinding implements Unbinder {
  private MoviesDetailHolder target;

  private View viewLayoutRoot;

  private View viewMore;

  public MoviesDetailHolder_ViewBinding(final MoviesDetailHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    // Clicks on the root reach onClickItem, which forwards only to an ActionCallback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    // These optional lookups return null for absent ids, which lets several movie layouts share
    // this binding.
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurrentEpisode = Utils.findOptionalViewAsType(source, R.id.tv_current_episode, "field 'tvCurrentEpisode'", TextView.class);
    target.tvTotalEpisode = Utils.findOptionalViewAsType(source, R.id.tv_total_episode, "field 'tvTotalEpisode'", TextView.class);
    target.tvSubtitle = Utils.findOptionalViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvNarrative = Utils.findOptionalViewAsType(source, R.id.tv_narrative, "field 'tvNarrative'", TextView.class);
    target.tvView = Utils.findOptionalViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // The more icon has no field on the holder; it is required only because it carries the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickItemMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemMore();
      }
    });
  }

  @Override
  public void unbind() {
    MoviesDetailHolder target = this.target;
    // A second unbind throws, since target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCurrentEpisode = null;
    target.tvTotalEpisode = null;
    target.tvSubtitle = null;
    target.tvNarrative = null;
    target.tvView = null;
    target.tvDuration = null;

    // Detaching the listeners stops these views from keeping the holder reachable.
    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
