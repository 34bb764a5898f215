/*
 * Binds the upload screen's tab bar, pager, refresh layout and title into UploadVideoActivity and
 * forwards back-icon clicks to its no-argument onViewClicked(). unbind, allowed once, reverses
 * both steps.
 */
package com.tallaren.superapp.ui.tabvideo.activity.uploadVideo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  private UploadVideoActivity target;

  private View ivBackView;

  public UploadVideoActivity_ViewBinding(UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipeRefreshLayout.class);
    // The field tvTiTle is paired with id tv_title, so the two names differ and must be kept
    // matched here.
    target.tvTiTle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTiTle'", AppCompatTextView.class);
    // The back icon has no field on the activity, only a click method. That makes ivBackView the
    // only stored reference to it and the one unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // A second call throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.swipyRefreshLayout = null;
    target.tvTiTle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
