/*
 * Binding for BannerHolder whose constructor requires an ImageView with id iv_cover in source;
 * Utils reports a missing or mistyped view as IllegalStateException naming field ivCover.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BannerHolder_ViewBinding implements Unbinder {

  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
