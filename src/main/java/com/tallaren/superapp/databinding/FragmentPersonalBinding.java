/*
 * Binds the fragment_personal layout: a LinearLayout root holding a LoadingViewSC and two
 * RecyclerViews, rcv_library and rcv_parent. inflate creates the tree and passes its root to bind.
 * bind looks up the three ids in that order and builds the binding only when each one is present;
 * otherwise it throws with the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentPersonalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LoadingViewSC loadingView;

  /**
   * rcvLibrary and rcvParent share a type, so only their ids keep them apart, and bind assigns
   * each from its own lookup.
   */
  public final RecyclerView rcvLibrary;

  public final RecyclerView rcvParent;

  private FragmentPersonalBinding(LinearLayout rootView,
      LoadingViewSC loadingView, RecyclerView rcvLibrary,
      RecyclerView rcvParent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcvLibrary = rcvLibrary;
    this.rcvParent = rcvParent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView adds the root as the parent's last child.
    View root = inflater.inflate(AppResources.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPersonalBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_library;
      RecyclerView rcvLibrary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvLibrary == null) {
        break missingId;
      }

      id = AppResources.id.rcv_parent;
      RecyclerView rcvParent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvParent == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null, so none of the fields can
      // be null.
      return new FragmentPersonalBinding((LinearLayout) rootView, loadingView, rcvLibrary, rcvParent
          );
    }
    // id still holds the failed lookup. For example, an absent rcv_parent produces a message
    // ending in id/rcv_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
