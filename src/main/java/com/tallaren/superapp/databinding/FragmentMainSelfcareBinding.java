/*
 * Binds the fragment_main_selfcare layout, a RelativeLayout root holding three required children.
 * inflate inflates the layout and optionally adds it to a parent, then bind looks up each child in
 * order and constructs the binding only when all three exist. A missing child makes bind throw,
 * naming the view it was looking up.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentMainSelfcareBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Cast from the bound root in bind; returned unchanged by getRoot.
   */
  private final RelativeLayout rootView;

  public final androidx.appcompat.widget.AppCompatImageView fabDaily;

  public final RecyclerView rcv;

  public final SwipeRefreshLayout refresh;

  private FragmentMainSelfcareBinding(RelativeLayout rootView,
      androidx.appcompat.widget.AppCompatImageView fabDaily, RecyclerView rcv,
      SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.fabDaily = fabDaily;
    this.rcv = rcv;
    this.refresh = refresh;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMainSelfcareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainSelfcareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_main_selfcare, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainSelfcareBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's ID; for example, a
    // missing refresh view yields a message naming refresh.
    missingId: {
      id = AppResources.id.fabDaily;
      androidx.appcompat.widget.AppCompatImageView fabDaily = ViewBindings.findChildViewById(rootView, id);
      if (fabDaily == null) {
        break missingId;
      }

      id = AppResources.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentMainSelfcareBinding((RelativeLayout) rootView, fabDaily, rcv, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
