/*
 * Binds the activity_select_country layout, rooted in a ConstraintLayout, to seven typed child
 * fields covering a search row, a toolbar and a RecyclerView. inflate creates the tree and calls
 * bind. bind resolves each id in a fixed order and either builds the binding from all seven views
 * or throws a NullPointerException carrying the resource name of the first missing one. No field
 * changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  /**
   * Declared as the framework EditText, so any EditText subclass, such as AppCompatEditText,
   * satisfies the lookup for edit_search.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutSearchView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvCountry;

  /**
   * Typed as plain View, so a widget of any type with the view_fake_margin_bottom id passes the
   * lookup.
   */
  @NonNull
  public final View viewFakeMarginBottom;

  private ActivitySelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull EditText editSearch,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutSearchView,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvCountry,
      @NonNull View viewFakeMarginBottom) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.layoutSearchView = layoutSearchView;
    this.rlToolbar = rlToolbar;
    this.rvCountry = rvCountry;
    this.viewFakeMarginBottom = viewFakeMarginBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout, not the parent, is returned and
    // bound; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order is button_clear, edit_search, ivBack, layout_search_view, rlToolbar, rvCountry,
    // view_fake_margin_bottom; a layout lacking both ivBack and rvCountry is reported as missing
    // ivBack.
    missingId: {
      id = AppResources.id.button_clear;
      AppCompatImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = AppResources.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_search_view;
      LinearLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = AppResources.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rvCountry;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = AppResources.id.view_fake_margin_bottom;
      View viewFakeMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeMarginBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a wrong root type shows up as
      // ClassCastException, and only when every child exists.
      return new ActivitySelectCountryBinding((ConstraintLayout) rootView, buttonClear, editSearch,
          ivBack, layoutSearchView, rlToolbar, rvCountry, viewFakeMarginBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
