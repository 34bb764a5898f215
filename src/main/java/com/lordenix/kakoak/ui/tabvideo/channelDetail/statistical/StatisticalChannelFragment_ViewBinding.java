/*
 * Connects StatisticalChannelFragment's view fields and click handlers to the views in a given
 * view tree. The constructor looks up each view by id, failing if one is missing or of the wrong
 * type, and installs debounced click listeners on the retry button and the see-all text that call
 * the fragment's handler methods. It keeps the target and those two views so unbind can null the
 * fragment's fields and detach the listeners. Unbinding is allowed once per binding.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.statistical;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class StatisticalChannelFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which marks the binding as cleared.
     */
    private StatisticalChannelFragment target;

    /**
     * Views that received click listeners, kept so unbind can remove them.
     */
    private View viewEmptyRetryButton;
    private View viewTvSeeAll;

    /**
     * Built when the fragment calls ButterKnife.bind with the inflated stub view as source.
     */
    public StatisticalChannelFragment_ViewBinding(final StatisticalChannelFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view is not of the given class; the quoted text
        // names the field in that error.
        target.tvTotalRevenueNow = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_now, "field 'tvTotalRevenueNow'", TextView.class);
        target.llTotalRevenueNow = Utils.findRequiredViewAsType(source, R.id.ll_total_revenue_now, "field 'llTotalRevenueNow'", LinearLayout.class);
        target.spFilterEstimatedRevenue = Utils.findRequiredViewAsType(source, R.id.sp_filter_estimated_revenue, "field 'spFilterEstimatedRevenue'", Spinner.class);
        target.tvNumberSpoint = Utils.findRequiredViewAsType(source, R.id.tv_number_spoint, "field 'tvNumberSpoint'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.recRevenueDetails = Utils.findRequiredViewAsType(source, R.id.rec_revenue_details, "field 'recRevenueDetails'", RecyclerView.class);
        target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressLoading.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'", TextView.class);
        target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'", TextView.class);
        // Fetched as a plain View first so the same reference can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
        target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'", ImageView.class);
        viewEmptyRetryButton = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap runs the retry setup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmptyRetryButtonClicked();
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Same pattern as the retry button: one lookup serves both the field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onTvSeeAllClicked'");
        target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
        viewTvSeeAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSeeAllClicked();
            }
        });
        target.llHeaderEvenueDetails = Utils.findRequiredViewAsType(source, R.id.ll_header_evenue_details, "field 'llHeaderEvenueDetails'", LinearLayout.class);
        target.llInfoEvenueDetails = Utils.findRequiredViewAsType(source, R.id.ll_info_evenue_details, "field 'llInfoEvenueDetails'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StatisticalChannelFragment target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields are what the fragment's null checks test, so callbacks after onDestroyView
        // skip UI work.
        target.tvTotalRevenueNow = null;
        target.llTotalRevenueNow = null;
        target.spFilterEstimatedRevenue = null;
        target.tvNumberSpoint = null;
        target.tvDate = null;
        target.recRevenueDetails = null;
        target.emptyProgress = null;
        target.emptyText = null;
        target.emptyRetryText1 = null;
        target.emptyRetryText2 = null;
        target.emptyRetryButton = null;
        target.emptyLayout = null;
        target.frameEmpty = null;
        target.refreshLayout = null;
        target.llContent = null;
        target.tvSeeAll = null;
        target.llHeaderEvenueDetails = null;
        target.llInfoEvenueDetails = null;

        // Detaching the listeners drops the views' references to handlers that call into the
        // fragment.
        viewEmptyRetryButton.setOnClickListener(null);
        viewEmptyRetryButton = null;
        viewTvSeeAll.setOnClickListener(null);
        viewTvSeeAll = null;
    }
}
