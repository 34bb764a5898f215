/*
 * Builds a typed view holder for a layout with a tab strip of three rounded text tabs and a
 * ViewPager, with each child exposed as a public final field. Both inflate overloads end in bind,
 * which looks up each child in a fixed order. If every child is found, bind calls the private
 * constructor. If one is missing, it throws a NullPointerException naming the first missing ID.
 * The root stays private behind getRoot, and no field changes after construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentWarehouseMediaBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to this type, so a root of any other type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayoutCompat layoutTab;

  public final RoundTextView tabFile;

  public final RoundTextView tabImage;

  public final RoundTextView tabLink;

  public final ViewPager viewPager;

  private FragmentWarehouseMediaBinding(LinearLayout rootView, LinearLayoutCompat layoutTab,
      RoundTextView tabFile, RoundTextView tabImage, RoundTextView tabLink, ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.tabFile = tabFile;
    this.tabImage = tabImage;
    this.tabLink = tabLink;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWarehouseMediaBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentWarehouseMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // without adding it; the attach step below is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_warehouse_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWarehouseMediaBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the absent view; for
    // example, if tab_image and view_pager are both absent, the message names tab_image, because
    // lookups stop at the first null.
    missingId: {
      id = AppResources.id.layout_tab;
      LinearLayoutCompat layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = AppResources.id.tab_file;
      RoundTextView tabFile = ViewBindings.findChildViewById(rootView, id);
      if (tabFile == null) {
        break missingId;
      }

      id = AppResources.id.tab_image;
      RoundTextView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = AppResources.id.tab_link;
      RoundTextView tabLink = ViewBindings.findChildViewById(rootView, id);
      if (tabLink == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWarehouseMediaBinding((LinearLayout) rootView, layoutTab, tabFile, tabImage, tabLink, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
