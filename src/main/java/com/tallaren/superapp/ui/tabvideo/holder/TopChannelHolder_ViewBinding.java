/*
 * Binding for TopChannelHolder whose constructor requires a RecyclerView with id recycler_view in
 * source, and fails with IllegalStateException naming field recyclerView when that view is absent
 * or mistyped.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TopChannelHolder_ViewBinding implements Unbinder {

  public TopChannelHolder_ViewBinding(TopChannelHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
