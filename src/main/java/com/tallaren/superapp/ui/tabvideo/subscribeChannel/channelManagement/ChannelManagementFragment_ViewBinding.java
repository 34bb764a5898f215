/*
 * Wires the channel management screen's back button, list, title text and swipe-refresh layout
 * into ChannelManagementFragment, and sends back-button clicks to its onViewClicked(). The
 * constructor looks up every view as required. unbind nulls the fields, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChannelManagementFragment_ViewBinding implements Unbinder {
  private ChannelManagementFragment target;

  private View ivBackView;

  public ChannelManagementFragment_ViewBinding(final ChannelManagementFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is also kept here so unbind can remove the listener, because the listener
    // holds a reference to the fragment.
    ivBackView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not call onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channels_title, "field 'tvChannel'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChannelManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.tvChannel = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener drops its captured reference to the fragment, which nulling the
    // fields alone would leave in place.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
