/*
 * Wraps one inflated item_personal_parent layout and keeps direct references to its nested
 * RecyclerView and its title TextView, so callers do not need repeated findViewById calls. Both
 * inflate overloads build the view tree and pass it to bind. Because the constructor is private,
 * bind is the only place an instance is created, and it can also wrap a tree that was inflated
 * elsewhere. bind needs both child ids to be present and the root to be a LinearLayout, and it
 * throws otherwise.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPersonalParentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rcvCollection1;

  public final TextView tvTitleCollection1;

  private ItemPersonalParentBinding(LinearLayout rootView,
      RecyclerView rcvCollection1, TextView tvTitleCollection1) {
    this.rootView = rootView;
    this.rcvCollection1 = rcvCollection1;
    this.tvTitleCollection1 = tvTitleCollection1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout parameters, so
   * the caller must supply them when adding the view.
   */
  public static ItemPersonalParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPersonalParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent, while a
    // non-null parent still supplies layout parameters. Attaching is done separately below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.item_personal_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPersonalParentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the exception names
      // rcv_collection_1.
      id = AppResources.id.rcv_collection_1;
      RecyclerView rcvCollection1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvCollection1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_collection_1;
      TextView tvTitleCollection1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection1 == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemPersonalParentBinding((LinearLayout) rootView, rcvCollection1,
          tvTitleCollection1);
    }
    // getResourceName gives a full name of the form package:id/tv_title_collection_1 for the
    // message, and it throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
