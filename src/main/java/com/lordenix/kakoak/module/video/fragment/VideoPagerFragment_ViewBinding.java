/*
 * Looks up the fragment's three bound views by id in the given root and assigns them to its
 * fields, then clears them again on unbind.
 */
package com.lordenix.kakoak.module.video.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class VideoPagerFragment_ViewBinding implements Unbinder {
    private VideoPagerFragment target;

    /**
     * Construction fails if any of the three ids is missing from source.
     */
    public VideoPagerFragment_ViewBinding(VideoPagerFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        VideoPagerFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again;
        // afterwards the fragment's view fields are null, which its null checks handle.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
    }
}
