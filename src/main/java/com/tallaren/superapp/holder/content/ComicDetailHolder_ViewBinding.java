/*
 * Binds a ComicDetailHolder's required root view plus its optional cover image and title, and
 * clears those three fields in unbind().
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ComicDetailHolder_ViewBinding implements Unbinder {
    private ComicDetailHolder holder;

    public ComicDetailHolder_ViewBinding(ComicDetailHolder holder, View view) {
        this.holder = holder;
        // A layout without layout_root fails here with an IllegalStateException naming field
        // 'viewRoot'; a missing cover or title only leaves that field null.
        holder.viewRoot = Utils.findRequiredView(view, R.id.layout_root, "field 'viewRoot'");
        holder.ivCover = Utils.findOptionalViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        holder.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ComicDetailHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.viewRoot = null;
        holder.ivCover = null;
        holder.tvTitle = null;
    }
}
