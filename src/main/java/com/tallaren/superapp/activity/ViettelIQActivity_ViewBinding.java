/*
 * Looks up ten views of ViettelIQActivity in source by id, checks each against its declared type
 * and stores it in the matching target field; unbind nulls the same ten fields. No listeners are
 * attached, so no view references are kept and target need not be final.
 */
package com.tallaren.superapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.risenumber.CountAnimationTextView;

public class ViettelIQActivity_ViewBinding implements Unbinder {
  private ViettelIQActivity target;

  public ViettelIQActivity_ViewBinding(ViettelIQActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the stated class,
    // such as CountAnimationTextView here.
    target.tvNumberPlayers = Utils.findRequiredViewAsType(source, R.id.tv_number_players, "field 'tvNumberPlayers'", CountAnimationTextView.class);
    target.llNumberPlayers = Utils.findRequiredViewAsType(source, R.id.ll_number_players, "field 'llNumberPlayers'", LinearLayout.class);
    target.tvNumberViewers = Utils.findRequiredViewAsType(source, R.id.tv_number_viewers, "field 'tvNumberViewers'", CountAnimationTextView.class);
    target.llNumberViewers = Utils.findRequiredViewAsType(source, R.id.ll_number_viewers, "field 'llNumberViewers'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvNumberHeart = Utils.findRequiredViewAsType(source, R.id.tv_number_heart, "field 'tvNumberHeart'", TextView.class);
    target.llNumberHeart = Utils.findRequiredViewAsType(source, R.id.ll_number_heart, "field 'llNumberHeart'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", RelativeLayout.class);
    // Field tvNumberPlayerEndGame is bound to the id tvNumberPlayer; the names differ, so renaming
    // either side means updating this id.
    target.tvNumberPlayerEndGame = Utils.findRequiredViewAsType(source, R.id.tvNumberPlayer, "field 'tvNumberPlayerEndGame'", TextView.class);
  }

  @Override
  public void unbind() {
    ViettelIQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind into an IllegalStateException rather than a
    // silent repeat.
    this.target = null;

    target.tvNumberPlayers = null;
    target.llNumberPlayers = null;
    target.tvNumberViewers = null;
    target.llNumberViewers = null;
    target.parentView = null;
    target.ivBackground = null;
    target.tvNumberHeart = null;
    target.llNumberHeart = null;
    target.llInfo = null;
    target.tvNumberPlayerEndGame = null;
  }
}
