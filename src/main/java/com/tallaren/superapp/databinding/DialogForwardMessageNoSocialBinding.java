/*
 * Holds typed references to the six views of the dialog_forward_message_no_social layout: close
 * button, new-group entry, an inner layout, toolbar, search view and title. The field names and
 * ids match those of the same views in the dialog_forward_message binding, but this layout has no
 * post-on-social, share-with-other-app or action views. The inflate overloads build the tree and
 * pass it to bind, which either returns a complete binding or throws naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class DialogForwardMessageNoSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextDrawableView buttonNewGroup;

  /**
   * An inner LinearLayout found by the layout_root id, not the root view itself.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ReengSearchView searchView;

  @NonNull
  public final TextView tvTitle;

  private DialogForwardMessageNoSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull TextDrawableView buttonNewGroup,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull ReengSearchView searchView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNewGroup = buttonNewGroup;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardMessageNoSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardMessageNoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the tree joins parent below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_forward_message_no_social, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardMessageNoSocialBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order below, and a break leaves id set to the first identifier
    // that was not found.
    missingId: {
      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_new_group;
      TextDrawableView buttonNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGroup == null) {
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
      // A view under search_view must be a ReengSearchView, or this assignment throws
      // ClassCastException.
      ReengSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new DialogForwardMessageNoSocialBinding((RelativeLayout) rootView, buttonClose,
          buttonNewGroup, layoutRoot, layoutToolbar, searchView, tvTitle);
    }
    // If search_view and tv_title are both absent, the walk stops at search_view, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
