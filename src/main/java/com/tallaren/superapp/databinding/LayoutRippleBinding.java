/*
 * Binds the ripple layout differently from the other bindings. inflate adds the layout's views
 * straight into a required parent and then binds that parent, so getRoot returns the caller's view
 * rather than a newly created one. bind looks up a background view, three ripple views and a time
 * label under the given root. It throws a NullPointerException naming the first one that is
 * missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutRippleBinding implements ViewBinding {
  
  /**
   * Plain View because the root is whatever view was passed to bind, not a view built from the
   * layout.
   */
  private final View rootView;

  
  public final View bgRipple;
  
  public final View rippleOne;
  
  public final View rippleThree;
  
  public final View rippleTwo;
  
  public final TextView tvTime;
  
  private LayoutRippleBinding(View rootView, View bgRipple, View rippleOne, View rippleThree,
      View rippleTwo, TextView tvTime) {
    this.rootView = rootView;
    this.bgRipple = bgRipple;
    this.rippleOne = rippleOne;
    this.rippleThree = rippleThree;
    this.rippleTwo = rippleTwo;
    this.tvTime = tvTime;
  }

  @Override
  
  public View getRoot() {
    return rootView;
  }

  public static LayoutRippleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is mandatory here because the inflated views are added to it directly. A null
    // parent fails at once with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views land under it and parent
    // becomes the root that bind searches.
    inflater.inflate(AppResources.layout.layout_ripple, parent);
    return bind(parent);
  }

  public static LayoutRippleBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.bg_ripple;
      View bgRipple = ViewBindings.findChildViewById(rootView, id);
      if (bgRipple == null) {
        break missingId;
      }

      id = AppResources.id.ripple_one;
      View rippleOne = ViewBindings.findChildViewById(rootView, id);
      if (rippleOne == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, so ripple_three is checked before ripple_two, and
      // it is the one reported if both are missing.
      id = AppResources.id.ripple_three;
      View rippleThree = ViewBindings.findChildViewById(rootView, id);
      if (rippleThree == null) {
        break missingId;
      }

      id = AppResources.id.ripple_two;
      View rippleTwo = ViewBindings.findChildViewById(rootView, id);
      if (rippleTwo == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is not cast here, so bind accepts any View. findChildViewById returns null for a
      // root that is not a ViewGroup, which ends in the missing-view error for bg_ripple.
      return new LayoutRippleBinding(rootView, bgRipple, rippleOne, rippleThree, rippleTwo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
