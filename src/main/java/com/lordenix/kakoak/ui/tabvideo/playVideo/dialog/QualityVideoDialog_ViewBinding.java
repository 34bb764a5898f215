/*
 * Binds QualityVideoDialog's title text and row container from the inflated view, and fails
 * through ButterKnife when either id is missing or has the wrong type.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class QualityVideoDialog_ViewBinding implements Unbinder {
  private QualityVideoDialog target;

  public QualityVideoDialog_ViewBinding(QualityVideoDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", LinearLayout.class);
  }

  /**
   * Clears both fields and the target. A second call throws, because the target is already null.
   */
  @Override
  public void unbind() {
    QualityVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.radioGroup = null;
  }
}
