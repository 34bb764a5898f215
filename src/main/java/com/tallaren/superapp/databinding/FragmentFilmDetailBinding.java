/*
 * Binds a layout built from an app bar, tabs, a pager and video frames to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves ten children by id
 * in a fixed order and also exposes the root itself as one more field. The first child not found
 * stops the lookups and its resource name goes into a NullPointerException, so a returned binding
 * holds no null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class FragmentFilmDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public layoutRoot field.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout frController;

  public final FrameLayout frVideo;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivVideo;

  public final TextView layoutOneTab;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up by id.
   */
  public final RelativeLayout layoutRoot;

  public final View lineBelowTab;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private FragmentFilmDetailBinding(RelativeLayout rootView,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      FrameLayout frController, FrameLayout frVideo,
      AppCompatImageView ivClose, AppCompatImageView ivVideo,
      TextView layoutOneTab, RelativeLayout layoutRoot, View lineBelowTab,
      TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frController = frController;
    this.frVideo = frVideo;
    this.ivClose = ivClose;
    this.ivVideo = ivVideo;
    this.layoutOneTab = layoutOneTab;
    this.layoutRoot = layoutRoot;
    this.lineBelowTab = lineBelowTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentFilmDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilmDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attachment is done by hand just
    // below. Calling with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(AppResources.layout.fragment_film_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilmDetailBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order. If appBarLayout and viewPager are both missing, the message
      // names appBarLayout.
      id = AppResources.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.frController;
      FrameLayout frController = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frController == null) {
        break missingId;
      }

      id = AppResources.id.frVideo;
      FrameLayout frVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frVideo == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      // A view found under this id but of another type fails with ClassCastException. Only a
      // missing view is reported by resource name.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.ivVideo;
      AppCompatImageView ivVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.layout_one_tab;
      TextView layoutOneTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTab == null) {
        break missingId;
      }

      // The root is used here with no lookup and no change to id, so this step never produces a
      // missing-id error. If rootView is not a RelativeLayout, it fails with ClassCastException
      // before the remaining lookups run.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.line_below_tab;
      // Kept as a plain View, so no cast applies and a view of any type with this id is accepted.
      View lineBelowTab = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTab == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root again cannot fail here, because the same cast already succeeded when
      // layoutRoot was taken.
      return new FragmentFilmDetailBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, frController, frVideo, ivClose, ivVideo, layoutOneTab, layoutRoot,
          lineBelowTab, tabLayout, viewPager);
    }
    // id holds the value from the failed lookup; the layoutRoot step never changes it.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
