/*
 * Holds ready references to the views of the fragment_sc_postage_detail layout, so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up six required ids in a fixed order and either builds the binding from them or throws,
 * naming the first id it could not find. A built instance never changes, and getRoot hands back
 * the RelativeLayout at the top of the tree.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScPostageDetailBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to RelativeLayout, so a layout with another
   * root type fails with a ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  private FragmentScPostageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RelativeLayout layoutBack,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScPostageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters from, and the new
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScPostageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true the inflater would return
    // the parent instead, and bind would search the wrong view. The parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(AppResources.layout.fragment_sc_postage_detail, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScPostageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view; for
    // example, if btnBack and layout_back are found but loading_view is not, the message names
    // loading_view and the last three ids are never checked.
    missingId: {
      id = AppResources.id.btnBack;
      // findChildViewById searches the views below rootView and yields null when none has this id;
      // a match of another class fails the assignment with a ClassCastException.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new FragmentScPostageDetailBinding((RelativeLayout) rootView, btnBack, layoutBack,
          loadingView, recyclerView, refresh, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
