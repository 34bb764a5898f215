/*
 * Gives typed access to the home_main_hot_banner_horizontal_list layout: a ViewPager2 and a
 * CircleIndicator3 under a ConstraintLayout root. Calls flow from inflate to bind to the private
 * constructor. bind requires both views and throws if either is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaren.superapp.R;

import me.relex.circleindicator.CircleIndicator3;

public final class HomeMainHotBannerHorizontalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 vpHotBanner;

  private HomeMainHotBannerHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 vpHotBanner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpHotBanner = vpHotBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainHotBannerHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainHotBannerHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters. Passing false here means the returned
    // view is the layout root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.home_main_hot_banner_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainHotBannerHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. The
    // indicator is checked first.
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_hot_banner;
      ViewPager2 vpHotBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpHotBanner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type.
      return new HomeMainHotBannerHorizontalListBinding((ConstraintLayout) rootView, indicator,
          vpHotBanner);
    }
    // The thrown message holds the resource name of the missing ID, for example one ending in
    // id/vp_hot_banner if only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
