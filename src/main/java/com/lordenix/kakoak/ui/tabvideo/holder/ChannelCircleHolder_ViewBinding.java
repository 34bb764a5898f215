/*
 * Binds the avatar, status view and name view of a ChannelCircleHolder, and routes taps on the
 * root item to its onViewClicked through a debouncing listener. The root view is kept so that
 * unbind can remove that listener as well as clear the fields.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChannelCircleHolder_ViewBinding implements Unbinder {
  private ChannelCircleHolder target;

  private View viewRootItem;

  public ChannelCircleHolder_ViewBinding(final ChannelCircleHolder target, View source) {
    this.target = target;

    View view;
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_item, "method 'onViewClicked'");
    viewRootItem = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    // Removing the listener stops a later tap from calling into the unbound holder.
    viewRootItem.setOnClickListener(null);
    viewRootItem = null;
  }
}
