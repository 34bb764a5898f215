/*
 * Fills MoviePagerFragment's three view fields with views looked up by id in the given root, and
 * sets them back to null on unbind. A lookup fails if a view is missing or has a different type,
 * and a second unbind throws.
 */
package com.lordenix.kakoak.module.video.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class MoviePagerFragment_ViewBinding implements Unbinder {
    private MoviePagerFragment target;

    public MoviePagerFragment_ViewBinding(MoviePagerFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and match the field's type; the quoted text names
        // the field in the failure message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        MoviePagerFragment target = this.target;
        // After the first unbind the target is null, so a repeated call throws instead of silently
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
    }
}
