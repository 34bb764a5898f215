/*
 * Holds typed references to the views of the activity_channel_detail layout, built once and kept
 * as final fields. Both inflate overloads inflate the layout and pass the root to bind. bind walks
 * the child ids in a fixed order and constructs the binding only when all of them resolve. The
 * main field is the root itself rather than a looked-up child. Any absent id ends bind with a
 * NullPointerException carrying that id's resource name, so a layout that drops one of these views
 * fails as soon as it is bound, not when the view is later used.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Silences constant-condition inspections across the class, which apply to the null checks on
 * lookup results in bind.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityChannelDetailBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnRegistration;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final RoundedImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivChannelName;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivUploadVideo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Refers to the same ConstraintLayout that getRoot() returns, because bind assigns the cast root
   * here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RoundLinearLayout rlFollow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvChannelFollowAndVideos;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final RoundTextView tvEarnMoney;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and exposed through getRoot(), as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Called only from bind once all lookups have returned views; each argument is stored unchanged
   * in the field of the same name.
   */
  private ActivityChannelDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView btnBack,
      @NonNull final AppCompatImageView btnRegistration,
      @NonNull final AppCompatImageView ivBanner, @NonNull final RoundedImageView ivChannel,
      @NonNull final AppCompatImageView ivChannelName, @NonNull final AppCompatImageView ivEdit,
      @NonNull final AppCompatImageView ivFollow, @NonNull final AppCompatImageView ivUploadVideo,
      @NonNull final LinearLayout llInfo, @NonNull final LinearLayout llToolBar,
      @NonNull final LoadingViewSC loadingView, @NonNull final ConstraintLayout main,
      @NonNull final NestedScrollView nsv, @NonNull final RoundLinearLayout rlFollow,
      @NonNull final TabLayout tabLayout,
      @NonNull final AppCompatTextView tvChannelFollowAndVideos,
      @NonNull final AppCompatTextView tvChannelName, @NonNull final RoundTextView tvEarnMoney,
      @NonNull final AppCompatTextView tvFollow,
      @NonNull final AppCompatTextView tvToolbarName,
      @NonNull final ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRegistration = btnRegistration;
    this.ivBanner = ivBanner;
    this.ivChannel = ivChannel;
    this.ivChannelName = ivChannelName;
    this.ivEdit = ivEdit;
    this.ivFollow = ivFollow;
    this.ivUploadVideo = ivUploadVideo;
    this.llInfo = llInfo;
    this.llToolBar = llToolBar;
    this.loadingView = loadingView;
    this.main = main;
    this.nsv = nsv;
    this.rlFollow = rlFollow;
    this.tabLayout = tabLayout;
    this.tvChannelFollowAndVideos = tvChannelFollowAndVideos;
    this.tvChannelName = tvChannelName;
    this.tvEarnMoney = tvEarnMoney;
    this.tvFollow = tvFollow;
    this.tvToolbarName = tvToolbarName;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the concrete ConstraintLayout type, so callers need no cast to use it.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be an inflated activity_channel_detail root; the casts for main and the
   * constructor throw ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityChannelDetailBinding bind(@NonNull final View rootView) {
    // Lives outside the labeled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups run in field order and the first null result breaks out, so one call reports at most
    // one missing view. If iv_edit and tab_layout were both absent, the message would name
    // iv_edit, because its lookup runs first.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none exists; the variable's type fixes the cast, so a view of the wrong class fails here
      // with ClassCastException.
      final AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_registration;
      final AppCompatImageView btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      final AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      final RoundedImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_channel_name;
      final AppCompatImageView ivChannelName = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelName == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      final AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      final AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_upload_video;
      final AppCompatImageView ivUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadVideo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      final LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      final LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      final LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No search or null check for this step, so it can never trigger the missing-id path.
      final ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nsv;
      final NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      final RoundLinearLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_follow_and_videos;
      final AppCompatTextView tvChannelFollowAndVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFollowAndVideos == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      final AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_earn_money;
      final RoundTextView tvEarnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnMoney == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      final AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      final AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      final ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Runs only after all 20 lookups found their views; rootView is cast again for the private
      // root field.
      return new ActivityChannelDetailBinding((ConstraintLayout) rootView, btnBack, btnRegistration,
          ivBanner, ivChannel, ivChannelName, ivEdit, ivFollow, ivUploadVideo, llInfo, llToolBar,
          loadingView, main, nsv, rlFollow, tabLayout, tvChannelFollowAndVideos, tvChannelName,
          tvEarnMoney, tvFollow, tvToolbarName, viewPager2);
    }
    // Resolves the numeric id from the failed step into its full resource name, so the message
    // names the layout element instead of printing a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised during binding, before any caller can reach the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching, so no parent is available for the inflater to
   * build layout params for the root.
   */
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent; parent, when
    // given, still supplies layout params for the root.
    final View root = inflater.inflate(R.layout.activity_channel_detail, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, whether or not it was added to parent.
    return bind(root);
  }
}
