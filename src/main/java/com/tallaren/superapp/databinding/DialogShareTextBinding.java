/*
 * Binds the views of dialog_share_text to typed fields: a toolbar with close button, title and
 * new-group control, a search view, and LinearLayout rows for copy link, post on social and share
 * with other app, plus the copy-link label. inflate builds the tree and hands the root to bind.
 * bind looks up eleven IDs in alphabetical order, the same order as the constructor's parameters,
 * and creates an instance only when none is missing.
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

public final class DialogShareTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  /**
   * The copy-link row and its label are separate fields. Code can set a click listener on
   * buttonCopyLink and change the text of tvButtonCopyLink without searching inside the row.
   */
  @NonNull
  public final LinearLayout buttonCopyLink;

  @NonNull
  public final TextDrawableView buttonNewGroup;

  @NonNull
  public final LinearLayout buttonPostOnSocial;

  @NonNull
  public final LinearLayout buttonShareWithOtherApp;

  @NonNull
  public final LinearLayout layoutAction;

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
   * Five parameters are LinearLayout and two are AppCompatTextView, so swapping two of the same
   * type still compiles; the call at the end of bind must keep this order.
   */
  private DialogShareTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull LinearLayout buttonCopyLink,
      @NonNull TextDrawableView buttonNewGroup, @NonNull LinearLayout buttonPostOnSocial,
      @NonNull LinearLayout buttonShareWithOtherApp, @NonNull LinearLayout layoutAction,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull ReengSearchView searchView, @NonNull AppCompatTextView tvButtonCopyLink,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopyLink = buttonCopyLink;
    this.buttonNewGroup = buttonNewGroup;
    this.buttonPostOnSocial = buttonPostOnSocial;
    this.buttonShareWithOtherApp = buttonShareWithOtherApp;
    this.layoutAction = layoutAction;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.searchView = searchView;
    this.tvButtonCopyLink = tvButtonCopyLink;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without parent LayoutParams and left detached.
   */
  @NonNull
  public static DialogShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself. Passing true would return
    // parent, and bind would then search parent instead of this layout's root.
    View root = inflater.inflate(AppResources.layout.dialog_share_text, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; bind does not inflate and reads only
   * the eleven IDs.
   */
  @NonNull
  public static DialogShareTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing ID. For example, with
    // tv_button_copy_link absent, the nine lookups before it succeed, tv_title is never checked,
    // and id is AppResources.id.tv_button_copy_link at the throw.
    missingId: {
      id = AppResources.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.button_copy_link;
      // Typed as LinearLayout; if the layout used another class for button_copy_link, the
      // unchecked generic result would fail its cast on assignment with ClassCastException.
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

      return new DialogShareTextBinding((RelativeLayout) rootView, buttonClose, buttonCopyLink,
          buttonNewGroup, buttonPostOnSocial, buttonShareWithOtherApp, layoutAction, layoutRoot,
          layoutToolbar, searchView, tvButtonCopyLink, tvTitle);
    }
    // The message carries the full resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
