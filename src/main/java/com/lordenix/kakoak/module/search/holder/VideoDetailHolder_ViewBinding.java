/*
 * Binds a VideoDetailHolder to its item layout and releases it later. The constructor requires
 * layout_root and iv_more and hooks each to a debounced listener that calls the holder's
 * onClickItem or onClickItemMore. It assigns the nine display views optionally, so any of them may
 * be null, and bindData checks each before use. unbind nulls those fields, detaches both listeners
 * and can run only once.
 */
package com.lordenix.kakoak.module.search.holder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoDetailHolder_ViewBinding implements Unbinder {
  private VideoDetailHolder target;

  private View viewLayoutRoot;

  private View viewMore;

  public VideoDetailHolder_ViewBinding(final VideoDetailHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception from a missing
    // layout_root says what needed it.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    // DebouncingOnClickListener drops a click that arrives before its pending reset has run, so a
    // double tap calls onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvViewAll = Utils.findOptionalViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.tvChannel = Utils.findOptionalViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvView = Utils.findOptionalViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvCreateDate = Utils.findOptionalViewAsType(source, R.id.tv_created_date, "field 'tvCreateDate'", TextView.class);
    // Looked up as a CardView, so a different view class at cv_duration fails here instead of
    // later in bindData.
    target.cvDuration = Utils.findOptionalViewAsType(source, R.id.cv_duration, "field 'cvDuration'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickItemMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItemMore();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailHolder target = this.target;
    // Guards against a second unbind; target is nulled first so that a repeat call sees the
    // cleared state here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvViewAll = null;
    target.tvChannel = null;
    target.tvDuration = null;
    target.tvView = null;
    target.tvCreateDate = null;
    target.cvDuration = null;

    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
