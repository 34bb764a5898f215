/*
 * Binds a VoteAdapter.VoteHolder's checkbox image, PollLayout and root layout from its row view by
 * id, and ButterKnife fails if any of them is absent or of another type. unbind sets the three
 * fields to null and refuses a second call.
 */
package com.lordenix.kakoak.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.view.PollLayout;
import com.tallaren.superapp.R;

public class VoteAdapter$VoteHolder_ViewBinding implements Unbinder {
    private VoteAdapter.VoteHolder target;

    public VoteAdapter$VoteHolder_ViewBinding(VoteAdapter.VoteHolder target, View source) {
        this.target = target;

        target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
        target.pollLayout = Utils.findRequiredViewAsType(source, R.id.pollLayout, "field 'pollLayout'", PollLayout.class);
        target.rootItemPollDetail = Utils.findRequiredViewAsType(source, R.id.root_item_poll_detail, "field 'rootItemPollDetail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VoteAdapter.VoteHolder target = this.target;
        // Unlike the add-option binding, no click listener is attached here, so unbind has only
        // field references to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheckbox = null;
        target.pollLayout = null;
        target.rootItemPollDetail = null;
    }
}
