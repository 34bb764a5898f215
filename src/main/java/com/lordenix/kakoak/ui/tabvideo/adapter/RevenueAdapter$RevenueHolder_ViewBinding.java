/*
 * Looks up the three TextViews of a revenue row inside source and stores them in the holder's
 * tvLink, tvNumberView and tvRevenue fields. unbind nulls them and throws if called a second time.
 */
package com.lordenix.kakoak.ui.tabvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class RevenueAdapter$RevenueHolder_ViewBinding implements Unbinder {
  private RevenueAdapter.RevenueHolder target;

  public RevenueAdapter$RevenueHolder_ViewBinding(RevenueAdapter.RevenueHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the row layout or is
    // not a TextView.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvNumberView = Utils.findRequiredViewAsType(source, R.id.tv_number_view, "field 'tvNumberView'", TextView.class);
    target.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenueAdapter.RevenueHolder target = this.target;
    // target serves as the single-use flag, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLink = null;
    target.tvNumberView = null;
    target.tvRevenue = null;
  }
}
