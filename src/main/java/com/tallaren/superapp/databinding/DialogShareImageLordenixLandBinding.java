/*
 * Binds the views of the landscape share-image layout, dialog_share_image_lordenix_land, to typed
 * fields, following the same path as the portrait binding. inflate creates the view tree and hands
 * its root to bind. bind resolves ten IDs in a fixed order and builds an instance only when each
 * one is present. The instance keeps the root and the found views and nothing more, so click
 * handling and state stay with the caller.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

/**
 * Typed view references for the dialog_share_image_lordenix_land layout. It shares IDs with the
 * portrait binding, but the three share buttons are AppCompatImageView here, so the two bindings
 * are not interchangeable.
 */
public final class DialogShareImageLordenixLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextDrawableView buttonNewGroup;

  /**
   * bind assigns the generic lookup result to this declared type. A layout that puts a
   * LinearLayout under button_post_on_social therefore fails with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final AppCompatImageView buttonPostOnSocial;

  @NonNull
  public final AppCompatImageView buttonShareFacebook;

  @NonNull
  public final AppCompatImageView buttonShareWithOtherApp;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ReengSearchView searchView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after each argument passed its null check.
   */
  private DialogShareImageLordenixLandBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull TextDrawableView buttonNewGroup,
      @NonNull AppCompatImageView buttonPostOnSocial, @NonNull AppCompatImageView buttonShareFacebook,
      @NonNull AppCompatImageView buttonShareWithOtherApp, @NonNull LinearLayout layoutAction,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull ReengSearchView searchView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNewGroup = buttonNewGroup;
    this.buttonPostOnSocial = buttonPostOnSocial;
    this.buttonShareFacebook = buttonShareFacebook;
    this.buttonShareWithOtherApp = buttonShareWithOtherApp;
    this.layoutAction = layoutAction;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; the returned root has no
   * LayoutParams from a parent.
   */
  @NonNull
  public static DialogShareImageLordenixLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageLordenixLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build LayoutParams from the root's
    // layout_ attributes. The caller still decides whether the view joins parent.
    View root = inflater.inflate(AppResources.layout.dialog_share_image_lordenix_land, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; addView puts the
      // root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means; it does not inflate, and it reads only
   * the ten IDs below.
   */
  @NonNull
  public static DialogShareImageLordenixLandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each check assigns id before the lookup, so at the throw id names the failing view. For
    // example, with every view present but tv_title, id ends as AppResources.id.tv_title after
    // nine successful lookups.
    missingId: {
      id = AppResources.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.button_new_group;
      TextDrawableView buttonNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGroup == null) {
        break missingId;
      }

      id = AppResources.id.button_post_on_social;
      AppCompatImageView buttonPostOnSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostOnSocial == null) {
        break missingId;
      }

      id = AppResources.id.button_share_facebook;
      AppCompatImageView buttonShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareFacebook == null) {
        break missingId;
      }

      id = AppResources.id.button_share_with_other_app;
      AppCompatImageView buttonShareWithOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareWithOtherApp == null) {
        break missingId;
      }

      id = AppResources.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = AppResources.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = AppResources.id.search_view;
      ReengSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShareImageLordenixLandBinding((RelativeLayout) rootView, buttonClose,
          buttonNewGroup, buttonPostOnSocial, buttonShareFacebook, buttonShareWithOtherApp,
          layoutAction, layoutRoot, layoutToolbar, searchView, tvTitle);
    }
    // getResourceName maps the number to its full name with package, type and entry, so the
    // message shows which view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
