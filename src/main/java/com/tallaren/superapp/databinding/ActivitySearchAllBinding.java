/*
 * Binds a layout with a RelativeLayout root holding an EditText, two image views, three
 * RelativeLayouts, a RecyclerView, a TabLayout, a ViewPager and an included layout. The included
 * layout is exposed not as a view but as its own IncludeNoHistorySearchBinding, built during bind,
 * so callers reach its children through that nested object. inflate creates the view tree and
 * passes it to bind, which finds each view in a fixed order and hands them all to the private
 * constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class ActivitySearchAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A nested binding rather than a view, built in bind from the view found under
   * layout_no_history_search.
   */
  @NonNull
  public final IncludeNoHistorySearchBinding layoutNoHistorySearch;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchAllBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonClear,
      @NonNull EditText editSearch, @NonNull RelativeLayout layoutActionBar,
      @NonNull RelativeLayout layoutContent,
      @NonNull IncludeNoHistorySearchBinding layoutNoHistorySearch,
      @NonNull RelativeLayout layoutResult, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.editSearch = editSearch;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.layoutNoHistorySearch = layoutNoHistorySearch;
    this.layoutResult = layoutResult;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always this layout's root, which is
    // what bind expects.
    View root = inflater.inflate(AppResources.layout.activity_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order, and the first missing one decides the message; for
   * instance, a layout lacking both edit_search and view_pager reports edit_search.
   */
  @NonNull
  public static ActivitySearchAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = AppResources.id.button_clear;
      AppCompatImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = AppResources.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_no_history_search;
      // Kept as a plain View because it is used only as the argument to the nested bind below.
      View layoutNoHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistorySearch == null) {
        break missingId;
      }
      // The nested binding is built right after the include's root is found, before the remaining
      // lookups. Nothing here catches an exception it throws, so such an exception leaves this
      // bind unchanged and the later lookups are skipped.
      IncludeNoHistorySearchBinding binding_layoutNoHistorySearch = IncludeNoHistorySearchBinding.bind(layoutNoHistorySearch);

      id = AppResources.id.layout_result;
      RelativeLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup and the nested bind succeed.
      return new ActivitySearchAllBinding((RelativeLayout) rootView, buttonBack, buttonClear,
          editSearch, layoutActionBar, layoutContent, binding_layoutNoHistorySearch, layoutResult,
          recyclerView, tabLayout, viewPager);
    }
    // Reached only through a break, so id names a view missing from this layout; a failure inside
    // the nested bind would already have left this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
