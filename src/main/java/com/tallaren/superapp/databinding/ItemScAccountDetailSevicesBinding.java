/*
 * Binds the item_sc_account_detail_sevices layout. inflate builds the view tree and hands it to
 * bind. bind finds the RecyclerView and the title TextView by id and wraps them, with the
 * LinearLayout root, in a holder whose fields never change. The constructor is private, so every
 * instance comes through bind with both children present.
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

public final class ItemScAccountDetailSevicesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  private ItemScAccountDetailSevicesBinding(LinearLayout rootView,
      RecyclerView recyclerView, TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up recycler_view and then tvTitle. The first lookup that returns null leaves the labeled
   * block, so id still holds that view's id and the exception names it. The root is cast to
   * LinearLayout, so a root of any other type fails with ClassCastException instead.
   */
  public static ItemScAccountDetailSevicesBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemScAccountDetailSevicesBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemScAccountDetailSevicesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScAccountDetailSevicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_account_detail_sevices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
