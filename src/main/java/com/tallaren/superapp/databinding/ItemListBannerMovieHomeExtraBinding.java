/*
 * Binds the item_list_banner_movie_home_extra layout, a ConstraintLayout root with a
 * CircleIndicator3 and a ViewPager2, to typed fields. It also exposes the root as the public field
 * root. bind fills root from the same object as rootView, so both fields and getRoot refer to one
 * view.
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

public final class ItemListBannerMovieHomeExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  /**
   * Same object as rootView; bind assigns it from rootView itself rather than looking it up by id,
   * so it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 vpBannerHomeExtra;

  private ItemListBannerMovieHomeExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ConstraintLayout root,
      @NonNull ViewPager2 vpBannerHomeExtra) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.root = root;
    this.vpBannerHomeExtra = vpBannerHomeExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBannerMovieHomeExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBannerMovieHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; if the root is attached below,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_banner_movie_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBannerMovieHomeExtraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast comes after the indicator check, so a missing indicator is reported before a
      // root of the wrong type could throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vp_banner_home_extra;
      ViewPager2 vpBannerHomeExtra = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpBannerHomeExtra == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same ConstraintLayout as root, and it is passed
      // separately into both fields.
      return new ItemListBannerMovieHomeExtraBinding((ConstraintLayout) rootView, indicator, root,
          vpBannerHomeExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
