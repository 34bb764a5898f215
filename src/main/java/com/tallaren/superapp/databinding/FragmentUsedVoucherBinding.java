/*
 * Binds the views of the fragment_used_voucher layout, whose root is a FrameLayout, to three typed
 * fields. inflate loads the layout and passes the root to bind. bind looks up three ids in order
 * and throws a NullPointerException naming the first one not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentUsedVoucherBinding implements ViewBinding {
  /**
   * FrameLayout root, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the LoadingViewSC widget, so the layout view with id loading_view must be that class.
   */
  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentUsedVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView rcv,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcv = rcv;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Only the explicit addView below attaches it, and only when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_used_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The resource id is loading_view while the field is loadingView. On a break, id holds the
      // constant just tried.
      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      // Reached only when all three views were found. The cast fails if the root is not a
      // FrameLayout.
      return new FragmentUsedVoucherBinding((FrameLayout) rootView, loadingView, rcv, refresh);
    }
    // getResourceName converts the id left by the break into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
