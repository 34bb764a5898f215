/*
 * Gives typed access to six views of a layout whose root is a RelativeLayout: a back image, a
 * loading view, a list, a swipe-refresh container, a toolbar row and its title text. inflate turns
 * the layout resource into a view tree and hands it to bind; bind can also wrap a tree the caller
 * already holds. bind looks up each child by id, casts it, and stores it in a final field, or
 * throws an exception naming the first id it fails to find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class ActivityAllPackageForYouBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. The constructor call in bind casts the given view to
   * this type, so a root of another class fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  public final LoadingView loadingViewExtra;

  public final RecyclerView rcvListVoucher;

  public final SwipeRefreshLayout srlSwipeRefreshDataHomeExtra;

  public final LinearLayout toolBarHomeExtra;

  public final AppCompatTextView tvToolbarName;

  private ActivityAllPackageForYouBinding(RelativeLayout rootView,
      AppCompatImageView btnBack, LoadingView loadingViewExtra,
      RecyclerView rcvListVoucher, SwipeRefreshLayout srlSwipeRefreshDataHomeExtra,
      LinearLayout toolBarHomeExtra, AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingViewExtra = loadingViewExtra;
    this.rcvListVoucher = rcvListVoucher;
    this.srlSwipeRefreshDataHomeExtra = srlSwipeRefreshDataHomeExtra;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached and without container layout params.
   */
  public static ActivityAllPackageForYouBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllPackageForYouBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachment forced off, so root stays the
    // inflated layout and not the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.activity_all_package_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllPackageForYouBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Order: btn_back, loading_view_extra, rcv_list_voucher, srl_swipe_refresh_data_home_extra,
      // tool_bar_home_extra, tv_toolbar_name. The first null ends the search, so if the list and
      // the toolbar title were both absent, only rcv_list_voucher would be reported.
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.loading_view_extra;
      // A view with this id but a different class fails here with ClassCastException, not with the
      // missing-id error.
      LoadingView loadingViewExtra = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingViewExtra == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_voucher;
      RecyclerView rcvListVoucher = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListVoucher == null) {
        break missingId;
      }

      id = AppResources.id.srl_swipe_refresh_data_home_extra;
      SwipeRefreshLayout srlSwipeRefreshDataHomeExtra = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefreshDataHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so no public field of the result is null.
      return new ActivityAllPackageForYouBinding((RelativeLayout) rootView, btnBack, loadingViewExtra,
          rcvListVoucher, srlSwipeRefreshDataHomeExtra, toolBarHomeExtra, tvToolbarName);
    }
    // Reached only by a break, with id left at the lookup that failed. The name comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
