/*
 * Binds the recycler and the message TextView of a SavingStatisticsFragment from its root view,
 * throwing a descriptive error if either id is missing. unbind clears both fields again and may be
 * called only once.
 */
package com.lordenix.kakoak.module.saving.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SavingStatisticsFragment_ViewBinding implements Unbinder {
  private SavingStatisticsFragment target;

  public SavingStatisticsFragment_ViewBinding(SavingStatisticsFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SavingStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here until the next bind, the fragment's view fields are null.
    target.recycler = null;
    target.tvMessage = null;
  }
}
