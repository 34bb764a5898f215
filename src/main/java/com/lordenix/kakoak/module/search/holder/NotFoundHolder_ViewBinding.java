/*
 * Wires a NotFoundHolder to its layout: title, name and divider views are assigned to the holder's
 * fields, and taps on the title area go through a debouncing listener to onClickItem; unbind
 * clears all of it and throws on a second call. Every lookup here is required, so a layout missing
 * any of the four ids makes ButterKnife throw during construction.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class NotFoundHolder_ViewBinding implements Unbinder {
  private NotFoundHolder target;

  private View layoutTitleView;

  public NotFoundHolder_ViewBinding(final NotFoundHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The tap target is layout_title, not the whole row.
    view = Utils.findRequiredView(source, R.id.layout_title, "method 'onClickItem'");
    layoutTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    NotFoundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.line = null;

    layoutTitleView.setOnClickListener(null);
    layoutTitleView = null;
  }
}
