/*
 * Assigns TopChannelHolder's recyclerView from the layout and clears it on unbind; no click
 * listeners are attached.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TopChannelHolder_ViewBinding implements Unbinder {
  private TopChannelHolder target;

  public TopChannelHolder_ViewBinding(TopChannelHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopChannelHolder target = this.target;
    // Throws if unbind runs again, since target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
