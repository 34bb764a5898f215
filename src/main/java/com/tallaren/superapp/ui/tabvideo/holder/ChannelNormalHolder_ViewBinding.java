/*
 * Binds ChannelNormalHolder's status indicator, rounded image, name, follower and video counts,
 * subscribe control and root row. Debounced clicks on the root row go to onViewClicked together
 * with the clicked view. Every lookup is required, so a layout lacking any of these ids fails at
 * construction with an IllegalStateException naming the field. unbind nulls all seven fields and
 * removes the click listener.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public class ChannelNormalHolder_ViewBinding implements Unbinder {
  private ChannelNormalHolder target;

  private View rootView;

  public ChannelNormalHolder_ViewBinding(final ChannelNormalHolder target, View source) {
    this.target = target;

    View view;
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    // Typed as RoundedImageView from the makeramen library, so a plain ImageView under this id
    // fails the type check.
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", RoundedImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvNumberFollow = Utils.findRequiredViewAsType(source, R.id.tv_number_follow, "field 'tvNumberFollow'", TextView.class);
    target.tvNumberVideo = Utils.findRequiredViewAsType(source, R.id.tv_number_video, "field 'tvNumberVideo'", TextView.class);
    target.btnSubscriptionsChannel = Utils.findRequiredViewAsType(source, R.id.btn_subscriptions_channel, "field 'btnSubscriptionsChannel'", SubscribeChannelLayout.class);
    view = Utils.findRequiredView(source, R.id.root_item, "field 'rootItem' and method 'onViewClicked'");
    // root_item is found once and then cast to LinearLayout, so the same view object is stored
    // both in rootItem and in rootView.
    target.rootItem = Utils.castView(view, R.id.root_item, "field 'rootItem'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.ivChannel = null;
    target.tvChannel = null;
    target.tvNumberFollow = null;
    target.tvNumberVideo = null;
    target.btnSubscriptionsChannel = null;
    target.rootItem = null;

    // Runs after the holder fields are nulled; rootView is a separate reference, so the listener
    // can still be reached here.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
