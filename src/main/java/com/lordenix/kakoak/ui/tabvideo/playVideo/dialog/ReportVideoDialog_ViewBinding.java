/*
 * Wires ReportVideoDialog's radio group, scroll view and title. Clicks on both action buttons go
 * to onViewClicked through debouncing listeners, which ignore repeated taps in quick succession.
 * The button views are kept so unbind can detach their listeners.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ReportVideoDialog_ViewBinding implements Unbinder {
  private ReportVideoDialog target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewBtnNegative;

  private View viewBtnPositive;

  public ReportVideoDialog_ViewBinding(final ReportVideoDialog target, View source) {
    this.target = target;

    View view;
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_negative, "method 'onViewClicked'");
    viewBtnNegative = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "method 'onViewClicked'");
    viewBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls the bound fields, removes both click listeners and forgets the target. Calling it twice
   * throws, because the target is already cleared.
   */
  @Override
  public void unbind() {
    ReportVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgReport = null;
    target.scrollView = null;
    target.tvTitle = null;

    viewBtnNegative.setOnClickListener(null);
    viewBtnNegative = null;
    viewBtnPositive.setOnClickListener(null);
    viewBtnPositive = null;
  }
}
