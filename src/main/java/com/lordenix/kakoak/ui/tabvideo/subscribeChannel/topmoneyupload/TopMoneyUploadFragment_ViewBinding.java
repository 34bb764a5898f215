/*
 * Finds the fragment's views in the inflated layout, stores them in its fields, and routes
 * back-button clicks to onViewClicked; unbind undoes both. Only iv_back and recycler_view are
 * required, and binding fails if either is missing, while the other fields may be left null, which
 * is why the fragment null-checks them. unbind works once: it clears target first and throws on
 * any later call.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.topmoneyupload;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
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

    // The stored view reference lets the listener be removed, so the button no longer calls into
    // the fragment after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
