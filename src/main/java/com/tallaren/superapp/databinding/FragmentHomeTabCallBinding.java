/*
 * Binds the views of the call tab layout to typed, final fields, including a ViewStub whose
 * content is inflated later. The inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on a tree that already exists. bind looks up each of the 20 required
 * ids in a fixed order and builds the binding only when all of them are found; otherwise an
 * exception names the first missing id. getRoot returns the root that was stored at construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;

public final class FragmentHomeTabCallBinding implements ViewBinding {
  /**
   * Root of the layout; it is cast to this type only when the binding is built, after every child
   * lookup has passed.
   */
  private final RelativeLayout rootView;

  public final CardView btnCreateCall;

  public final RelativeLayout checkboxLayout;

  public final LinearLayout headerController;

  public final RelativeLayout headerTabEvent;

  public final RelativeLayout headerTabMobile;

  public final AppCompatImageView imgSearchBack;

  public final AppCompatImageView ivCheckbox;

  public final AppCompatImageView ivDial;

  public final AppCompatImageView ivNewCall;

  public final AppCompatImageView ivSearch;

  /**
   * Bound from the id ivSearch, while ivSearch above is bound from iv_search; the two ids are
   * distinct, so the layout must contain both, and swapping them would bind the wrong image view.
   */
  public final AppCompatImageView ivSearch1;

  public final RelativeLayout layoutDelete;

  public final RelativeLayout layoutSearch;

  public final RelativeLayout layoutSearchView;

  public final ProgressLoading progressLoading;

  public final ReengSearchView searchViewHome;

  public final TextView tvHintSearch;

  public final TextView tvwCancelDelete;

  public final TextView tvwDeleteTitle;

  /**
   * Holds the ViewStub itself. Once inflate() is called on the stub, it removes itself from the
   * hierarchy and the inflated layout takes its place, so this field then refers to a detached
   * view and the content has to be reached through the view that inflate() returns.
   */
  public final ViewStub viewSubContent;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found to be
   * non-null.
   */
  private FragmentHomeTabCallBinding(RelativeLayout rootView,
      CardView btnCreateCall, RelativeLayout checkboxLayout,
      LinearLayout headerController, RelativeLayout headerTabEvent,
      RelativeLayout headerTabMobile, AppCompatImageView imgSearchBack,
      AppCompatImageView ivCheckbox, AppCompatImageView ivDial,
      AppCompatImageView ivNewCall, AppCompatImageView ivSearch,
      AppCompatImageView ivSearch1, RelativeLayout layoutDelete,
      RelativeLayout layoutSearch, RelativeLayout layoutSearchView,
      ProgressLoading progressLoading, ReengSearchView searchViewHome,
      TextView tvHintSearch, TextView tvwCancelDelete,
      TextView tvwDeleteTitle, ViewStub viewSubContent) {
    this.rootView = rootView;
    this.btnCreateCall = btnCreateCall;
    this.checkboxLayout = checkboxLayout;
    this.headerController = headerController;
    this.headerTabEvent = headerTabEvent;
    this.headerTabMobile = headerTabMobile;
    this.imgSearchBack = imgSearchBack;
    this.ivCheckbox = ivCheckbox;
    this.ivDial = ivDial;
    this.ivNewCall = ivNewCall;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
    this.layoutDelete = layoutDelete;
    this.layoutSearch = layoutSearch;
    this.layoutSearchView = layoutSearchView;
    this.progressLoading = progressLoading;
    this.searchViewHome = searchViewHome;
    this.tvHintSearch = tvHintSearch;
    this.tvwCancelDelete = tvwCancelDelete;
    this.tvwDeleteTitle = tvwDeleteTitle;
    this.viewSubContent = viewSubContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeTabCallBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's size
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeTabCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies the type of layout params, and false stops the inflater from attaching,
    // so the returned view is the layout root that bind expects.
    View root = inflater.inflate(AppResources.layout.fragment_home_tab_call, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws with the root already
    // inside the parent.
    return bind(root);
  }

  /**
   * Callable on any tree from this layout; ViewBindings.findChildViewById searches the root's
   * descendants and returns null for an absent id, which is what drives each break below.
   */
  public static FragmentHomeTabCallBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it names the view that was not found; since
    // the block ends in a return, leaving it always means something was missing.
    missingId: {
      id = AppResources.id.btn_create_call;
      CardView btnCreateCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCall == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_layout;
      RelativeLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = AppResources.id.headerController;
      LinearLayout headerController = ViewBindings.findChildViewById(rootView, id);
      if (headerController == null) {
        break missingId;
      }

      id = AppResources.id.header_tab_event;
      RelativeLayout headerTabEvent = ViewBindings.findChildViewById(rootView, id);
      if (headerTabEvent == null) {
        break missingId;
      }

      id = AppResources.id.header_tab_mobile;
      RelativeLayout headerTabMobile = ViewBindings.findChildViewById(rootView, id);
      if (headerTabMobile == null) {
        break missingId;
      }

      id = AppResources.id.img_search_back;
      AppCompatImageView imgSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = AppResources.id.ivCheckbox;
      AppCompatImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = AppResources.id.ivDial;
      AppCompatImageView ivDial = ViewBindings.findChildViewById(rootView, id);
      if (ivDial == null) {
        break missingId;
      }

      id = AppResources.id.ivNewCall;
      AppCompatImageView ivNewCall = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCall == null) {
        break missingId;
      }

      id = AppResources.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Checked after iv_search, so when both image views are missing the exception names
      // iv_search and this id is never searched.
      id = AppResources.id.ivSearch;
      AppCompatImageView ivSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = AppResources.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = AppResources.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_search_view;
      RelativeLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = AppResources.id.progressLoading;
      ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.search_view_home;
      ReengSearchView searchViewHome = ViewBindings.findChildViewById(rootView, id);
      if (searchViewHome == null) {
        break missingId;
      }

      id = AppResources.id.tv_hint_search;
      TextView tvHintSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSearch == null) {
        break missingId;
      }

      id = AppResources.id.tvw_cancel_delete;
      TextView tvwCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancelDelete == null) {
        break missingId;
      }

      id = AppResources.id.tvw_delete_title;
      TextView tvwDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwDeleteTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewSubContent;
      // This lookup must happen before the stub is inflated. Afterwards the stub is no longer in
      // the tree, so the id is either absent, which raises the missing-view exception, or, if the
      // inflated view reuses it, carried by a view that is not a ViewStub and fails the cast.
      ViewStub viewSubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSubContent == null) {
        break missingId;
      }

      // Reached only when all 20 lookups have succeeded; a root that is not a RelativeLayout fails
      // with ClassCastException here.
      return new FragmentHomeTabCallBinding((RelativeLayout) rootView, btnCreateCall,
          checkboxLayout, headerController, headerTabEvent, headerTabMobile, imgSearchBack,
          ivCheckbox, ivDial, ivNewCall, ivSearch, ivSearch1, layoutDelete, layoutSearch,
          layoutSearchView, progressLoading, searchViewHome, tvHintSearch, tvwCancelDelete,
          tvwDeleteTitle, viewSubContent);
    }
    // Turns the numeric id into its full resource name; for a missing btn_create_call, the message
    // ends in id/btn_create_call.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout missing a required view as NullPointerException, not as a
    // binding-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
