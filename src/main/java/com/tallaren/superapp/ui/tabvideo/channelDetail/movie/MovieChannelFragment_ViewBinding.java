/*
 * Binds a MovieChannelFragment to its layout: the constructor fills the fragment's nine view
 * fields from source and wires the retry button to onEmptyRetryButtonClicked, and unbind clears
 * the fields and detaches that listener. The fragment obtains this through ButterKnife.bind in
 * onViewBound and calls unbind from onDestroyView.
 */
package com.tallaren.superapp.ui.tabvideo.channelDetail.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public class MovieChannelFragment_ViewBinding implements Unbinder {
  private MovieChannelFragment target;

  /**
   * Kept only so unbind can remove the retry listener, which holds target.
   */
  private View emptyRetryView;

  public MovieChannelFragment_ViewBinding(final MovieChannelFragment target, View source) {
    this.target = target;

    // Any id missing from source, or a view of another class, throws IllegalStateException here,
    // so the layout must contain all nine views, including recycler_view and refresh_layout.
    View view;
    target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressLoading.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'", TextView.class);
    target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
    target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'", ImageView.class);
    emptyRetryView = view;
    // Clicks are debounced and forwarded to the fragment, which reruns its view setup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyRetryButtonClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MovieChannelFragment target = this.target;
    // A second unbind throws here before reaching emptyRetryView, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyProgress = null;
    target.emptyText = null;
    target.emptyRetryText1 = null;
    target.emptyRetryText2 = null;
    target.emptyRetryButton = null;
    target.emptyLayout = null;
    target.frameEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops a later click on this view from calling into the unbound
    // fragment.
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
  }
}
