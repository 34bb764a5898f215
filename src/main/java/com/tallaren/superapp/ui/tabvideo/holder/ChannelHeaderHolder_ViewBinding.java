/*
 * Binds ChannelHeaderHolder's see-all label, channel list and two titles, and wires debounced
 * clicks on the see-all label to the no-argument onViewClicked. A single lookup of tv_see_all
 * serves both the field and the listener. For that reason its description string names both, and
 * that string appears in the error if the id is missing. unbind clears the four fields first and
 * then the listener.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChannelHeaderHolder_ViewBinding implements Unbinder {
  private ChannelHeaderHolder target;

  private View viewSource;

  public ChannelHeaderHolder_ViewBinding(final ChannelHeaderHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onViewClicked'");
    // castView reuses the view already found and only checks that it is a TextView, so no second
    // lookup is made.
    target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on here, unlike the onViewClicked(View) calls in the
        // other holders.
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

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
