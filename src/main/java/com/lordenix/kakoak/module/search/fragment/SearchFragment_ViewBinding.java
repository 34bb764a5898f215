/*
 * Binds the views of a SearchFragment layout to that fragment's fields by resource id, and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up each view under
 * the given root and assigns it to the matching field. unbind drops those references and the
 * stored target, so each binding can be cleared only once.
 */
package com.lordenix.kakoak.module.search.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SearchFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View view) {
        this.target = target;

        // Every lookup is required: ButterKnife's Utils throws if the id is missing or the view
        // has the wrong type, with a message naming the field string given here, so each id below
        // must exist in the inflated layout.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // progressEmpty, viewEmpty and progressLoading are bound as plain View, with no type
        // check.
        target.progressEmpty = Utils.findRequiredView(view, R.id.empty_progress, "field 'progressEmpty'");
        target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.empty_text, "field 'tvEmpty'", TextView.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(view, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(view, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.rvRecent = Utils.findRequiredViewAsType(view, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
        target.llRecent = Utils.findRequiredViewAsType(view, R.id.llRecent, "field 'llRecent'", LinearLayout.class);
        target.icEmpty = Utils.findRequiredViewAsType(view, R.id.icEmpty, "field 'icEmpty'", ImageView.class);
        target.tvEmptyRetry1 = Utils.findRequiredViewAsType(view, R.id.empty_retry_text1, "field 'tvEmptyRetry1'", TextView.class);
        target.tvEmptyRetry2 = Utils.findRequiredViewAsType(view, R.id.empty_retry_text2, "field 'tvEmptyRetry2'", TextView.class);
        target.btnEmptyRetry = Utils.findRequiredViewAsType(view, R.id.empty_retry_button, "field 'btnEmptyRetry'", ImageView.class);
        target.viewEmpty = Utils.findRequiredView(view, R.id.empty_layout, "field 'viewEmpty'");
        target.progressLoading = Utils.findRequiredView(view, R.id.progress_loading, "field 'progressLoading'");
        target.tvResultCount = Utils.findRequiredViewAsType(view, R.id.tvResultCount, "field 'tvResultCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a second
        // unbind call finds null and throws instead of running again.
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the fragment no longer holds references to the old view
        // hierarchy.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.progressEmpty = null;
        target.tvEmpty = null;
        target.tvEmptyTitle = null;
        target.llEmptyLayout = null;
        target.rvRecent = null;
        target.llRecent = null;
        target.icEmpty = null;
        target.tvEmptyRetry1 = null;
        target.tvEmptyRetry2 = null;
        target.btnEmptyRetry = null;
        target.viewEmpty = null;
        target.progressLoading = null;
        target.tvResultCount = null;
    }
}
