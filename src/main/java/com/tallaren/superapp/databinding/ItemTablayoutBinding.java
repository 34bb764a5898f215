/*
 * Binds the item_tablayout layout, which has a RelativeLayout root, to typed fields for its badge
 * (a RoundTextView) and its title TextView. inflate builds the layout and hands it to bind. bind
 * looks up tvBadge before tvTitle and throws, naming the first id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemTablayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RoundTextView tvBadge;

  public final TextView tvTitle;

  private ItemTablayoutBinding(RelativeLayout rootView, RoundTextView tvBadge, TextView tvTitle) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTablayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTablayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams during inflation, but only addView attaches the root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTablayoutBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if both children are absent, the first break fires at tvBadge, so only tvBadge is
    // named and tvTitle is never looked up.
    missingId: {
      id = AppResources.id.tvBadge;
      RoundTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new ItemTablayoutBinding((RelativeLayout) rootView, tvBadge, tvTitle);
    }
    // id holds the failed lookup's id, shown as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
