/*
 * Inflates the fragment_sc_point_history layout and binds a TabLayout, a ViewPager and four other
 * views, with the RelativeLayout root returned by getRoot. Both inflate overloads hand the
 * inflated root to bind, which searches for the required ids in a fixed order. The first missing
 * id stops the search and is reported in a NullPointerException; a complete set is stored in final
 * fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class FragmentScPointHistoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as plain ImageView, so the cast in bind also accepts an AppCompatImageView, which
   * extends ImageView.
   */
  public final ImageView btnBack;

  public final RelativeLayout layoutBack;

  /**
   * Kept as a plain View, so bind needs no cast and any view type at the id line is accepted.
   */
  public final View line;

  public final TabLayout tabLayout;

  public final TextView tvTitle;

  public final ViewPager viewPager;

  private FragmentScPointHistoryBinding(RelativeLayout rootView,
      ImageView btnBack, RelativeLayout layoutBack, View line,
      TabLayout tabLayout, TextView tvTitle, ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.line = line;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentScPointHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScPointHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields parent-based layout params without attaching,
    // so root is the layout's own top view.
    View root = inflater.inflate(AppResources.layout.fragment_sc_point_history, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScPointHistoryBinding bind(View rootView) {
    // Holds the id currently being searched for, so a break leaves the id of the missing view
    // here.
    int id;
    missingId: {
      id = AppResources.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.line;
      // No cast is applied, so only absence can fail this lookup.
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

      id = AppResources.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast assumes a RelativeLayout top
      // element.
      return new FragmentScPointHistoryBinding((RelativeLayout) rootView, btnBack, layoutBack, line,
          tabLayout, tvTitle, viewPager);
    }
    // Example: if view_pager is the only absent view, id equals AppResources.id.view_pager and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
