/*
 * Inflates the fragment_sc_my_package layout and keeps direct references to seven of its views,
 * with the RelativeLayout root reached through getRoot. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order. It builds the instance only when every lookup
 * succeeds, and otherwise throws naming the first id it could not find. All fields are final and
 * set once in the private constructor, so a binding always refers to the exact tree it was bound
 * to.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class FragmentScMyPackageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same View object that bind
   * received, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  public final LinearLayout layoutBack;

  public final View line;

  public final TabLayout tabLayout;

  public final TextView tvTitle;

  public final AppCompatImageView viewInvisible;

  public final ViewPager viewPager;

  private FragmentScMyPackageBinding(RelativeLayout rootView,
      AppCompatImageView btnBack, LinearLayout layoutBack, View line,
      TabLayout tabLayout, TextView tvTitle,
      AppCompatImageView viewInvisible, ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.line = line;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewInvisible = viewInvisible;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentScMyPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScMyPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets LayoutInflater build layout params
    // from parent without adding the view, so the returned View is always the layout's own root;
    // attaching happens in the next step instead.
    View root = inflater.inflate(AppResources.layout.fragment_sc_my_package, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScMyPackageBinding bind(View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every null lookup breaks out of this labeled block; reaching the code after the block
    // therefore always means a required view is absent.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      LinearLayout layoutBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_invisible;
      AppCompatImageView viewInvisible = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewInvisible == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentScMyPackageBinding((RelativeLayout) rootView, btnBack, layoutBack, line,
          tabLayout, tvTitle, viewInvisible, viewPager);
    }
    // Example: if btnBack and layout_back are found but line is not, id still equals
    // AppResources.id.line, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
