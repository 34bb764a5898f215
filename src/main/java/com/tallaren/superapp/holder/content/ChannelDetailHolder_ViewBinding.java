/*
 * Binds the root, cover, title, description and option button of a ChannelDetailHolder from its
 * item view, and unbind() clears each of those fields and the stored holder.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChannelDetailHolder_ViewBinding implements Unbinder {
    private ChannelDetailHolder holder;

    public ChannelDetailHolder_ViewBinding(ChannelDetailHolder holder, View view) {
        this.holder = holder;
        holder.viewRoot = Utils.findRequiredView(view, R.id.layout_root, "field 'viewRoot'");
        holder.ivCover = Utils.findOptionalViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        holder.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvDesc = Utils.findOptionalViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Plain findViewById does no ButterKnife presence or type check, so a layout without
        // button_option simply leaves btnOption null.
        holder.btnOption = view.findViewById(R.id.button_option);
    }

    @Override
    public void unbind() {
        ChannelDetailHolder holder = this.holder;
        // Because this.holder is nulled right after this check, any second unbind() call lands
        // here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.viewRoot = null;
        holder.ivCover = null;
        holder.tvTitle = null;
        holder.tvDesc = null;
        holder.btnOption = null;
    }
}
