/*
 * Binds the history fragment's RecyclerView, LoadingView and no-data view from the inflated root,
 * and clears them again on unbind.
 */
package com.lordenix.kakoak.module.saving.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.base.widget.LoadingView;
import com.tallaren.superapp.R;

public class SavingHistoryDetailFragment_ViewBinding implements Unbinder {
  private SavingHistoryDetailFragment target;

  public SavingHistoryDetailFragment_ViewBinding(SavingHistoryDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has the wrong type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'noDataView'");
  }

  @Override
  public void unbind() {
    SavingHistoryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws. The fragment calls unbind from
    // onDestroyView.
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.noDataView = null;
  }
}
