/*
 * Connects the four views of one winner row to a DialogGameResult.WinnerHolder through ButterKnife
 * lookups, and clears them in unbind, which throws if called a second time.
 */
package com.lordenix.kakoak.module.gameLive.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class DialogGameResult$WinnerHolder_ViewBinding implements Unbinder {
  private DialogGameResult.WinnerHolder target;

  public DialogGameResult$WinnerHolder_ViewBinding(DialogGameResult.WinnerHolder target,
      View source) {
    this.target = target;

    // layout_root is fetched untyped, so viewRoot gets the row's root as a plain View. Each lookup
    // throws if its id is missing from source.
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGameResult.WinnerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvReward = null;
  }
}
