/*
 * Binds the home holder item layout: a circular image and a text view inside a LinearLayout root,
 * which is also exposed a second time as the parent field. inflate creates the root and delegates
 * to bind. bind fails with an exception naming the first required id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMoreHomeHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView ivHomeItem;

  /**
   * Refers to the root itself, not a child: bind assigns it by casting rootView, so parent and
   * getRoot return the same object.
   */
  public final LinearLayout parent;

  public final TextView tvHomeItem;

  private ItemMoreHomeHolderBinding(LinearLayout rootView,
      CircleImageView ivHomeItem, LinearLayout parent,
      TextView tvHomeItem) {
    this.rootView = rootView;
    this.ivHomeItem = ivHomeItem;
    this.parent = parent;
    this.tvHomeItem = tvHomeItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMoreHomeHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given attachToParent false and the view is added by hand afterwards; parent
   * must be non-null when attachToParent is true.
   */
  public static ItemMoreHomeHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_more_home_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoreHomeHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.ivHomeItem;
      CircleImageView ivHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeItem == null) {
        break missingId;
      }

      // A cast instead of a lookup, so a root that is not a LinearLayout throws ClassCastException
      // here, before tvHomeItem is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = AppResources.id.tvHomeItem;
      TextView tvHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItem == null) {
        break missingId;
      }

      return new ItemMoreHomeHolderBinding((LinearLayout) rootView, ivHomeItem, parent, tvHomeItem);
    }
    // id still holds the last attempted lookup, ivHomeItem or tvHomeItem, because the cast above
    // does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
