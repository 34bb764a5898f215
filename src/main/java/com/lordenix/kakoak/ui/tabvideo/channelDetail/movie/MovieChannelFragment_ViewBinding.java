/*
 * Binds MovieChannelFragment's empty-state views, grid and refresh layout to its fields and routes
 * retry-button clicks to onEmptyRetryButtonClicked, using ButterKnife's Utils lookups.
 * ButterKnife.bind in onStubInflated returns this binding, and onDestroyView calls unbind, which
 * nulls the nine fields and detaches the retry listener; a second unbind throws.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.movie;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class MovieChannelFragment_ViewBinding implements Unbinder {

    private MovieChannelFragment target;

    /**
     * Kept so unbind can detach the listener after the target's fields are nulled.
     */
    private View emptyRetryButtonView;

    public MovieChannelFragment_ViewBinding(final MovieChannelFragment target, View source) {
        this.target = target;

        View view;
        target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressLoading.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'", TextView.class);
        target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'", TextView.class);
        // The description names both the field and the handler, so a lookup error reports both.
        view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
        target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'", ImageView.class);
        emptyRetryButtonView = view;
        // The debouncing listener ignores clicks until it re-enables on a posted main-thread
        // message, so a double tap triggers a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmptyRetryButtonClicked();
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MovieChannelFragment target = this.target;
        // The first unbind nulls target, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyProgress = null;
        target.emptyText = null;
        target.emptyRetryText1 = null;
        target.emptyRetryText2 = null;
        target.emptyRetryButton = null;
        target.emptyLayout = null;
        target.frameEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        emptyRetryButtonView.setOnClickListener(null);
        emptyRetryButtonView = null;
    }
}
