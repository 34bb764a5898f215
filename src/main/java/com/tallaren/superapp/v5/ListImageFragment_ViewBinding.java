/*
 * Binds a list-of-images screen's RecyclerView, toolbar title and toolbar back icon into
 * ListImageFragment, each as a required view of its stated type, and sets them to null in unbind.
 */
package com.tallaren.superapp.v5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ListImageFragment_ViewBinding implements Unbinder {
  private ListImageFragment target;

  public ListImageFragment_ViewBinding(ListImageFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws here, so the layout must provide all three list and
    // toolbar ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewListImage, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleToolbar, "field 'tvTitle'", AppCompatTextView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.icBackToolbar, "field 'icBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ListImageFragment target = this.target;
    // Throws on a second unbind, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.icBack = null;
  }
}
