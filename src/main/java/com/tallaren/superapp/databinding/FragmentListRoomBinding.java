/*
 * Binds the fragment_list_room layout, a RelativeLayout root, to twelve required child views: app
 * bars, a collapsing toolbar, a coordinator, tabs, a toolbar with its icons and title, a pager, a
 * note text and a loading view. Two of these, ProgressLoading and ReengViewPager, are project
 * classes. Inflate builds the tree and passes it to bind, which looks up each child in a fixed
 * order. If all twelve are found, the private constructor stores them. The first missing one ends
 * the lookups, and a NullPointerException names it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengViewPager;

public final class FragmentListRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and appBarLayout below share the type AppBarLayout but come from different ids,
   * appBar and app_bar_layout, so they are separate views.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * findChildViewById returns its result through a generic type, so the cast to ProgressLoading
   * happens on assignment; a view of another class under this id throws ClassCastException there
   * rather than returning null.
   */
  @NonNull
  public final ProgressLoading fragmentGroupLoadingProgressbar;

  @NonNull
  public final TextView fragmentGroupNoteText;

  @NonNull
  public final ReengViewPager fragmentPager;

  @NonNull
  public final AppCompatImageView icBackToolbar;

  @NonNull
  public final AppCompatImageView icOption;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  /**
   * Only bind calls this constructor, after every child is found, so no field is ever null.
   */
  private FragmentListRoomBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProgressLoading fragmentGroupLoadingProgressbar,
      @NonNull TextView fragmentGroupNoteText, @NonNull ReengViewPager fragmentPager,
      @NonNull AppCompatImageView icBackToolbar, @NonNull AppCompatImageView icOption,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentGroupLoadingProgressbar = fragmentGroupLoadingProgressbar;
    this.fragmentGroupNoteText = fragmentGroupNoteText;
    this.fragmentPager = fragmentPager;
    this.icBackToolbar = icBackToolbar;
    this.icOption = icOption;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView when attachToParent
    // is true, never by the inflater.
    View root = inflater.inflate(AppResources.layout.fragment_list_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRoomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each step overwrites id before searching. For example, if every view up to tabs is present
    // but toolbar is missing, id holds toolbar's id when the block exits, and txtTitleToolbar is
    // never searched.
    missingId: {
      id = AppResources.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = AppResources.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.fragment_group_loading_progressbar;
      ProgressLoading fragmentGroupLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupLoadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.fragment_group_note_text;
      TextView fragmentGroupNoteText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupNoteText == null) {
        break missingId;
      }

      id = AppResources.id.fragment_pager;
      ReengViewPager fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = AppResources.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.icOption;
      AppCompatImageView icOption = ViewBindings.findChildViewById(rootView, id);
      if (icOption == null) {
        break missingId;
      }

      id = AppResources.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleToolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // Arguments are positional and several share a type: appBar and appBarLayout, and
      // icBackToolbar and icOption. Swapping either pair still compiles but binds each field to
      // the other view, so keep this order in line with the constructor.
      return new FragmentListRoomBinding((RelativeLayout) rootView, appBar, appBarLayout,
          collapsingToolbar, coordinatorLayout, fragmentGroupLoadingProgressbar,
          fragmentGroupNoteText, fragmentPager, icBackToolbar, icOption, tabs, toolbar,
          txtTitleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
