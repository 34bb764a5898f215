/*
 * Binds the merchant voucher list layout R.layout.activity_voucher_by_merchant: inflate builds the
 * tree, and bind finds six child views by id and takes the LinearLayout root itself as main. A
 * returned binding therefore exposes the back button, LoadingViewSC, RecyclerView,
 * SwipeRefreshLayout and toolbar views as non-null final fields. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class ActivityVoucherByMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private ActivityVoucherByMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LoadingViewSC loadingView,
      @NonNull LinearLayout main, @NonNull RecyclerView rcv,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout toolBarHomeExtra,
      @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.main = main;
    this.rcv = rcv;
    this.refresh = refresh;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherByMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherByMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but returns the root itself; addView attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_voucher_by_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherByMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before its null check, so a break leaves id on the first missing
    // view, which the code after this block reports.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast runs after the btn_back and loading_view checks, so a non-LinearLayout root
      // with btn_back missing ends in NullPointerException, not ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      return new ActivityVoucherByMerchantBinding((LinearLayout) rootView, btnBack, loadingView,
          main, rcv, refresh, toolBarHomeExtra, tvToolbarName);
    }
    // getResourceName gives the package-qualified name of the missing id, so an absent list
    // reports a name ending in id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
