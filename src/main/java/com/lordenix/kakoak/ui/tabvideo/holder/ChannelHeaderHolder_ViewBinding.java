/*
 * Binds the see-all link, the channel list and both titles of a ChannelHeaderHolder, all of them
 * required. See-all taps go to onViewClicked through a debouncing listener. unbind clears the
 * fields and detaches that listener, and may be called only once.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChannelHeaderHolder_ViewBinding implements Unbinder {
  private ChannelHeaderHolder target;

  private View viewSeeAll;

  public ChannelHeaderHolder_ViewBinding(final ChannelHeaderHolder target, View source) {
    this.target = target;

    View view;
    // The see-all view is found once and then cast, because the same view both fills a field and
    // carries the click method.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onViewClicked'");
    target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    viewSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.channelsRecyclerView = Utils.findRequiredViewAsType(source, R.id.channels_recycler_view, "field 'channelsRecyclerView'", RecyclerView.class);
    target.tvChannelsTitle = Utils.findRequiredViewAsType(source, R.id.tv_channels_title, "field 'tvChannelsTitle'", TextView.class);
    target.tvVideosTitle = Utils.findRequiredViewAsType(source, R.id.tv_videos_title, "field 'tvVideosTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeeAll = null;
    target.channelsRecyclerView = null;
    target.tvChannelsTitle = null;
    target.tvVideosTitle = null;

    // Detaching the listener keeps a tap after unbind from reaching the holder.
    viewSeeAll.setOnClickListener(null);
    viewSeeAll = null;
  }
}
