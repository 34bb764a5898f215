/*
 * Gives typed access to the seventeen required child views of the fragment_tab_video layout, whose
 * root is a FrameLayout. inflate builds the view tree and passes its root to bind. bind resolves
 * the children in a fixed order and constructs the binding only once all seventeen are found; the
 * first absent id aborts with a NullPointerException that names it. Every field is final and
 * assigned once, so a binding keeps pointing at the same views for its whole lifetime.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class FragmentTabVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named after its layout id appCompatImageView8, which is used verbatim as it stands.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llVideoBar;

  @NonNull
  public final RecyclerView rcvTop;

  @NonNull
  public final LoadingView searchLoadingView;

  /**
   * Found by the id tab_layout, while tabLayoutSearch is found by tab_layout_search. They are
   * distinct views of the same type, and vp2Video and vp2Search below are paired the same way.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final ViewPager2 vp2Search;

  @NonNull
  public final ViewPager2 vp2Video;

  /**
   * Private; bind is its only caller. Seven parameters are AppCompatImageView, so an argument
   * placed in the wrong position would still compile but would bind the wrong view; the argument
   * order must mirror the field order.
   */
  private FragmentTabVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView8, @NonNull AppCompatEditText edtSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivNotFound,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llNotFound, @NonNull LinearLayout llSearchBar,
      @NonNull LinearLayout llVideoBar, @NonNull RecyclerView rcvTop,
      @NonNull LoadingView searchLoadingView, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayoutSearch, @NonNull ViewPager2 vp2Search,
      @NonNull ViewPager2 vp2Video) {
    this.rootView = rootView;
    this.appCompatImageView8 = appCompatImageView8;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivMore = ivMore;
    this.ivNotFound = ivNotFound;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.llNotFound = llNotFound;
    this.llSearchBar = llSearchBar;
    this.llVideoBar = llVideoBar;
    this.rcvTop = rcvTop;
    this.searchLoadingView = searchLoadingView;
    this.tabLayout = tabLayout;
    this.tabLayoutSearch = tabLayoutSearch;
    this.vp2Search = vp2Search;
    this.vp2Video = vp2Video;
  }

  /**
   * Returns the root passed to bind, with no lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below.
    View root = inflater.inflate(AppResources.layout.fragment_tab_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants. A root that is not a ViewGroup makes the first lookup
   * return null, so the method throws naming appCompatImageView8.
   */
  @NonNull
  public static FragmentTabVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. For example, if everything through
    // iv_search is found but ll_not_found is absent, id equals ll_not_found at the break, and the
    // eight later lookups, ll_search_bar through vp2_video, never run.
    missingId: {
      // Layout ids here mix camelCase and snake_case, such as appCompatImageView8, ivNotFound and
      // iv_back. Each must match the layout's id exactly, which is not always the same as the
      // field name.
      id = AppResources.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = AppResources.id.edt_search;
      // The declared type must match the real view class at that id; the assignment from the
      // generic lookup otherwise fails with ClassCastException rather than returning null.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.ivNotFound;
      AppCompatImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = AppResources.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = AppResources.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AppResources.id.ll_not_found;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = AppResources.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_video_bar;
      LinearLayout llVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBar == null) {
        break missingId;
      }

      id = AppResources.id.rcv_top;
      RecyclerView rcvTop = ViewBindings.findChildViewById(rootView, id);
      if (rcvTop == null) {
        break missingId;
      }

      id = AppResources.id.search_loading_view;
      LoadingView searchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingView == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout_search;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = AppResources.id.vp2_search;
      ViewPager2 vp2Search = ViewBindings.findChildViewById(rootView, id);
      if (vp2Search == null) {
        break missingId;
      }

      id = AppResources.id.vp2_video;
      ViewPager2 vp2Video = ViewBindings.findChildViewById(rootView, id);
      if (vp2Video == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast then requires the root to be a
      // FrameLayout.
      return new FragmentTabVideoBinding((FrameLayout) rootView, appCompatImageView8, edtSearch,
          ivBack, ivClear, ivMore, ivNotFound, ivNotification, ivSearch, llNotFound, llSearchBar,
          llVideoBar, rcvTop, searchLoadingView, tabLayout, tabLayoutSearch, vp2Search, vp2Video);
    }
    // Runs only after a break, so id is always one of the looked-up ids and never unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
