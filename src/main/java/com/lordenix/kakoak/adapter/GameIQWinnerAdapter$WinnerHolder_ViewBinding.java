/*
 * Connects a GameIQWinnerAdapter.WinnerHolder to its row layout. The constructor looks up each
 * required view by id in the given source view and stores it in the matching holder field, and
 * unbind later drops those references. If an id is absent or its view has another type,
 * ButterKnife throws, and the quoted field name appears in the message.
 */
package com.lordenix.kakoak.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.tallaren.superapp.R;

public class GameIQWinnerAdapter$WinnerHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as cleared.
     */
    private GameIQWinnerAdapter.WinnerHolder target;

    public GameIQWinnerAdapter$WinnerHolder_ViewBinding(GameIQWinnerAdapter.WinnerHolder target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
        target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
        target.flAvatar = Utils.findRequiredViewAsType(source, R.id.flAvatar, "field 'flAvatar'", FrameLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tvPrize, "field 'tvPrize'", TextView.class);
        target.rlViewHolder = Utils.findRequiredViewAsType(source, R.id.rlViewHolder, "field 'rlViewHolder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GameIQWinnerAdapter.WinnerHolder target = this.target;
        // A second unbind finds target already null and fails rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.tvAvatar = null;
        target.flAvatar = null;
        target.tvName = null;
        target.tvPrize = null;
        target.rlViewHolder = null;
    }
}
