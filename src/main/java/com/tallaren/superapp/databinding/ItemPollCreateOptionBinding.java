/*
 * Binds the item_poll_create_option layout, a LinearLayout root holding a close icon and a
 * TextView for the option name. The inflate overloads build the tree and hand it to bind. bind
 * resolves iv_close, casts the root, then resolves tv_option_name, throwing a NullPointerException
 * that names the first missing id. rootItemPollCreate is the root view itself, not a separate
 * child.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPollCreateOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivClose;

  public final LinearLayout rootItemPollCreate;

  public final TextView tvOptionName;

  private ItemPollCreateOptionBinding(LinearLayout rootView,
      AppCompatImageView ivClose, LinearLayout rootItemPollCreate,
      TextView tvOptionName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rootItemPollCreate = rootItemPollCreate;
    this.tvOptionName = tvOptionName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPollCreateOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPollCreateOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the option row and not the parent. Attaching is left to
    // the check below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_poll_create_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPollCreateOptionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the lookup that failed. Java accepts reading it after the block because
    // every break follows an assignment.
    missingId: {
      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a non-LinearLayout root throws
      // ClassCastException even when tv_option_name is also missing.
      LinearLayout rootItemPollCreate = (LinearLayout) rootView;

      id = AppResources.id.tv_option_name;
      TextView tvOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new ItemPollCreateOptionBinding((LinearLayout) rootView, ivClose, rootItemPollCreate,
          tvOptionName);
    }
    // For example, a row without tv_option_name produces a message ending in id/tv_option_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
