/*
 * Binds an MVDetailHolder to its layout. The root and the more icon are required and get click
 * listeners that forward to the holder's item and more handlers. The cover, title, description and
 * view-all text are optional lookups that leave a field null when the id is missing, which is why
 * the holder null-checks them. unbind nulls the fields, detaches both listeners and throws if
 * called twice.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class MVDetailHolder_ViewBinding implements Unbinder {
  private MVDetailHolder target;

  private View viewLayoutRoot;

  private View viewMore;

  public MVDetailHolder_ViewBinding(final MVDetailHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    // findOptionalViewAsType returns null for a missing id but still fails if a view with that id
    // has another type.
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvViewAll = Utils.findOptionalViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    // The more icon has no holder field; it is looked up only to carry its click listener, and it
    // must exist.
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
    MVDetailHolder target = this.target;
    // Guards against a second unbind, since the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvViewAll = null;

    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
