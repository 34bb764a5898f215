/*
 * Connects the voucher detail fragment's fields to the views in its inflated layout and wires two
 * click handlers, then releases both on unbind. The constructor looks up twelve views by id and
 * throws an IllegalStateException naming the field if any is missing or has the wrong type. The
 * back button and the action button both forward clicks to the fragment's onViewClicked. After
 * unbind the fragment holds no view references, and a second unbind call throws.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class SCVoucherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SCVoucherDetailFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View abBackBtnView;

  private View tvActionView;

  public SCVoucherDetailFragment_ViewBinding(final SCVoucherDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ab_back_btn, "field 'abBackBtn' and method 'onViewClicked'");
    target.abBackBtn = Utils.castView(view, R.id.ab_back_btn, "field 'abBackBtn'", ImageView.class);
    abBackBtnView = view;
    // The debouncing listener drops extra clicks until the main thread re-enables clicking, so a
    // fast double tap calls onViewClicked once; the view is passed so the one handler can tell the
    // back button from the action button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", RoundTextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SCVoucherDetailFragment target = this.target;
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

    // Listeners are removed because each anonymous listener captures the fragment, which would
    // otherwise stay reachable through these views.
    abBackBtnView.setOnClickListener(null);
    abBackBtnView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
