/*
 * Binds TopChannelDetailHolder's avatar, dot and name views, forwards debounced taps on root_item
 * to onViewClicked, and clears all of it on unbind.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.tallaren.superapp.R;

public class TopChannelDetailHolder_ViewBinding implements Unbinder {
  private TopChannelDetailHolder target;

  private View rootItemView;

  public TopChannelDetailHolder_ViewBinding(final TopChannelDetailHolder target, View source) {
    this.target = target;

    View view;
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", CircleImageView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    // root_item has no holder field, so the view is kept only in rootItemView, to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.root_item, "method 'onViewClicked'");
    rootItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TopChannelDetailHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannel = null;
    target.vStatus = null;
    target.tvChannel = null;

    rootItemView.setOnClickListener(null);
    rootItemView = null;
  }
}
