/*
 * Binds six views of a layout rooted in a RelativeLayout: a back image, a loading view, a list, a
 * swipe-refresh container, a toolbar row and a title text. inflate inflates the layout resource
 * and forwards the root to bind, which callers may also use directly on an existing tree. bind
 * resolves each id under the root, casts it to the field's type, and returns a binding whose final
 * fields all hold views, or throws naming the first id it could not resolve.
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

public final class ActivityAllVoucherBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type is fixed by the cast in bind's return
   * statement.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  public final LoadingView loadingViewExtra;

  public final RecyclerView rcvListVoucher;

  public final SwipeRefreshLayout srlSwipeRefreshDataHomeExtra;

  public final LinearLayout toolBarHomeExtra;

  public final AppCompatTextView tvToolbarName;

  private ActivityAllVoucherBinding(RelativeLayout rootView,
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
   * Passes a null parent and no attachment, so the caller must add getRoot() to a window or
   * container itself.
   */
  public static ActivityAllVoucherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment to the inflater is always false here, so root is the inflated layout and the
    // parent only shapes its layout params. addView then attaches it when requested, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(AppResources.layout.activity_all_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllVoucherBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The ids are tried in a fixed order and the block breaks at the first null. For example, if
      // tool_bar_home_extra and btn_back were both absent, the message names btn_back.
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.loading_view_extra;
      LoadingView loadingViewExtra = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingViewExtra == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_voucher;
      // A view found under this id but of another class throws ClassCastException at this cast.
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

      // Runs only once every lookup has found its view; the root cast here fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityAllVoucherBinding((RelativeLayout) rootView, btnBack, loadingViewExtra,
          rcvListVoucher, srlSwipeRefreshDataHomeExtra, toolBarHomeExtra, tvToolbarName);
    }
    // Only the break path gets here. getResourceName converts the failing id into its full
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
