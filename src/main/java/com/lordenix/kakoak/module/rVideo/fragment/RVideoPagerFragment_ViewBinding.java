/*
 * Connects the three view fields of RVideoPagerFragment to their views in the layout, and clears
 * them again. The constructor looks each view up by id and fails if one is missing or has the
 * wrong type. unbind sets the fields to null so the fragment holds no views after its view is
 * gone.
 */
package com.lordenix.kakoak.module.rVideo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class RVideoPagerFragment_ViewBinding implements Unbinder {
    private RVideoPagerFragment target;

    public RVideoPagerFragment_ViewBinding(RVideoPagerFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        RVideoPagerFragment target = this.target;
        // A second unbind throws, because the target reference was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
    }
}
