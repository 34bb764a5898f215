/*
 * Binds fragment_discovery_new to an object holding a FrameLayout detail container, a plain view
 * for the fake status bar and a RecyclerView list, all under a RelativeLayout root. bind looks
 * these up in that order and throws on the first one missing, naming its id. A returned binding
 * therefore has all three fields set, and getRoot gives the root for attaching to the fragment.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentDiscoveryNewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout layoutDetail;

  /**
   * This field is typed only as View, so any view class in the layout satisfies its lookup.
   */
  public final View layoutFakeStatusbar;

  public final RecyclerView list;

  private FragmentDiscoveryNewBinding(RelativeLayout rootView,
      FrameLayout layoutDetail, View layoutFakeStatusbar,
      RecyclerView list) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.layoutFakeStatusbar = layoutFakeStatusbar;
    this.list = list;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscoveryNewBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentDiscoveryNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.fragment_discovery_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoveryNewBinding bind(View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.layout_detail;
      FrameLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_fake_statusbar;
      View layoutFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentDiscoveryNewBinding((RelativeLayout) rootView, layoutDetail,
          layoutFakeStatusbar, list);
    }
    // For example, if layout_detail is missing, id is R.id.layout_detail and the two later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
