/*
 * Assigns BoxVideoHolder's view fields by resource id from a source view, and clears them again on
 * unbind. The title, list and view-all lookups are optional, so each can be null when the layout
 * lacks that id, which is why the holder null-checks them.
 */
package com.lordenix.kakoak.module.video.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BoxVideoHolder_ViewBinding implements Unbinder {
    private BoxVideoHolder target;

    public BoxVideoHolder_ViewBinding(BoxVideoHolder target, View source) {
        this.target = target;

        target.line = source.findViewById(R.id.line);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btnMore = Utils.findOptionalViewAsType(source, R.id.tv_view_all, "field 'btnMore'", TextView.class);
    }

    @Override
    public void unbind() {
        BoxVideoHolder target = this.target;
        // The target reference doubles as the bound flag: it is cleared first, so a second unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.btnMore = null;
    }
}
