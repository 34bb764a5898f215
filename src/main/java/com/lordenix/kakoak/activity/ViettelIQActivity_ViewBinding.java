/*
 * Binds the quiz activity's ten view fields from a source view by id and clears them again. The
 * constructor looks up each view and fails if one is missing or of another type. unbind nulls
 * every field and the target reference, so the activity no longer holds the views.
 */
package com.lordenix.kakoak.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.risenumber.CountAnimationTextView;
import com.tallaren.superapp.R;

public class ViettelIQActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second call is detected.
     */
    private ViettelIQActivity target;

    public ViettelIQActivity_ViewBinding(ViettelIQActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a lookup fails.
        target.tvNumberPlayers = Utils.findRequiredViewAsType(source, R.id.tv_number_players, "field 'tvNumberPlayers'", CountAnimationTextView.class);
        target.llNumberPlayers = Utils.findRequiredViewAsType(source, R.id.ll_number_players, "field 'llNumberPlayers'", LinearLayout.class);
        target.tvNumberViewers = Utils.findRequiredViewAsType(source, R.id.tv_number_viewers, "field 'tvNumberViewers'", CountAnimationTextView.class);
        target.llNumberViewers = Utils.findRequiredViewAsType(source, R.id.ll_number_viewers, "field 'llNumberViewers'", LinearLayout.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.tvNumberHeart = Utils.findRequiredViewAsType(source, R.id.tv_number_heart, "field 'tvNumberHeart'", TextView.class);
        target.llNumberHeart = Utils.findRequiredViewAsType(source, R.id.ll_number_heart, "field 'llNumberHeart'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", RelativeLayout.class);
        // The layout id tvNumberPlayer fills the field tvNumberPlayerEndGame, so the id and field
        // names differ here.
        target.tvNumberPlayerEndGame = Utils.findRequiredViewAsType(source, R.id.tvNumberPlayer, "field 'tvNumberPlayerEndGame'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        ViettelIQActivity target = this.target;
        if (target == null) {
            // unbind may run only once per binding.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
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
}
