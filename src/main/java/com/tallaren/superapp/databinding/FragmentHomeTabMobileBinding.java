/*
 * Wraps the view tree of the fragment_home_tab_mobile layout in one object that holds a typed
 * reference to each of its thirteen required child views, plus the RelativeLayout at its root.
 * Callers either let inflate build the tree from the layout resource or hand an existing tree to
 * bind. Both routes end in bind, which looks up every id in a fixed order and stops at the first
 * id it cannot find, throwing a NullPointerException that names it. A binding is either complete
 * or not created at all, and its fields never change after construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;

public final class FragmentHomeTabMobileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot, whose return type narrows
   * the ViewBinding contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnCreateMessage;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final LinearLayout headerController;

  @NonNull
  public final RelativeLayout headerTabEvent;

  @NonNull
  public final AppCompatImageView imgSearchBack;

  @NonNull
  public final AppCompatImageView ivCheckbox;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressLoading progressLoading;

  @NonNull
  public final ReengSearchView searchViewHome;

  @NonNull
  public final TextView tvwCancelDelete;

  @NonNull
  public final TextView tvwDeleteTitle;

  /**
   * Points at the stub itself as found at bind time. Once a ViewStub is inflated it removes itself
   * from the hierarchy, so this field does not lead to the inflated content.
   */
  @NonNull
  public final ViewStub viewSubContent;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * constructor stores references and does no checking of its own.
   */
  private FragmentHomeTabMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnCreateMessage, @NonNull RelativeLayout checkboxLayout,
      @NonNull LinearLayout headerController, @NonNull RelativeLayout headerTabEvent,
      @NonNull AppCompatImageView imgSearchBack, @NonNull AppCompatImageView ivCheckbox,
      @NonNull RelativeLayout layoutDelete, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressLoading progressLoading, @NonNull ReengSearchView searchViewHome,
      @NonNull TextView tvwCancelDelete, @NonNull TextView tvwDeleteTitle,
      @NonNull ViewStub viewSubContent) {
    this.rootView = rootView;
    this.btnCreateMessage = btnCreateMessage;
    this.checkboxLayout = checkboxLayout;
    this.headerController = headerController;
    this.headerTabEvent = headerTabEvent;
    this.imgSearchBack = imgSearchBack;
    this.ivCheckbox = ivCheckbox;
    this.layoutDelete = layoutDelete;
    this.layoutSearch = layoutSearch;
    this.progressLoading = progressLoading;
    this.searchViewHome = searchViewHome;
    this.tvwCancelDelete = tvwCancelDelete;
    this.tvwDeleteTitle = tvwDeleteTitle;
    this.viewSubContent = viewSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the layout_* attributes on the layout's root are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes are resolved against it. Attachment
    // is false here and done by hand below, so the returned view is the layout's own root rather
    // than the parent.
    View root = inflater.inflate(AppResources.layout.fragment_home_tab_mobile, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after it has been attached, so a missing id still throws after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabMobileBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the return and falls
    // through to the throw, with id still holding the id that failed.
    missingId: {
      // Lookups run in field order. findChildViewById searches the views under rootView, not
      // rootView itself, so a match can be any descendant with this id.
      id = AppResources.id.btn_create_message;
      CardView btnCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMessage == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_layout;
      RelativeLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = AppResources.id.headerController;
      LinearLayout headerController = ViewBindings.findChildViewById(rootView, id);
      if (headerController == null) {
        break missingId;
      }

      id = AppResources.id.header_tab_event;
      RelativeLayout headerTabEvent = ViewBindings.findChildViewById(rootView, id);
      if (headerTabEvent == null) {
        break missingId;
      }

      id = AppResources.id.img_search_back;
      AppCompatImageView imgSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = AppResources.id.ivCheckbox;
      AppCompatImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = AppResources.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = AppResources.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = AppResources.id.progressLoading;
      ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.search_view_home;
      ReengSearchView searchViewHome = ViewBindings.findChildViewById(rootView, id);
      if (searchViewHome == null) {
        break missingId;
      }

      id = AppResources.id.tvw_cancel_delete;
      TextView tvwCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancelDelete == null) {
        break missingId;
      }

      id = AppResources.id.tvw_delete_title;
      TextView tvwDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwDeleteTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewSubContent;
      ViewStub viewSubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSubContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout's root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentHomeTabMobileBinding((RelativeLayout) rootView, btnCreateMessage,
          checkboxLayout, headerController, headerTabEvent, imgSearchBack, ivCheckbox, layoutDelete,
          layoutSearch, progressLoading, searchViewHome, tvwCancelDelete, tvwDeleteTitle,
          viewSubContent);
    }
    // Example: if btn_create_message is present but checkbox_layout is not, id holds
    // checkbox_layout's id here. The message then ends with its full resource name, in the form
    // package:id/checkbox_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
