/*
 * Binds the holder_box_banner_tab_home layout to typed fields for an indicator, a line and a
 * RecyclerView, plus layoutRoot, which is the RelativeLayout root itself. bind looks up indicator,
 * line and recycler_view in that order and returns a binding only if all three exist. The first
 * absent one ends the search and is named in a NullPointerException. The inflate overloads load
 * the layout and delegate to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.indicator.OverflowPagerIndicator;

public final class HolderBoxBannerTabHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OverflowPagerIndicator indicator;

  /**
   * Set by bind to the root view, so it and getRoot() always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Plain View, so any widget type with the line id is accepted without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  private HolderBoxBannerTabHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull OverflowPagerIndicator indicator, @NonNull RelativeLayout layoutRoot,
      @NonNull View line, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBoxBannerTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBoxBannerTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_box_banner_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBoxBannerTabHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.indicator;
      OverflowPagerIndicator indicator = (OverflowPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, after the indicator check.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Checked last, so a missing recycler_view is reported only when indicator and line are both
      // present.
      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HolderBoxBannerTabHomeBinding((RelativeLayout) rootView, indicator, layoutRoot,
          line, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
