/*
 * Wires a MusicSongHolder to its item layout: the constructor looks up views by id, stores them in
 * the holder's fields and attaches click listeners that forward to the holder's onClickItem and
 * onClickItemMore, and unbind undoes all of it. The root and more-button views are required, so
 * ButterKnife throws when either id is missing, while cover, title and description are optional
 * and may be left null.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class MusicSongHolder_ViewBinding implements Unbinder {
  private MusicSongHolder target;

  private View layoutRootView;

  private View moreView;

  public MusicSongHolder_ViewBinding(final MusicSongHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    // Kept here, apart from the holder's field, so unbind can detach the listener.
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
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
    MusicSongHolder target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
