/*
 * Holds typed, final references to the views of the fragment_channel_detail layout so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds twelve descendant views by id and hands them, with the root, to the
 * private constructor. If any of them is absent, bind throws instead, so any instance that exists
 * has every public field set to a non-null view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentChannelDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot, whose return type is
   * narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView buttonFixed;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final LinearLayout frameEmpty;

  @NonNull
  public final LinearLayout frameLoading;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivUploadVideo;

  @NonNull
  public final LinearLayout layoutActionBar;

  @NonNull
  public final ProgressLoading loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentChannelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView buttonFixed,
      @NonNull CoordinatorLayout content, @NonNull LinearLayout frameEmpty,
      @NonNull LinearLayout frameLoading, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivUploadVideo, @NonNull LinearLayout layoutActionBar,
      @NonNull ProgressLoading loadingView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonFixed = buttonFixed;
    this.content = content;
    this.frameEmpty = frameEmpty;
    this.frameLoading = frameLoading;
    this.ivBack = ivBack;
    this.ivUploadVideo = ivUploadVideo;
    this.layoutActionBar = layoutActionBar;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root is neither
   * attached nor given layout parameters by a container.
   */
  @NonNull
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true a non-null parent is required, because the new view is added to it
   * directly.
   */
  @NonNull
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, while a non-null parent still supplies matching layout parameters;
    // attaching by hand afterwards keeps bind receiving the root it casts.
    View root = inflater.inflate(AppResources.layout.fragment_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view case, the cast at the end throws ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static FragmentChannelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips construction, leaving in id the
    // identifier that failed. Lookups run in this fixed order, so if both tab_layout and
    // view_pager are missing, the message names only tab_layout.
    missingId: {
      id = AppResources.id.appBarLayout;
      // findChildViewById searches below rootView and yields null when no descendant has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.button_fixed;
      AppCompatImageView buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = AppResources.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.frame_empty;
      LinearLayout frameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = AppResources.id.frame_loading;
      LinearLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_upload_video;
      AppCompatImageView ivUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadVideo == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      ProgressLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChannelDetailBinding((RelativeLayout) rootView, appBarLayout,
          buttonFixed, content, frameEmpty, frameLoading, ivBack, ivUploadVideo, layoutActionBar,
          loadingView, tabLayout, tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error is
    // readable; it throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
