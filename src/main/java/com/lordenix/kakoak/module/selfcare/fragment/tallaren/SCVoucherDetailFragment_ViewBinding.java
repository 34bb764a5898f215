/*
 * Fills SCVoucherDetailFragment's view fields from the given layout. Clicks on the back button and
 * on the action view both go to the fragment's onViewClicked, which receives the clicked view so
 * one handler can tell them apart. The constructor runs once the layout exists, and unbind
 * reverses everything. The binding keeps the fragment and the two clickable views so that unbind
 * can null the fragment's fields and detach both listeners.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class SCVoucherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private SCVoucherDetailFragment target;

  /**
   * Held only so unbind can remove the click listener from the back button.
   */
  private View backButtonView;

  private View actionView;

  public SCVoucherDetailFragment_ViewBinding(final SCVoucherDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.ab_back_btn is missing, and its message names both the field
    // and the handler that need it. The view is cast in a separate step because the uncast view is
    // also kept as the click source.
    view = Utils.findRequiredView(source, R.id.ab_back_btn, "field 'abBackBtn' and method 'onViewClicked'");
    target.abBackBtn = Utils.castView(view, R.id.ab_back_btn, "field 'abBackBtn'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debounced listener ignores further clicks until the re-enable it posts to the
    // main thread has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tvTitleBar, "field 'tvTitleBar'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.ivBgVoucher = Utils.findRequiredViewAsType(source, R.id.ivBgVoucher, "field 'ivBgVoucher'", ImageView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.ivVoucher, "field 'ivVoucher'", RoundedImageView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // Same pattern as the back button: the view is required, cast to RoundTextView and shares the
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", RoundTextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SCVoucherDetailFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abBackBtn = null;
    target.tvTitleBar = null;
    target.llHeader = null;
    target.ivBgVoucher = null;
    target.ivVoucher = null;
    target.tvVoucher = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvDate = null;
    target.tvAction = null;
    target.tvLocation = null;
    target.tvDetail = null;

    // Both anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
