/*
 * Connects ChannelNormalHolder's view fields to the views in its item layout and routes taps on
 * the root item to onViewClicked; unbind undoes both. ButterKnife.bind in the holder's constructor
 * creates it.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.R;

public class ChannelNormalHolder_ViewBinding implements Unbinder {
  private ChannelNormalHolder target;

  private View rootItemView;

  public ChannelNormalHolder_ViewBinding(final ChannelNormalHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails at bind time with the quoted field name in the
    // message.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", RoundedImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvNumberFollow = Utils.findRequiredViewAsType(source, R.id.tv_number_follow, "field 'tvNumberFollow'", TextView.class);
    target.tvNumberVideo = Utils.findRequiredViewAsType(source, R.id.tv_number_video, "field 'tvNumberVideo'", TextView.class);
    target.btnSubscriptionsChannel = Utils.findRequiredViewAsType(source, R.id.btn_subscriptions_channel, "field 'btnSubscriptionsChannel'", SubscribeChannelLayout.class);
    // root_item is both the rootItem field and the click target, so the view is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.root_item, "field 'rootItem' and method 'onViewClicked'");
    target.rootItem = Utils.castView(view, R.id.root_item, "field 'rootItem'", LinearLayout.class);
    // Kept so unbind can detach the listener after the holder's fields are cleared.
    rootItemView = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap does not run onViewClicked twice.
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
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.ivChannel = null;
    target.tvChannel = null;
    target.tvNumberFollow = null;
    target.tvNumberVideo = null;
    target.btnSubscriptionsChannel = null;
    target.rootItem = null;

    rootItemView.setOnClickListener(null);
    rootItemView = null;
  }
}
