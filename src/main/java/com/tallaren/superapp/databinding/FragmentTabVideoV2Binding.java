/*
 * Gives typed access to the seventeen required child views of the fragment_tab_video_v2 layout,
 * whose root is a RelativeLayout. inflate builds the view tree and hands its root to bind. bind
 * resolves each id in a fixed order through ViewBindings.findChildViewById; the first missing one
 * stops the search and is reported by name in a NullPointerException. Only when every view is
 * present does the private constructor run, so each public field of a binding is always non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class FragmentTabVideoV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as ImageView, while btnNotification and btnSearch are ImageButton. Each declared type
   * must match the actual view class at its id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnBackSearch;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView noDataTv;

  @NonNull
  public final RecyclerView searchData;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LoadingView searchLoadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarFunction, toolbarSearch and searchLayout are all ConstraintLayout and are told apart
   * only by the ids used in bind.
   */
  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  @NonNull
  public final EditText toolbarSearchText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind passes its arguments in field order. Three ConstraintLayout parameters and
   * several image-view parameters share types, so a misordered call would still compile but would
   * bind the wrong views.
   */
  private FragmentTabVideoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBackSearch,
      @NonNull ImageView btnClearText, @NonNull ImageButton btnNotification,
      @NonNull ImageButton btnSearch, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView noDataTv,
      @NonNull RecyclerView searchData, @NonNull ConstraintLayout searchLayout,
      @NonNull LoadingView searchLoadingView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarFunction,
      @NonNull ConstraintLayout toolbarSearch, @NonNull EditText toolbarSearchText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBackSearch = btnBackSearch;
    this.btnClearText = btnClearText;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.coordinatorLayout = coordinatorLayout;
    this.ivMore = ivMore;
    this.noDataTv = noDataTv;
    this.searchData = searchData;
    this.searchLayout = searchLayout;
    this.searchLoadingView = searchLoadingView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarFunction = toolbarFunction;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchText = toolbarSearchText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attachment is
    // handled below.
    View root = inflater.inflate(AppResources.layout.fragment_tab_video_v2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants only, never the root itself; a root that is not a ViewGroup
   * fails at the first id, app_bar_layout.
   */
  @NonNull
  public static FragmentTabVideoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so it names the first view that is missing. For example, if
    // app_bar_layout through toolbar are found but toolbar_function is not, the message names
    // toolbar_function, and toolbar_search, toolbar_search_text and view_pager are never looked
    // up.
    missingId: {
      id = AppResources.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.btn_back_search;
      ImageView btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = AppResources.id.btn_clear_text;
      ImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = AppResources.id.btn_notification;
      ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = AppResources.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.no_data_tv;
      AppCompatTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = AppResources.id.search_data;
      RecyclerView searchData = ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = AppResources.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Declared as the androidx Toolbar, so a platform android.widget.Toolbar at this id would
      // fail the cast on assignment.
      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_function;
      ConstraintLayout toolbarFunction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFunction == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_search;
      ConstraintLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_search_text;
      // Typed as the platform EditText, so any EditText subclass placed at this id also satisfies
      // the lookup.
      EditText toolbarSearchText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchText == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new FragmentTabVideoV2Binding((RelativeLayout) rootView, appBarLayout, btnBackSearch,
          btnClearText, btnNotification, btnSearch, coordinatorLayout, ivMore, noDataTv, searchData,
          searchLayout, searchLoadingView, tabLayout, toolbar, toolbarFunction, toolbarSearch,
          toolbarSearchText, viewPager);
    }
    // Runs only after a break, so id always holds the first missing view's id, which
    // getResourceName turns into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
