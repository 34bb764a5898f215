/*
 * Binds a layout holding a loading view, a list and a pull-to-refresh container to typed fields.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up the three
 * children by id in order and throws a NullPointerException naming the first one absent. Only when
 * all three are found does it wrap them, together with the root cast to FrameLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentExpiredVoucherBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LoadingViewSC loadingView;

  public final RecyclerView rcv;

  public final SwipeRefreshLayout refresh;

  private FragmentExpiredVoucherBinding(FrameLayout rootView,
      LoadingViewSC loadingView, RecyclerView rcv,
      SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcv = rcv;
    this.refresh = refresh;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExpiredVoucherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExpiredVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attachment is done by hand.
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.fragment_expired_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExpiredVoucherBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides what is reported: if loading_view and refresh are both missing, the message
      // names loading_view.
      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails with
      // ClassCastException after all three lookups succeed.
      return new FragmentExpiredVoucherBinding((FrameLayout) rootView, loadingView, rcv, refresh);
    }
    // Each assignment to id precedes its lookup, so id holds the failing lookup's value when it is
    // turned into a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
