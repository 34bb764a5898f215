/*
 * Looks up the cover image, the content layout and the two buttons of a BannerHolder by id from
 * its view, and sets them to null on unbind. All four are required, so a layout lacking any of
 * them fails when bound.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BannerHolder_ViewBinding implements Unbinder {
  private BannerHolder target;

  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.layoutContent = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
