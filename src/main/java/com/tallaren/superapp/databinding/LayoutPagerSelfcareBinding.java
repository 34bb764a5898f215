/*
 * Binds the pager self-care layout. Inflation builds the view tree from the layout resource, and
 * bind then finds the ViewPager2 child and stores it with the root in a holder of final fields.
 * Both inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. If
 * the pager is missing, bind throws a NullPointerException that names its id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaren.superapp.AppResources;

public final class LayoutPagerSelfcareBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  
  public final ViewPager2 pagerSelfcare;
  
  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by lookup.
   */
  public final RelativeLayout rltMosan;
  
  private LayoutPagerSelfcareBinding(RelativeLayout rootView, ViewPager2 pagerSelfcare,
      RelativeLayout rltMosan) {
    this.rootView = rootView;
    this.pagerSelfcare = pagerSelfcare;
    this.rltMosan = rltMosan;
  }

  @Override
  
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutPagerSelfcareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static LayoutPagerSelfcareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. Attaching is done
    // by the addView below, and passing true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_pager_selfcare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPagerSelfcareBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.pagerSelfcare;
      ViewPager2 pagerSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (pagerSelfcare == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view mapped to the root itself is
      // taken by cast. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rltMosan = (RelativeLayout) rootView;

      return new LayoutPagerSelfcareBinding((RelativeLayout) rootView, pagerSelfcare, rltMosan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
