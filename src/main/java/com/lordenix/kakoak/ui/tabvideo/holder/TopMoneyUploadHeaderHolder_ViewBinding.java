/*
 * Assigns the twelve views of TopMoneyUploadHeaderHolder, four per podium slot (avatar, name,
 * score and the slot layout for left, center and right), and clears them on unbind. It attaches no
 * listeners; slot clicks are set by the holder when it binds items.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.tallaren.superapp.R;

public class TopMoneyUploadHeaderHolder_ViewBinding implements Unbinder {
  private TopMoneyUploadHeaderHolder target;

  public TopMoneyUploadHeaderHolder_ViewBinding(TopMoneyUploadHeaderHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name.
    target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.avatar_left, "field 'ivAvatarLeft'", CircleImageView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_score_left, "field 'tvScoreLeft'", TextView.class);
    // The slot layouts are plain Views because the holder only sets click listeners on them.
    target.viewLeft = Utils.findRequiredView(source, R.id.layout_left, "field 'viewLeft'");
    target.ivAvatarCenter = Utils.findRequiredViewAsType(source, R.id.avatar_center, "field 'ivAvatarCenter'", CircleImageView.class);
    target.tvNameCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_center, "field 'tvNameCenter'", TextView.class);
    target.tvScoreCenter = Utils.findRequiredViewAsType(source, R.id.tv_score_center, "field 'tvScoreCenter'", TextView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.layout_center, "field 'viewCenter'");
    target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.avatar_right, "field 'ivAvatarRight'", CircleImageView.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_score_right, "field 'tvScoreRight'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.layout_right, "field 'viewRight'");
  }

  @Override
  public void unbind() {
    TopMoneyUploadHeaderHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped; the click listeners that bindTopItem set on the slot
    // layouts stay on those views.
    target.ivAvatarLeft = null;
    target.tvNameLeft = null;
    target.tvScoreLeft = null;
    target.viewLeft = null;
    target.ivAvatarCenter = null;
    target.tvNameCenter = null;
    target.tvScoreCenter = null;
    target.viewCenter = null;
    target.ivAvatarRight = null;
    target.tvNameRight = null;
    target.tvScoreRight = null;
    target.viewRight = null;
  }
}
