/*
 * Binds the slide banner's RecyclerView and its OverflowPagerIndicator from the source layout.
 * Both are required, so construction throws an IllegalStateException naming the field when either
 * is missing or of another type.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.indicator.OverflowPagerIndicator;

public class SlideBannerHolder_ViewBinding implements Unbinder {
  private SlideBannerHolder target;

  public SlideBannerHolder_ViewBinding(SlideBannerHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", OverflowPagerIndicator.class);
  }

  @Override
  public void unbind() {
    SlideBannerHolder target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indicator = null;
  }
}
