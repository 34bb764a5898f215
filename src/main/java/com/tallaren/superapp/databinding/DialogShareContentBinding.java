/*
 * Binds the dialog_share_content layout: a RelativeLayout root and twelve children, six of them
 * LinearLayouts, plus an AppCompatImageView, a TextDrawableView, a RelativeLayout, a
 * ReengSearchView and two AppCompatTextViews. inflate builds the tree and delegates to bind. bind
 * checks the twelve ids one by one in a fixed order and throws at the first absent one, so a
 * returned binding never has a null field. The binding holds references only and attaches no
 * listeners.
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

public final class DialogShareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final LinearLayout buttonCopyLink;

  @NonNull
  public final TextDrawableView buttonNewGroup;

  @NonNull
  public final LinearLayout buttonPostOnSocial;

  @NonNull
  public final LinearLayout buttonShareFacebook;

  @NonNull
  public final LinearLayout buttonShareWithOtherApp;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * A descendant found by id, distinct from rootView: the lookup never matches the root itself, so
   * this is a different object from getRoot().
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ReengSearchView searchView;

  @NonNull
  public final AppCompatTextView tvButtonCopyLink;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; called only by bind once every child has been found.
   */
  private DialogShareContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull LinearLayout buttonCopyLink,
      @NonNull TextDrawableView buttonNewGroup, @NonNull LinearLayout buttonPostOnSocial,
      @NonNull LinearLayout buttonShareFacebook, @NonNull LinearLayout buttonShareWithOtherApp,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull ReengSearchView searchView,
      @NonNull AppCompatTextView tvButtonCopyLink, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopyLink = buttonCopyLink;
    this.buttonNewGroup = buttonNewGroup;
    this.buttonPostOnSocial = buttonPostOnSocial;
    this.buttonShareFacebook = buttonShareFacebook;
    this.buttonShareWithOtherApp = buttonShareWithOtherApp;
    this.layoutAction = layoutAction;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.searchView = searchView;
    this.tvButtonCopyLink = tvButtonCopyLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind; the return type is narrowed from View so callers
    // avoid a cast.
    return rootView;
  }

  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the inflated view. When attachToParent is
    // true, a non-null parent is required, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.dialog_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareContentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at a break it names the view that was missing. The
    // order below therefore decides which id is reported when several are absent.
    missingId: {
      id = AppResources.id.button_close;
      // The variable's type fixes the cast applied to the lookup's result. A view with this id but
      // of another class throws ClassCastException rather than breaking.
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.button_copy_link;
      LinearLayout buttonCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyLink == null) {
        break missingId;
      }

      id = AppResources.id.button_new_group;
      TextDrawableView buttonNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGroup == null) {
        break missingId;
      }

      id = AppResources.id.button_post_on_social;
      LinearLayout buttonPostOnSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostOnSocial == null) {
        break missingId;
      }

      id = AppResources.id.button_share_facebook;
      LinearLayout buttonShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareFacebook == null) {
        break missingId;
      }

      id = AppResources.id.button_share_with_other_app;
      LinearLayout buttonShareWithOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareWithOtherApp == null) {
        break missingId;
      }

      id = AppResources.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_root;
      // Searched like the other children; if the layout's top element carried this id instead of a
      // descendant, the lookup would return null and bind would throw.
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
      // Only the presence of this view is checked here; nothing is configured on it.
      ReengSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = AppResources.id.tv_button_copy_link;
      AppCompatTextView tvButtonCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCopyLink == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another class throws ClassCastException after all
      // twelve lookups have passed.
      return new DialogShareContentBinding((RelativeLayout) rootView, buttonClose, buttonCopyLink,
          buttonNewGroup, buttonPostOnSocial, buttonShareFacebook, buttonShareWithOtherApp,
          layoutAction, layoutRoot, layoutToolbar, searchView, tvButtonCopyLink, tvTitle);
    }
    // For example, if every view up to layout_toolbar is found but search_view is missing, id
    // equals AppResources.id.search_view here, and the message carries its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
