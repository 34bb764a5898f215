/*
 * Wires a NewsDetailHolder to its row layout: the constructor finds each view by id, assigns it to
 * the holder's package-visible field, and forwards taps on the root and the more-button through
 * debouncing listeners to onClickItem and onClickItemMore. unbind nulls the fields, detaches both
 * listeners and throws if called twice.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class NewsDetailHolder_ViewBinding implements Unbinder {
  private NewsDetailHolder target;

  private View layoutRootView;

  private View moreView;

  public NewsDetailHolder_ViewBinding(final NewsDetailHolder target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without layout_root makes ButterKnife throw here.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    // The six content views are optional, so each may be null; NewsDetailHolder null-checks them
    // before use.
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSource = Utils.findOptionalViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCreatedDate = Utils.findOptionalViewAsType(source, R.id.tv_created_date, "field 'tvCreatedDate'", TextView.class);
    target.tvDot = Utils.findOptionalViewAsType(source, R.id.tv_fixed_dot, "field 'tvDot'", TextView.class);
    // The more-button is required even though no holder field keeps it; only this binding holds
    // the reference, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickItemMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItemMore();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvSource = null;
    target.tvCreatedDate = null;
    target.tvDot = null;

    // Removing the listeners drops the anonymous classes that still reference the holder through
    // the captured target.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
