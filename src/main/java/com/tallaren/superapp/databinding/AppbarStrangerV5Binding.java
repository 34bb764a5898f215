/*
 * Binds the stranger app bar layout, rooted at a RelativeLayout, to typed references for a back
 * icon, three action icons and a tab title. inflate builds the view tree, and bind resolves each
 * child by id in a fixed order, throwing with the resource name of the first one missing. The root
 * is also exposed as layoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class AppbarStrangerV5Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView icBackToolbar;

  public final AppCompatImageView ivAddFriend;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivPhoneStranger;

  /**
   * Refers to the root view itself, not a child, so this field and getRoot return the same object.
   */
  public final RelativeLayout layoutRoot;

  public final AppCompatTextView tvTabName;

  private AppbarStrangerV5Binding(RelativeLayout rootView,
      AppCompatImageView icBackToolbar, AppCompatImageView ivAddFriend,
      AppCompatImageView ivMore, AppCompatImageView ivPhoneStranger,
      RelativeLayout layoutRoot, AppCompatTextView tvTabName) {
    this.rootView = rootView;
    this.icBackToolbar = icBackToolbar;
    this.ivAddFriend = ivAddFriend;
    this.ivMore = ivMore;
    this.ivPhoneStranger = ivPhoneStranger;
    this.layoutRoot = layoutRoot;
    this.tvTabName = tvTabName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppbarStrangerV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppbarStrangerV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens by hand below, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(AppResources.layout.appbar_stranger_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppbarStrangerV5Binding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.ivAddFriend;
      AppCompatImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.ivPhoneStranger;
      AppCompatImageView ivPhoneStranger = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStranger == null) {
        break missingId;
      }

      // The root doubles as layoutRoot with no id lookup. Because this cast runs between lookups,
      // a root that is not a RelativeLayout throws ClassCastException only after the first four
      // children were found.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.tv_tab_name;
      AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new AppbarStrangerV5Binding((RelativeLayout) rootView, icBackToolbar, ivAddFriend, ivMore,
          ivPhoneStranger, layoutRoot, tvTabName);
    }
    // id still holds the last value assigned before the break; for example, it is iv_more when
    // icBackToolbar and ivAddFriend were found but no iv_more exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
