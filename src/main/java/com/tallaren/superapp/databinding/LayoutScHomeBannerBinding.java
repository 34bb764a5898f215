/*
 * Binds the self-care home banner layout, a RelativeLayout root with one sliding view pager.
 * inflate builds the tree, and bind finds the pager and returns a holder whose layoutBanner is the
 * root itself. A missing pager raises a NullPointerException naming viewpagerSliding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.EnhancedWrapContentViewPager;

public final class LayoutScHomeBannerBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  
  /**
   * Same object as rootView, because bind assigns it by cast.
   */
  public final RelativeLayout layoutBanner;
  
  public final EnhancedWrapContentViewPager viewpagerSliding;
  
  private LayoutScHomeBannerBinding(RelativeLayout rootView, RelativeLayout layoutBanner,
      EnhancedWrapContentViewPager viewpagerSliding) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.viewpagerSliding = viewpagerSliding;
  }

  @Override
  
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutScHomeBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static LayoutScHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only lends layout params. addView attaches the view when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_sc_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutScHomeBannerBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast rather than looked up, because the lookup helper skips the root itself. A root of
      // another type throws ClassCastException before the pager is searched.
      RelativeLayout layoutBanner = (RelativeLayout) rootView;

      id = AppResources.id.viewpagerSliding;
      EnhancedWrapContentViewPager viewpagerSliding = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSliding == null) {
        break missingId;
      }

      // rootView and layoutBanner receive the same view, so either one can be used as the banner
      // container.
      return new LayoutScHomeBannerBinding((RelativeLayout) rootView, layoutBanner,
          viewpagerSliding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
