/*
 * Looks up the divider line, title, end label and nested RecyclerView of a BoxDataPackagesHolder
 * item and stores them in its fields; unbind() drops those references and can be called only once.
 */
package com.tallaren.superapp.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BoxDataPackagesHolder_ViewBinding implements Unbinder {
  private BoxDataPackagesHolder holder;

  public BoxDataPackagesHolder_ViewBinding(BoxDataPackagesHolder holder, View source) {
    this.holder = holder;

    // Every lookup here is optional, so a layout lacking any of these ids still binds without
    // error and leaves that field null for the holder to handle.
    holder.line = source.findViewById(R.id.line);
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvLabelEnd = Utils.findOptionalViewAsType(source, R.id.tv_label_end, "field 'tvLabelEnd'", TextView.class);
    holder.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoxDataPackagesHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.line = null;
    holder.tvTitle = null;
    holder.tvLabelEnd = null;
    holder.recyclerView = null;
  }
}
