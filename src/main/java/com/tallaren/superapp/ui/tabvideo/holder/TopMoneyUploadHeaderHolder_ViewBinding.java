/*
 * Binds three slots of TopMoneyUploadHeaderHolder, left, center and right. Each slot has an
 * avatar, a name, a score and a container view, making twelve fields in all. Every lookup is
 * required, so the header layout must provide all twelve ids or construction fails with an
 * IllegalStateException naming the missing field. No click listeners are attached, so unbind only
 * nulls fields.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TopMoneyUploadHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, any repeat call throws.
   */
  private TopMoneyUploadHeaderHolder target;

  public TopMoneyUploadHeaderHolder_ViewBinding(TopMoneyUploadHeaderHolder target, View source) {
    this.target = target;

    // Avatars must be CircleImageView from the hdodenhof library; a plain ImageView here fails the
    // type check.
    target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.avatar_left, "field 'ivAvatarLeft'", CircleImageView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_score_left, "field 'tvScoreLeft'", TextView.class);
    // Slot containers are bound as plain View, so any view type is accepted for layout_left,
    // layout_center and layout_right.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, one for each lookup in the constructor.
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
