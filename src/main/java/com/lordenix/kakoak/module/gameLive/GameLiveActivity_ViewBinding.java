/*
 * Fills GameLiveActivity's five annotated view fields with views found by id under a given root,
 * and clears them again on unbind.
 */
package com.lordenix.kakoak.module.gameLive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class GameLiveActivity_ViewBinding implements Unbinder {
    private GameLiveActivity target;

    public GameLiveActivity_ViewBinding(GameLiveActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the error text and checks the view's class, so a missing
        // or mistyped view fails at binding time rather than later.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.frVideo = Utils.findRequiredViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
        target.frController = Utils.findRequiredViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameLiveActivity target = this.target;
        // A second unbind finds target null and throws; the target is dropped before its fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideo = null;
        target.frVideo = null;
        target.frController = null;
        target.container = null;
        target.bg = null;
    }
}
