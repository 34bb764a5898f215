/*
 * Binds the item_timer layout, a LinearLayout root, to a TextView (tv_after) and an
 * AppCompatTextView (tv_time). inflate builds the layout and delegates to bind. bind checks
 * tv_after first, then tv_time, and throws, naming the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemTimerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAfter;

  public final AppCompatTextView tvTime;

  private ItemTimerBinding(LinearLayout rootView, TextView tvAfter, AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvAfter = tvAfter;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTimerBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if tv_after is absent, the break fires on the first check, whether or not tv_time
    // exists.
    missingId: {
      id = AppResources.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      // A view under tv_time that is not an AppCompatTextView throws ClassCastException at this
      // assignment.
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both children are non-null here; the cast requires a LinearLayout root.
      return new ItemTimerBinding((LinearLayout) rootView, tvAfter, tvTime);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
