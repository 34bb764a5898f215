/*
 * Binds ChannelCircleHolder's image, status and name views, and routes clicks on the root_item
 * view to onViewClicked, debounced by ButterKnife. unbind nulls the fields and removes the
 * listener, so the view no longer refers to the holder.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChannelCircleHolder_ViewBinding implements Unbinder {
  private ChannelCircleHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View rootView;

  public ChannelCircleHolder_ViewBinding(final ChannelCircleHolder target, View source) {
    this.target = target;

    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    // This view is looked up only to attach the listener; no holder field receives it.
    rootView = Utils.findRequiredView(source, R.id.root_item, "method 'onViewClicked'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelCircleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannel = null;
    target.vStatus = null;
    target.tvChannel = null;

    // Removing the listener drops the anonymous class that captures target, so the view stops
    // referencing the holder through it.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
