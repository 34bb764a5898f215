/*
 * Wraps an inflated dialog_share_text_land layout so callers get typed references to its ten child
 * views instead of calling findViewById themselves. Both inflate overloads end in bind, which
 * looks up each child by id under the root and calls the private constructor only when all ten are
 * found. The first absent child stops the lookup and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field. The root must be a
 * RelativeLayout, since bind casts it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class DialogShareTextLandBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonClose;

  public final AppCompatImageView buttonCopyLink;

  public final TextDrawableView buttonNewGroup;

  public final AppCompatImageView buttonPostOnSocial;

  public final AppCompatImageView buttonShareWithOtherApp;

  public final LinearLayout layoutAction;

  public final LinearLayout layoutRoot;

  public final RelativeLayout layoutToolbar;

  public final ReengSearchView searchView;

  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private DialogShareTextLandBinding(RelativeLayout rootView,
      AppCompatImageView buttonClose, AppCompatImageView buttonCopyLink,
      TextDrawableView buttonNewGroup, AppCompatImageView buttonPostOnSocial,
      AppCompatImageView buttonShareWithOtherApp, LinearLayout layoutAction,
      LinearLayout layoutRoot, RelativeLayout layoutToolbar,
      ReengSearchView searchView, AppCompatTextView tvTitle) {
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
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself.
   */
  public static DialogShareTextLandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShareTextLandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true inflate would return parent rather than
    // the new view, and bind would then search the wrong tree; attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_share_text_land, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes false, so
    // its null parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareTextLandBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and id always holds the id being tried; for example, if
    // button_close and button_copy_link exist but button_new_group does not, the break leaves id
    // at R.id.button_new_group and the message names that resource.
    missingId: {
      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_copy_link;
      AppCompatImageView buttonCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyLink == null) {
        break missingId;
      }

      id = R.id.button_new_group;
      TextDrawableView buttonNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGroup == null) {
        break missingId;
      }

      id = R.id.button_post_on_social;
      AppCompatImageView buttonPostOnSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostOnSocial == null) {
        break missingId;
      }

      id = R.id.button_share_with_other_app;
      AppCompatImageView buttonShareWithOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareWithOtherApp == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      ReengSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShareTextLandBinding((RelativeLayout) rootView, buttonClose, buttonCopyLink,
          buttonNewGroup, buttonPostOnSocial, buttonShareWithOtherApp, layoutAction, layoutRoot,
          layoutToolbar, searchView, tvTitle);
    }
    // Reached only through a break, so id is the first child that was not found; later children
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
