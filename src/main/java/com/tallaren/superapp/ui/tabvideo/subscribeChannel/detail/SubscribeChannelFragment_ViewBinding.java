/*
 * Connects SubscribeChannelFragment to its subscribed-channel layout: a list with swipe-refresh,
 * an empty-state block (title, description, image, network text and retry button), an action bar
 * and a loading overlay. Two views forward taps to the fragment, the back button and the
 * empty-state retry button. Every lookup is required, so the layout must contain each id or
 * construction throws. unbind nulls all eleven fields, then removes both listeners, and may be
 * called only once.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SubscribeChannelFragment_ViewBinding implements Unbinder {
  private SubscribeChannelFragment target;

  /**
   * This and emptyRetryButtonView hold the same view objects as target.ivBack and
   * target.btnEmptyRetryData, and they are kept so unbind can still detach the listeners after the
   * fragment's fields are cleared.
   */
  private View ivBackView;

  private View emptyRetryButtonView;

  public SubscribeChannelFragment_ViewBinding(final SubscribeChannelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.channel_subscribe_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.channel_subscribe_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    // The field name tvEmptyDes and the id tvEmptyDesc differ here, so renaming either one must
    // keep this mapping.
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDes'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", AppCompatImageView.class);
    target.tvEmptyNetwork = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'tvEmptyNetwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'btnEmptyRetryData' and method 'onViewClicked'");
    target.btnEmptyRetryData = Utils.castView(view, R.id.empty_retry_button, "field 'btnEmptyRetryData'", AppCompatImageView.class);
    emptyRetryButtonView = view;
    // The retry button reaches only the View overload, so onViewClicked(View) receives taps from
    // both the back view and the retry view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.viewActionBar = Utils.findRequiredView(source, R.id.layout_action_bar, "field 'viewActionBar'");
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubscribeChannelFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.loadingProgress = null;

    // The listeners are removed after the fragment's fields are nulled, which works because the
    // views are still reachable through the copies stored in this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    emptyRetryButtonView.setOnClickListener(null);
    emptyRetryButtonView = null;
  }
}
