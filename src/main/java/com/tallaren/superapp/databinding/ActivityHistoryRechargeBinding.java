/*
 * Binds the recharge history layout, whose root is a SwipeRefreshLayout. inflate builds the tree
 * from the layout resource and hands its root to bind. bind searches for twelve required children
 * by id in a fixed order. It builds the instance from those children, the root, and a second
 * reference to the root. On the first absent child, it throws a NullPointerException naming that
 * child's resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ReengRelativeLayout;

public final class ActivityHistoryRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as reloadDataHistory, so the refresh control and
   * the root are one view.
   */
  private final SwipeRefreshLayout rootView;

  public final AppCompatImageView appCompatImageView8;

  public final AppCompatImageView btnBackRecharge;

  public final AppCompatButton btnTopUpRecharge;

  public final ConstraintLayout constraintLayoutHistory;

  public final LinearLayout linearLayout8;

  public final ProgressBar progressLoading;

  public final RecyclerView rclHistoryRecharge;

  /**
   * Typed as the app's own ReengRelativeLayout, so the layout must use that class at this id, or
   * bind fails on the cast.
   */
  public final ReengRelativeLayout reengRelativeLayout2;

  /**
   * Not a searched child but the root itself, assigned in bind without a lookup.
   */
  public final SwipeRefreshLayout reloadDataHistory;

  public final ConstraintLayout toolbarFunction;

  public final TextView tvSendStarsDes;

  public final AppCompatTextView tvToolbarRechargeName;

  public final TextView txtCurrentStarRecharge;

  /**
   * reloadDataHistory duplicates rootView. The constructor stores every argument as given and
   * checks none.
   */
  private ActivityHistoryRechargeBinding(SwipeRefreshLayout rootView,
      AppCompatImageView appCompatImageView8, AppCompatImageView btnBackRecharge,
      AppCompatButton btnTopUpRecharge,
      ConstraintLayout constraintLayoutHistory, LinearLayout linearLayout8,
      ProgressBar progressLoading, RecyclerView rclHistoryRecharge,
      ReengRelativeLayout reengRelativeLayout2,
      SwipeRefreshLayout reloadDataHistory, ConstraintLayout toolbarFunction,
      TextView tvSendStarsDes, AppCompatTextView tvToolbarRechargeName,
      TextView txtCurrentStarRecharge) {
    this.rootView = rootView;
    this.appCompatImageView8 = appCompatImageView8;
    this.btnBackRecharge = btnBackRecharge;
    this.btnTopUpRecharge = btnTopUpRecharge;
    this.constraintLayoutHistory = constraintLayoutHistory;
    this.linearLayout8 = linearLayout8;
    this.progressLoading = progressLoading;
    this.rclHistoryRecharge = rclHistoryRecharge;
    this.reengRelativeLayout2 = reengRelativeLayout2;
    this.reloadDataHistory = reloadDataHistory;
    this.toolbarFunction = toolbarFunction;
    this.tvSendStarsDes = tvSendStarsDes;
    this.tvToolbarRechargeName = tvToolbarRechargeName;
    this.txtCurrentStarRecharge = txtCurrentStarRecharge;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ActivityHistoryRechargeBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters, and false skips the attach
    // branch.
    return inflate(inflater, null, false);
  }

  public static ActivityHistoryRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the manual addView below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_history_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHistoryRechargeBinding bind(View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view. The search
    // order decides which of several absent views is reported, starting with appCompatImageView8.
    missingId: {
      id = AppResources.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = AppResources.id.btn_back_recharge;
      AppCompatImageView btnBackRecharge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBackRecharge == null) {
        break missingId;
      }

      id = AppResources.id.btn_top_up_recharge;
      AppCompatButton btnTopUpRecharge = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpRecharge == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout_history;
      ConstraintLayout constraintLayoutHistory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHistory == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout8;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.rcl_history_recharge;
      RecyclerView rclHistoryRecharge = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rclHistoryRecharge == null) {
        break missingId;
      }

      id = AppResources.id.reengRelativeLayout2;
      ReengRelativeLayout reengRelativeLayout2 = (ReengRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reengRelativeLayout2 == null) {
        break missingId;
      }

      // Assigning the root here cannot break out of the block. A root that is not a
      // SwipeRefreshLayout fails this cast with a ClassCastException before the remaining four
      // searches run.
      SwipeRefreshLayout reloadDataHistory = (SwipeRefreshLayout) rootView;

      id = AppResources.id.toolbar_function;
      ConstraintLayout toolbarFunction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarFunction == null) {
        break missingId;
      }

      id = AppResources.id.tv_send_stars_des;
      TextView tvSendStarsDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendStarsDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_recharge_name;
      AppCompatTextView tvToolbarRechargeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRechargeName == null) {
        break missingId;
      }

      id = AppResources.id.txt_current_star_recharge;
      TextView txtCurrentStarRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStarRecharge == null) {
        break missingId;
      }

      // Reached only after all twelve searches succeed. The root cast cannot fail here, because it
      // already passed the cast for reloadDataHistory.
      return new ActivityHistoryRechargeBinding((SwipeRefreshLayout) rootView,
          appCompatImageView8, btnBackRecharge, btnTopUpRecharge, constraintLayoutHistory,
          linearLayout8, progressLoading, rclHistoryRecharge, reengRelativeLayout2, reloadDataHistory,
          toolbarFunction, tvSendStarsDes, tvToolbarRechargeName, txtCurrentStarRecharge);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
