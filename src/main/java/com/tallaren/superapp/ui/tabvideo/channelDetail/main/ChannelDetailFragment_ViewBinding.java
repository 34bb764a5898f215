/*
 * Binds a ChannelDetailFragment to its inflated layout. The constructor resolves every required
 * view by id into the fragment's fields and, for four of them, also installs a click listener that
 * forwards to a fragment method. Those four views are kept in this object so unbind can detach the
 * listeners later. unbind nulls the fragment fields, then removes the listeners, and may run only
 * once per binding.
 */
package com.tallaren.superapp.ui.tabvideo.channelDetail.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public class ChannelDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ChannelDetailFragment target;

  /**
   * Click-target views held only so unbind can call setOnClickListener(null) on them; otherwise
   * the listeners, which capture target, would stay attached to the views.
   */
  private View ivBackView;
  private View emptyRetryView;
  private View ivChannelEditorView;
  private View ivUploadVideoView;

  public ChannelDetailFragment_ViewBinding(final ChannelDetailFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so the missing-view message names both the field and the method it would call.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so a quick double tap
    // calls onIvBackClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressLoading.class);
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frameLoading'", LinearLayout.class);
    target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressLoading.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'", TextView.class);
    target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'", TextView.class);
    // Retry button on the empty-state panel; the panel views around it are bound plainly, with no
    // listeners.
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
    target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'", ImageView.class);
    emptyRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyRetryButtonClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
    target.ivChannelCover = Utils.findRequiredViewAsType(source, R.id.iv_channel_cover, "field 'ivChannelCover'", ImageView.class);
    target.ivChannelAvatar = Utils.findRequiredViewAsType(source, R.id.iv_channel_avatar, "field 'ivChannelAvatar'", RoundedImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_channel_editor, "field 'ivChannelEditor' and method 'onIvChannelEditorClicked'");
    // The editor target is cast to TextView, so the layout must declare a TextView or a subclass
    // at this id; any other widget type makes castView throw IllegalStateException.
    target.ivChannelEditor = Utils.castView(view, R.id.iv_channel_editor, "field 'ivChannelEditor'", TextView.class);
    ivChannelEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvChannelEditorClicked();
      }
    });
    // Custom subscribe view bound with no listener; this binding wires no click handling for it.
    target.btnChannelSubscription = Utils.findRequiredViewAsType(source, R.id.button_channel_subscription, "field 'btnChannelSubscription'", SubscribeChannelLayout.class);
    target.tvNumberSubscriptions = Utils.findRequiredViewAsType(source, R.id.tv_number_subscriptions, "field 'tvNumberSubscriptions'", TextView.class);
    target.tvNumberVideo = Utils.findRequiredViewAsType(source, R.id.tv_number_video, "field 'tvNumberVideo'", TextView.class);
    // Fourth and last click target; its view is stored in ivUploadVideoView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_upload_video, "field 'ivUploadVideo' and method 'onIvUploadClicked'");
    target.ivUploadVideo = Utils.castView(view, R.id.iv_upload_video, "field 'ivUploadVideo'", AppCompatImageView.class);
    ivUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvUploadClicked();
      }
    });
    target.ivChannelName = Utils.findRequiredViewAsType(source, R.id.iv_channel_name, "field 'ivChannelName'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChannelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.content = null;
    target.loadingView = null;
    target.frameLoading = null;
    target.emptyProgress = null;
    target.emptyText = null;
    target.emptyRetryText1 = null;
    target.emptyRetryText2 = null;
    target.emptyRetryButton = null;
    target.emptyLayout = null;
    target.frameEmpty = null;
    target.ivChannelCover = null;
    target.ivChannelAvatar = null;
    target.tvChannelName = null;
    target.ivChannelEditor = null;
    target.btnChannelSubscription = null;
    target.tvNumberSubscriptions = null;
    target.tvNumberVideo = null;
    target.ivUploadVideo = null;
    target.ivChannelName = null;

    // Detaching each listener drops the anonymous class, and with it the captured target
    // reference, from a view that may outlive this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
    ivChannelEditorView.setOnClickListener(null);
    ivChannelEditorView = null;
    ivUploadVideoView.setOnClickListener(null);
    ivUploadVideoView = null;
  }
}
