/*
 * Binds HorizontalRecyclerHolder's nested RecyclerView from its item view, and nulls it on unbind.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class HorizontalRecyclerHolder_ViewBinding implements Unbinder {
  private HorizontalRecyclerHolder target;

  public HorizontalRecyclerHolder_ViewBinding(HorizontalRecyclerHolder target, View source) {
    this.target = target;

    // The lookup is optional and yields null for a missing id, and that null would then reach the
    // holder's list setup.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HorizontalRecyclerHolder target = this.target;
    // Target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
