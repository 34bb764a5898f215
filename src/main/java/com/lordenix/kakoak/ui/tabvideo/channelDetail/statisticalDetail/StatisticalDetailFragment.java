/*
 * Shows a paged, pull-to-refresh list of revenue entries for the Channel passed in the fragment
 * arguments. setupRecyclerView builds a fresh adapter and posts refreshTask, which shows the
 * spinner and calls loadData. The loader answers through onDataLoaded, onDataError and
 * onRefreshFinished. Pages of 20 are requested by offset, and the adapter's load-more callback
 * moves the offset on while more rows may exist. The loading flag keeps a single request in
 * flight, and the empty frame shows either an empty message or retry views depending on network
 * availability.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.statisticalDetail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.common.api.video.channel.CategoryLoader;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.device.event.EventBus;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.VideoRevenue;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.adapter.RevenueAdapter;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.ui.tabvideo.channelDetail.ChannelDetailActivity;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class StatisticalDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ApiCallback2<ArrayList<VideoRevenue>>, ChannelItemListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which sets
     * the bound view fields back to null, so callbacks that arrive later hit the null checks
     * below.
     */
    Unbinder binding;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private RevenueAdapter adapter;
    private CategoryLoader revenueService;
    private EventBus revenuePresenter;
    private Channel channel;

    /**
     * Mixed list handed to the adapter, holding marker objects plus VideoRevenue rows; it is
     * reused across pages and cleared only when pageOffset is 0.
     */
    private ArrayList<Object> items;
    /**
     * Identity-only sentinels: a plain new Object equals nothing but itself, so remove and
     * contains find exactly these instances.
     */
    private Object loadMoreMarker;
    private Object emptyMarker;

    /**
     * Offset for the next page request, moved in steps of 20 to match the page size passed to
     * loadChannelRevenue; reload resets it to 0.
     */
    private int pageOffset = 0;

    private String keyword = "";
    /**
     * True from loadData until onRefreshFinished, which blocks overlapping requests from refresh
     * and load-more.
     */
    private boolean loading = false;
    private boolean hasMore = false;
    /**
     * Set to false by onDataError; onNetworkRestored rebuilds the list only while it is false.
     */
    private boolean contentShown = true;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The task is posted to the refresh layout and may run after the view is unbound, in
            // which case this check skips it.
            if (refreshLayout == null) return;

            refreshLayout.setRefreshing(true);
            loadData();
        }
    };

    private BaseRecyclerAdapter.LoadMoreListener loadMoreListener = new BaseRecyclerAdapter.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Ignores scroll triggers while a page is loading, or once the last page returned
            // fewer than 20 rows.
            if (loading) return;
            if (!hasMore) return;

            loadNextPage();
        }
    };

    /**
     * The channel travels in the arguments under "channel", so it survives fragment recreation;
     * onCreate reads it back.
     */
    public static StatisticalDetailFragment newInstance(Channel channel){
        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        StatisticalDetailFragment fragment = new StatisticalDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the marker items.
        loadMoreMarker = new Object();
        emptyMarker = new Object();

        Bundle arg = getArguments();
        // A missing bundle or key leaves channel null, and loadData then never sends a request.
        channel = (Channel) (arg != null ? arg.getSerializable("channel") : null);

        revenuePresenter = application.getServiceProvider().getEventBus();
        revenueService = application.getServiceProvider().getCategoryLoader();
        // Registers this fragment with the event bus; onDestroyView unregisters it.
        revenuePresenter.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_statistical_detail, container, false);
        binding = ButterKnife.bind(this, viewRoot);
        // The empty listener makes the root clickable, so taps are consumed here and do not reach
        // views underneath.
        viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Building the adapter and posting refreshTask starts the first load each time the view is
        // created.
        setupRecyclerView();
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        revenuePresenter.unregister(this);
        binding.unbind();
    }

    @OnClick(R.id.iv_search)
    public void onIvSearchClicked() {
        ((ChannelDetailActivity) activity).openSearch();
    }

    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        // Retry rebuilds the adapter and posts a new refresh, which loads with the current
        // pageOffset and keyword.
        setupRecyclerView();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onRefresh() {
        // A swipe restarts from offset 0 with an empty keyword.
        reload();
    }

    @Override
    public void onDataLoaded(String keyword, ArrayList<VideoRevenue> revenues) {
        // Results that arrive after the view is unbound find recyclerView null and are dropped.
        if (recyclerView == null) return;
        if (adapter == null) return;

        contentShown = true;
        this.keyword = keyword;

        if (items == null) items = new ArrayList<>();

        // Initial loading.
        if (pageOffset == 0) items.clear();
        // On a first page the list starts with emptyMarker, so items is non-empty from here on.
        if (items.isEmpty()) items.add(emptyMarker);

        // A full page suggests there are more rows: 20 results set hasMore and append the
        // load-more marker, while 13 results clear it.
        hasMore = revenues.size() >= 20;

        // Removes the previous page's trailing marker so new rows are appended ahead of it before
        // it is added back at the end.
        items.remove(loadMoreMarker);

        if (ListUtils.isNotEmpty(revenues)) {
            for(VideoRevenue  s : revenues){
                // contains uses VideoRevenue.equals, so any row equal to one already listed is
                // skipped.
                if (items.contains(s)) continue;
                items.add(s);
            }
        }

        // The marker goes last so the adapter can show its load-more row at the bottom.
        if (hasMore) items.add(loadMoreMarker);

        recyclerView.f();

        // Notify new items to the adapter.
        adapter.setItems(items);

        // Hide empty frame when there are items.
        if (ListUtils.isNotEmpty(items)) {
            hideEmptyFrame();
        } else {
            onDataError("");
        }
    }

    @Override
    public void onDataError(String error) {
        // Marks content as hidden even when rows exist, which lets onNetworkRestored act once
        // items is empty.
        contentShown = false;
        // While rows are on screen, an error leaves the list visible instead of covering it with
        // the empty frame.
        if (ListUtils.isNotEmpty(items)) return;
        if (recyclerView == null) return;

        showEmptyFrame();

        // Offline shows the retry button and text; online shows the plain empty message.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showRetryViews();
            hideEmptyText();
        } else {
            showEmptyText();
            hideRetryViews();
        }
    }

    @Override
    public void onRefreshFinished() {
        // Cleared before the null check so a later load can start even if the view is gone.
        loading = false;
        if (refreshLayout == null) return;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onNetworkRestored() {
        // Rebuilds only when the device is online, after an error, with no rows and a live view.
        if (!NetworkUtils.isNetworkAvailable(activity)) return;
        if (contentShown) return;
        if (ListUtils.isNotEmpty(items)) return;
        if (recyclerView == null) return;

        contentShown = true;
        setupRecyclerView();
    }

    //region [Private helpers]

    private void setupRecyclerView() {
        // Hides any error frame first; the new adapter replaces the shown rows, while items itself
        // is kept until the next first page.
        hideEmptyFrame();

        adapter = new RevenueAdapter(activity);
        adapter.setLoadMoreListener(loadMoreListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Horizontal padding of 4 dp on each side, converted to pixels for the current screen
        // density.
        recyclerView.setPadding(ListUtils.dpToPx(4, getResources()), 0, ListUtils.dpToPx(4, getResources()), 0);

        // Removing the task before posting stops repeated setups from queueing more than one
        // refreshTask.
        refreshLayout.removeCallbacks(refreshTask);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.post(refreshTask);
    }

    private void loadData() {
        if (loading) return;
        if (channel == null) return;
        loading = true;
        // The callback is this fragment, and loading stays true until onRefreshFinished clears it.
        revenueService.loadChannelRevenue(channel.getId(), "", pageOffset, 20, keyword, this);
    }

    private void reload() {
        pageOffset = 0;
        keyword = "";
        loadData();
    }

    private void loadNextPage() {
        // For example, from offset 20 the next request asks for rows starting at 40.
        pageOffset += 20;
        loadData();
    }

    /**
     * Each show and hide helper returns early when its views are null, as they are after
     * onDestroyView unbinds them.
     */
    private void showEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.VISIBLE);
    }

    private void hideEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.GONE);
    }

    /**
     * Only the retry button and the second retry text are toggled; emptyRetryText1 keeps whatever
     * visibility the layout gives it.
     */
    private void showRetryViews() {
        if (emptyRetryButton == null) return;
        if (emptyRetryText2 == null) return;

        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    private void hideRetryViews() {
        if (emptyRetryButton == null) return;
        if (emptyRetryText2 == null) return;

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

}
