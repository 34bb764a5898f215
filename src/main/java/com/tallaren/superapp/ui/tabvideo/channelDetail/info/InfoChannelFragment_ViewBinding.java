/*
 * Connects an InfoChannelFragment to its inflated layout: the constructor finds seven views by id
 * and stores them in the fragment's fields, and unbind sets those fields back to null. No
 * listeners are set here, so unbinding only drops view references; the constructor must run first
 * and unbind only once.
 */
package com.tallaren.superapp.ui.tabvideo.channelDetail.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class InfoChannelFragment_ViewBinding implements Unbinder {
  private InfoChannelFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent from source or
   * the view is not of the requested class, so a layout change that drops or retypes one of these
   * views fails here at bind time.
   */
  public InfoChannelFragment_ViewBinding(InfoChannelFragment target, View source) {
    this.target = target;

    target.tvChannelInfo = Utils.findRequiredViewAsType(source, R.id.tv_channel_info, "field 'tvChannelInfo'", TextView.class);
    target.llChannelInfo = Utils.findRequiredViewAsType(source, R.id.ll_channel_info, "field 'llChannelInfo'", LinearLayout.class);
    target.tvChannelCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_channel_create_date, "field 'tvChannelCreateDate'", TextView.class);
    target.llChannelCreateDate = Utils.findRequiredViewAsType(source, R.id.ll_channel_create_date, "field 'llChannelCreateDate'", LinearLayout.class);
    target.llChannelAnalytics = Utils.findRequiredViewAsType(source, R.id.ll_channel_analytics, "field 'llChannelAnalytics'", LinearLayout.class);
    target.tvViewNotPaid = Utils.findRequiredViewAsType(source, R.id.tv_view_not_paid, "field 'tvViewNotPaid'", AppCompatTextView.class);
    target.tvViewEstimated = Utils.findRequiredViewAsType(source, R.id.tv_view_estimated, "field 'tvViewEstimated'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InfoChannelFragment target = this.target;
    // Nulling target first makes a second unbind fail fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelInfo = null;
    target.llChannelInfo = null;
    target.tvChannelCreateDate = null;
    target.llChannelCreateDate = null;
    target.llChannelAnalytics = null;
    target.tvViewNotPaid = null;
    target.tvViewEstimated = null;
  }
}
