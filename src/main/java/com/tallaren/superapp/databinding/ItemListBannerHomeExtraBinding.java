/*
 * Binds the item_list_banner_home_extra layout, a ConstraintLayout root holding a ViewPager2 and a
 * CircleIndicator3, to two public final fields. inflate makes the tree, and bind checks for both
 * ids in order, building the binding only when both are found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ItemListBannerHomeExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 vpBannerHomeExtra;

  private ItemListBannerHomeExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 vpBannerHomeExtra) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpBannerHomeExtra = vpBannerHomeExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBannerHomeExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBannerHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attachToRoot is false; attaching to parent happens
    // next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_banner_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBannerHomeExtraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // indicator is checked first, so when both views are missing the message names indicator, not
    // vp_banner_home_extra.
    missingId: {
      id = R.id.indicator;
      // CircleIndicator3 comes from the me.relex.circleindicator library, and the view with this
      // id must be of that class for the cast to pass.
      CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_banner_home_extra;
      ViewPager2 vpBannerHomeExtra = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpBannerHomeExtra == null) {
        break missingId;
      }

      return new ItemListBannerHomeExtraBinding((ConstraintLayout) rootView, indicator,
          vpBannerHomeExtra);
    }
    // For a missing pager this becomes "com.tallaren.superapp:id/vp_banner_home_extra".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
