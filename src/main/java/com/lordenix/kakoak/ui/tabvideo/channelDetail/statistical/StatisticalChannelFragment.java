/*
 * Shows revenue statistics for the channel passed in the fragment arguments. After the stub layout
 * inflates, setupViews binds the spinner, the list and swipe-refresh, then posts a runnable that
 * shows the refresh indicator and asks the statistical API for this channel, with this fragment as
 * callback. On success, onStatisticalLoaded fills the total, builds spinner entries from revenue
 * periods and gives per-video rows to the adapter behind a header placeholder, and onLoadComplete
 * stops the indicator and hides the detail sections when there are no rows. On failure an empty
 * frame shows either retry views or plain empty text, depending on connectivity. Unbinding in
 * onDestroyView nulls the view fields, so callbacks and helpers check them before touching the UI.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.statistical;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.service.video.ChannelStatisticalApi;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.ChannelRevenue;
import com.lordenix.kakoak.model.tab_video.ChannelStatistical;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.tabvideo.adapter.RevenueAdapter;
import com.lordenix.kakoak.ui.tabvideo.channelDetail.ChannelDetailActivity;
import com.lordenix.kakoak.ui.tabvideo.fragment.BaseViewStubFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticalChannelFragment extends BaseViewStubFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, ApiCallback2<ChannelStatistical> {
    @BindView(R.id.tv_total_revenue_now)
    TextView tvTotalRevenueNow;

    @BindView(R.id.ll_total_revenue_now)
    LinearLayout llTotalRevenueNow;

    @BindView(R.id.sp_filter_estimated_revenue)
    Spinner spFilterEstimatedRevenue;

    @BindView(R.id.tv_number_spoint)
    TextView tvNumberSpoint;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.rec_revenue_details)
    RecyclerView recRevenueDetails;

    @BindView(R.id.empty_progress)
    ProgressLoading emptyProgress;

    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.empty_retry_text1)
    TextView emptyRetryText1;

    @BindView(R.id.empty_retry_text2)
    TextView emptyRetryText2;

    @BindView(R.id.empty_retry_button)
    ImageView emptyRetryButton;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.frame_empty)
    LinearLayout frameEmpty;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;

    @BindView(R.id.ll_header_evenue_details)
    LinearLayout llHeaderEvenueDetails;

    @BindView(R.id.ll_info_evenue_details)
    LinearLayout llInfoEvenueDetails;

    /**
     * Bundle key whose value onCreate reads back as a Serializable Channel.
     */
    private static final String ARG_CHANNEL = "channel";

    /**
     * Handle from onStubInflated; unbinding it sets every bound view field to null.
     */
    Unbinder unbinder;

    /**
     * Last successful result; while null, updateSelectedRevenue does nothing.
     */
    private ChannelStatistical channelStatistical;
    private Channel channel;
    private RevenueAdapter revenueAdapter;


    private ChannelStatisticalApi presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Without arguments, channel stays null and loadStatistical then issues no request.
        channel = b != null ? (Channel) b.getSerializable(ARG_CHANNEL) : null;

        presenter = ApiManager.getInstance().getChannelStatisticalApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_statistical;
    }

    @Override
    protected void onStubInflated(View subView, Bundle savedInstanceState) {
        // Binding must come before setupViews, which uses the bound views directly.
        unbinder = ButterKnife.bind(this, subView);

        setupViews();
    }

    @Override
    public void onDestroyView() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }

        // After this the view fields are null, so any API callback arriving later returns early on
        // its null checks.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Runs for user picks and for the programmatic setSelection in onStatisticalLoaded,
        // refreshing the point value and date for the chosen period.
        updateSelectedRevenue();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Pull-to-refresh only dismisses the indicator
    @Override
    public void onRefresh() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStatisticalLoaded(String requestId, ChannelStatistical channelStatistical) {
        // Covers a null result and a response that arrives after the view was unbound.
        if(channelStatistical == null || recRevenueDetails == null) {
            return;
        }

        this.channelStatistical = channelStatistical;

        // Rendered as HTML so the label part from formatRevenueLabel shows in bold.
        tvTotalRevenueNow.setText(Html.fromHtml(formatRevenueLabel(R.string.channel_detail_total_revenue_now,
                channelStatistical.getTotalPoint())));

        // Spinner entries are period titles in API order; updateSelectedRevenue matches the
        // selection back to a period by this title.
        List<String> items = new ArrayList<>();

        for (ChannelRevenue e : channelStatistical.getChannelRevenue()) {
            items.add(e.getTitle());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.custom_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFilterEstimatedRevenue.setAdapter(adapter);
        // Fills the values for whatever the spinner selects right after the new adapter is set,
        // before the preferred selection below.
        updateSelectedRevenue();
        // Prefers the third period: five periods give min(2, 4) = 2, two periods give min(2, 1) =
        // 1, the last one; the item-selected listener then updates the shown values.
        spFilterEstimatedRevenue.setSelection(Math.min(2, channelStatistical.getChannelRevenue().size() - 1));

        List<Object> listVideoRevenue = new ArrayList<>();
        // First item is a placeholder for the list header
        listVideoRevenue.add(new Object());
        // Video rows start at adapter index 1, so a count of 1 in onLoadComplete means no video
        // revenue.
        listVideoRevenue.addAll(channelStatistical.getVideoRevenue());
        revenueAdapter.setItems(listVideoRevenue);

        // Content becomes visible only after a successful load.
        llContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadFailed(String requestId) {
        showEmptyFrame();

        // Offline, the retry button and its text appear and the empty text is hidden; online, only
        // the empty text shows, with no retry.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showRetryViews();
            hideEmptyText();
        } else {
            showEmptyText();
            hideRetryViews();
        }
    }

    @Override
    public void onLoadComplete() {

        if(refreshLayout == null) {
            return;
        }

        refreshLayout.setRefreshing(false);
        // A count of 0 or 1 means at most the header placeholder, so the header and info sections
        // are hidden; otherwise both are shown.
        if(revenueAdapter.getItemCount() <= 1) {
            llHeaderEvenueDetails.setVisibility(View.GONE);
            llInfoEvenueDetails.setVisibility(View.GONE);
        }else{
            llHeaderEvenueDetails.setVisibility(View.VISIBLE);
            llInfoEvenueDetails.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        // Runs on every setup, including retries, so a previous failure's empty frame is cleared
        // before reloading.
        hideEmptyFrame();

        spFilterEstimatedRevenue.setOnItemSelectedListener(this);

        // A new adapter each setup replaces any earlier one, so a retry starts from an empty list.
        revenueAdapter = new RevenueAdapter(activity);
        recRevenueDetails.setLayoutManager(new LinearLayoutManager(activity));
        recRevenueDetails.setHasFixedSize(true);
        recRevenueDetails.setAdapter(revenueAdapter);
        recRevenueDetails.setNestedScrollingEnabled(false);

        // Removing a still-pending run first keeps repeated setups, such as fast retries, from
        // queuing two loads.
        refreshLayout.removeCallbacks(loadDataRunnable);
        refreshLayout.setOnRefreshListener(this);
        // Posting runs the load on the view's message queue after setup returns, rather than
        // inside it.
        refreshLayout.post(loadDataRunnable);

    }

    private void loadStatistical() {
        // With no channel or API nothing is requested, so none of the load callbacks follow.
        if (channel == null || presenter == null)
            return;

        presenter.loadChannelStatistical(channel.getId(), this);

    }

    private  void updateSelectedRevenue() {
        if (channelStatistical == null)
            return;

        for (ChannelRevenue e : channelStatistical.getChannelRevenue()) {
            // Matches by title text; the loop does not stop at a match, so if titles repeat, the
            // last matching period's values remain shown.
            if (e.getTitle().equals(spFilterEstimatedRevenue.getSelectedItem().toString())) {
                tvNumberSpoint.setText(e.getSpoint());
                tvDate.setText(e.getRangeTime());
            }

        }
    }

    /**
     * These show/hide helpers return early on null views because load callbacks can arrive after
     * the views were unbound.
     */
    private void showEmptyText() {
        if (emptyText == null) return;

        emptyText.setVisibility(View.VISIBLE);
    }

    private void hideEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.GONE);
    }

    private void showRetryViews() {
        if (emptyRetryButton == null || emptyRetryText2 == null) return;
        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    private void hideRetryViews() {
        if (emptyRetryButton == null || emptyRetryText2 == null) return;
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    private void showEmptyFrame() {
        if (frameEmpty == null) return;

        frameEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyFrame() {
        if (frameEmpty == null) return;

        frameEmpty.setVisibility(View.GONE);
    }

    /**
     * Resolves the label resource and wraps label and value in grey font tags, e.g. label "Total"
     * and value "120" give a bold "Total: " followed by "120".
     */
    private String formatRevenueLabel(int resLabel, String revenue) {
        return String.format(
                "<b><font color=\"#6D6D6D\">%s: </font></b> <font color=\"#6D6D6D\">%s</font>",
                getString(resLabel), revenue);
    }

    /**
     * One shared instance, so removeCallbacks in setupViews finds the posted run; it turns the
     * indicator on before requesting, and onLoadComplete turns it off.
     */
    private Runnable loadDataRunnable = new Runnable() {
        @Override
        public void run() {
            refreshLayout.setRefreshing(true);
            loadStatistical();
        }
    };

    /**
     * Retry repeats the whole setup: hides the empty frame, installs a fresh adapter and posts a
     * new load.
     */
    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        setupViews();
    }

    /**
     * Requires the host activity to be a ChannelDetailActivity; with any other host the cast
     * throws ClassCastException.
     */
    @OnClick(R.id.tv_see_all)
    public void onTvSeeAllClicked() {
        ((ChannelDetailActivity)activity).openAllVideos();
    }
}
