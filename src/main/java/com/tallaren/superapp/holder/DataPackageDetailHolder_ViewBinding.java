/*
 * Binds the text views and submit button of a DataPackageDetailHolder and routes submit clicks to
 * its onClickItem(). The button view is also kept in viewSubmit so that unbind() can detach the
 * listener as well as null the holder's fields.
 */
package com.tallaren.superapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class DataPackageDetailHolder_ViewBinding implements Unbinder {
  private DataPackageDetailHolder holder;

  /**
   * Kept only so unbind() can remove the click listener, which holds a reference to the holder.
   */
  private View viewSubmit;

  public DataPackageDetailHolder_ViewBinding(final DataPackageDetailHolder holder, View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvShortDesc = Utils.findOptionalViewAsType(source, R.id.tv_short_desc, "field 'tvShortDesc'", TextView.class);
    holder.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // The button is required: a missing id throws here, and castView throws again if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onClickItem'");
    holder.btnSubmit = Utils.castView(view, R.id.button_submit, "field 'btnSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself shortly after
    // the first one, so fast double taps call onClickItem() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onClickItem();
      }
    });
    holder.viewRoot = source.findViewById(R.id.layout_root);
  }

  @Override
  public void unbind() {
    DataPackageDetailHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvTitle = null;
    holder.tvShortDesc = null;
    holder.tvDesc = null;
    holder.btnSubmit = null;
    holder.viewRoot = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
