/*
 * Binds SpeedVideoDialog's row container from the inflated view, and fails through ButterKnife if
 * the id is missing or is not a LinearLayout. unbind clears the field and the target, and a second
 * call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SpeedVideoDialog_ViewBinding implements Unbinder {
  private SpeedVideoDialog target;

  public SpeedVideoDialog_ViewBinding(SpeedVideoDialog target, View source) {
    this.target = target;

    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
  }
}
