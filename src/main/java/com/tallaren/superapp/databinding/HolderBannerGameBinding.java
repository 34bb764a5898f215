/*
 * Gives typed access to the views of the holder_banner_game layout. inflate loads the layout and
 * passes its root to bind, which looks up each required child by id. bind either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The root must be
 * a RelativeLayout, and layoutRoot is that same root object rather than a child, so getRoot() and
 * layoutRoot return one view.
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

public final class HolderBannerGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OverflowPagerIndicator indicator;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to get an instance, and every view it passes in has already
   * passed a null check.
   */
  private HolderBannerGameBinding(@NonNull RelativeLayout rootView,
      @NonNull OverflowPagerIndicator indicator, @NonNull RelativeLayout layoutRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params are generated from
    // it, and attaching is then done by hand; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.holder_banner_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerGameBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.indicator;
      // Indicator is checked first, so if both it and recycler_view are absent the message names
      // indicator.
      OverflowPagerIndicator indicator = (OverflowPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HolderBannerGameBinding((RelativeLayout) rootView, indicator, layoutRoot,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
