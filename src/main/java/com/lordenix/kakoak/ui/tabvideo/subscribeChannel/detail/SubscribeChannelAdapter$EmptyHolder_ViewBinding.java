/*
 * Fills an EmptyHolder's four view fields from its inflated layout and later clears them; unbind
 * may run only once per binding.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.detail;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SubscribeChannelAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private SubscribeChannelAdapter.EmptyHolder target;

  public SubscribeChannelAdapter$EmptyHolder_ViewBinding(SubscribeChannelAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, so the layout must
    // hold all four views.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'llRoot'", LinearLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDes'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SubscribeChannelAdapter.EmptyHolder target = this.target;
    // The target is nulled before its fields, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDes = null;
    target.imgType = null;
  }
}
