/*
 * Binds the top-money-upload list screen's views into TopMoneyUploadFragment. The back button and
 * the list are required. The swipe-refresh layout and every empty-state and progress view are
 * optional and end up null when the layout lacks them. Only the back button gets a click handler,
 * which calls onViewClicked(). unbind clears all ten fields and the listener, and throws if it is
 * repeated.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TopMoneyUploadFragment_ViewBinding implements Unbinder {
  private TopMoneyUploadFragment target;

  private View ivBackView;

  public TopMoneyUploadFragment_ViewBinding(final TopMoneyUploadFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Optional lookups return null for a missing id but still throw if a view with this id has
    // another type, so code that uses these fields must check for null.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A plain findViewById does no type check in this class and yields null when the id is absent.
    target.progressEmpty = source.findViewById(R.id.empty_progress);
    target.tvEmpty = Utils.findOptionalViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    target.tvEmptyRetry1 = Utils.findOptionalViewAsType(source, R.id.empty_retry_text1, "field 'tvEmptyRetry1'", TextView.class);
    target.tvEmptyRetry2 = Utils.findOptionalViewAsType(source, R.id.empty_retry_text2, "field 'tvEmptyRetry2'", TextView.class);
    target.btnEmptyRetry = Utils.findOptionalViewAsType(source, R.id.empty_retry_button, "field 'btnEmptyRetry'", ImageView.class);
    target.viewEmpty = source.findViewById(R.id.empty_layout);
    target.progressLoading = source.findViewById(R.id.progress_loading);
  }

  @Override
  public void unbind() {
    TopMoneyUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressEmpty = null;
    target.tvEmpty = null;
    target.tvEmptyRetry1 = null;
    target.tvEmptyRetry2 = null;
    target.btnEmptyRetry = null;
    target.viewEmpty = null;
    target.progressLoading = null;

    // Only the back view has a listener to remove, because none of the optional views were given
    // one.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
