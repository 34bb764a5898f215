/*
 * Links the fragment's annotated fields to views in its inflated layout and routes clicks on the
 * back and retry views to the fragment. Each required lookup fails if the id is missing from the
 * layout or the view has the wrong type. unbind reverses this: it nulls every bound field on the
 * fragment and detaches both click listeners, and it may run only once.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SubscribeChannelFragment_ViewBinding implements Unbinder {
  private SubscribeChannelFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View retryView;

  public SubscribeChannelFragment_ViewBinding(final SubscribeChannelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    // Each back click is debounced, then calls the empty no-argument overload first and
    // onViewClicked(View) second; the second one does the actual back handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.channel_subscribe_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.channel_subscribe_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDes'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", AppCompatImageView.class);
    target.tvEmptyNetwork = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'tvEmptyNetwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'btnEmptyRetryData' and method 'onViewClicked'");
    target.btnEmptyRetryData = Utils.castView(view, R.id.empty_retry_button, "field 'btnEmptyRetryData'", AppCompatImageView.class);
    retryView = view;
    // Retry clicks reach only the View overload, which posts the refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.viewActionBar = Utils.findRequiredView(source, R.id.layout_action_bar, "field 'viewActionBar'");
  }

  @Override
  public void unbind() {
    SubscribeChannelFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's later null checks on these views depend on these fields being cleared.
    target.ivBack = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDes = null;
    target.imgType = null;
    target.tvEmptyNetwork = null;
    target.btnEmptyRetryData = null;
    target.emptyLayout = null;
    target.viewActionBar = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // holds.
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
