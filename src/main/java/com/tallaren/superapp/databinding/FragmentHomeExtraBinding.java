/*
 * Binds the home-extra layout's RelativeLayout root and sixteen further view references, covering
 * toolbar buttons, a search bar, two lists, a swipe-refresh container and a loading view. The
 * inflate overloads create the view tree and hand it to bind, which finds each child by id in a
 * fixed order. The first id with no matching view stops the search and raises an exception naming
 * that id. Each field is set once by the private constructor, so a binding belongs to exactly one
 * view tree.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class FragmentHomeExtraBinding implements ViewBinding {
  /**
   * getRoot returns the same object that is stored in layout2.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnBackSearch;

  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnRechargeStar;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * This is not a child view but the root itself, so layout2 and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LoadingView loadingViewExtra;

  @NonNull
  public final RecyclerView rcvHomeExtra;

  @NonNull
  public final RecyclerView searchData;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefreshDataHomeExtra;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  @NonNull
  public final EditText toolbarSearchText;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * Reached only from bind with all lookups successful, so every reference passed here is
   * non-null.
   */
  private FragmentHomeExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnBackSearch,
      @NonNull AppCompatImageView btnClearText, @NonNull AppCompatImageView btnRechargeStar,
      @NonNull AppCompatImageView btnSearch, @NonNull RelativeLayout layout2,
      @NonNull LoadingView loadingViewExtra, @NonNull RecyclerView rcvHomeExtra,
      @NonNull RecyclerView searchData, @NonNull ConstraintLayout searchLayout,
      @NonNull SwipeRefreshLayout srlSwipeRefreshDataHomeExtra,
      @NonNull LinearLayout toolBarHomeExtra, @NonNull ConstraintLayout toolbarFunction,
      @NonNull ConstraintLayout toolbarSearch, @NonNull EditText toolbarSearchText,
      @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackSearch = btnBackSearch;
    this.btnClearText = btnClearText;
    this.btnRechargeStar = btnRechargeStar;
    this.btnSearch = btnSearch;
    this.layout2 = layout2;
    this.loadingViewExtra = loadingViewExtra;
    this.rcvHomeExtra = rcvHomeExtra;
    this.searchData = searchData;
    this.searchLayout = searchLayout;
    this.srlSwipeRefreshDataHomeExtra = srlSwipeRefreshDataHomeExtra;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.toolbarFunction = toolbarFunction;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchText = toolbarSearchText;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, and attachToRoot stays false, so
    // the view is attached only by the addView call below. That call needs a non-null parent
    // whenever attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeExtraBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up. When a lookup fails, control breaks to the
    // error path and id still holds the failing id for the message there.
    int id;
    missingId: {
      id = AppResources.id.btn_back;
      // Each lookup searches the tree below rootView, and a null result means the layout has no
      // view with that id, which ends the labelled block.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_back_search;
      AppCompatImageView btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = AppResources.id.btn_clear_text;
      AppCompatImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = AppResources.id.btn_recharge_star;
      AppCompatImageView btnRechargeStar = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeStar == null) {
        break missingId;
      }

      id = AppResources.id.btn_search;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The cast happens here, between the btnSearch and loadingViewExtra lookups. If the root is
      // not a RelativeLayout, a ClassCastException is thrown before the later views are checked,
      // and the missing-id message is never produced for them.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = AppResources.id.loading_view_extra;
      LoadingView loadingViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewExtra == null) {
        break missingId;
      }

      id = AppResources.id.rcv_home_extra;
      RecyclerView rcvHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeExtra == null) {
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

      id = AppResources.id.srl_swipe_refresh_data_home_extra;
      // Searching from rootView still finds views nested inside this refresh container, because
      // the search covers the whole subtree.
      SwipeRefreshLayout srlSwipeRefreshDataHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefreshDataHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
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
      // Declared as a plain EditText, so the view with this id must be an EditText or a subclass
      // for the assignment to succeed.
      EditText toolbarSearchText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchText == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // rootView was already cast once for layout2, so this second cast cannot fail if control
      // reaches here.
      return new FragmentHomeExtraBinding((RelativeLayout) rootView, btnBack, btnBackSearch,
          btnClearText, btnRechargeStar, btnSearch, layout2, loadingViewExtra, rcvHomeExtra,
          searchData, searchLayout, srlSwipeRefreshDataHomeExtra, toolBarHomeExtra, toolbarFunction,
          toolbarSearch, toolbarSearchText, tvToolbarName);
    }
    // If, for example, the layout has no view with id toolbar_search, control reaches here with id
    // set to that value, and the message ends with the name package:id/toolbar_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
