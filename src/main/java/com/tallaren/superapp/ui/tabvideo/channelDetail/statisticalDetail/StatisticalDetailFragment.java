/*
 * Shows a paged list of VideoRevenue entries for the Channel passed in the arguments, with
 * pull-to-refresh, load-more and an empty/offline panel. initView builds a fresh RevenueAdapter
 * and posts refreshRunnable, which turns on the spinner and calls loadData. Results arrive through
 * onSuccess, onError and onComplete. onSuccess merges each page into feeds, with a header sentinel
 * first and a loadMore sentinel last while more pages may exist. The loading flag blocks
 * overlapping requests until onComplete clears it, and the registered internet listener retries
 * after a failure that left the list empty.
 */
package com.tallaren.superapp.ui.tabvideo.channelDetail.statisticalDetail;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.VideoRevenue;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.adapter.RevenueAdapter;
import com.tallaren.superapp.ui.tabvideo.channelDetail.ChannelDetailActivity;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class StatisticalDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ApiCallbackV2<ArrayList<VideoRevenue>>, OnInternetChangedListener {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private final static String CHANNEL = "channel";
    /**
     * Page size: loadMoreData moves offset by this amount, and a page with at least this many
     * entries is taken to mean more may follow.
     */
    private final static int LIMIT = 20;

    ImageView ivBack;
    ImageView ivSearch;
    TextView emptyText;
    TextView emptyRetryText2;
    ImageView emptyRetryButton;
    LinearLayout frameEmpty;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    private ListenerUtils listenerUtils;
    private RevenueAdapter mRevenueAdapter;
    private VideoApi mVideoApi;
    private ArrayList<Object> feeds;
    private Channel mChannel;
    /**
     * Sentinels are plain Objects, so remove and contains on feeds match only these exact
     * instances.
     */
    private Object loadMore;
    private Object header;
    private int offset = 0;
    private String lastId = "";
    private boolean loading = false;
    private boolean isLoadMore = false;
    /**
     * Starts true so that onInternetChanged does nothing until a request has failed.
     */
    private boolean isGetInfoSuccess=true;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMore = new Object();
        header = new Object();
        Bundle bundle = getArguments();
        // A missing argument leaves mChannel null, and loadData then returns without doing
        // anything.
        mChannel = (Channel) (bundle != null ? bundle.getSerializable(CHANNEL) : null);
        listenerUtils = application.getApplicationComponent().providerListenerUtils();
        mVideoApi = application.getApplicationComponent().providerVideoApi();
        // Registration happens in onCreate, and it is removed in onDestroyView.
        listenerUtils.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_statistical_detail, container, false);
        ivBack = (ImageView) view.findViewById(AppResources.id.iv_back);
        ivSearch = (ImageView) view.findViewById(AppResources.id.iv_search);
        emptyText = (TextView) view.findViewById(AppResources.id.empty_text);
        emptyRetryText2 = (TextView) view.findViewById(AppResources.id.empty_retry_text2);
        emptyRetryButton = (ImageView) view.findViewById(AppResources.id.empty_retry_button);
        frameEmpty = (LinearLayout) view.findViewById(AppResources.id.frame_empty);
        recyclerView = (RecyclerView) view.findViewById(AppResources.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(AppResources.id.refresh_layout);

        // A click listener that does nothing makes the root view consume taps so they do not pass
        // to views behind the fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });

        // Must run after the views above are found, because initView uses recyclerView and
        // refreshLayout.
        initView();

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChannelDetailActivity)activity).addStatisticalSearch();
            }
        });


        // Retry rebuilds the adapter and starts a new load through refreshRunnable.
        emptyRetryButton.setOnClickListener(v -> initView());

        ivBack.setOnClickListener(v -> activity.onBackPressed());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listenerUtils.removerListener(this);
    }

    @Override
    public void onComplete() {
        // Cleared before the view check so that later loads are not blocked even if the view is
        // already gone.
        loading = false;
        if (refreshLayout == null){
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String mess) {
        // Marks the failure so that a later connectivity change may trigger a retry.
        isGetInfoSuccess=false;
        // The error panel appears only when nothing is listed, so a failed later page keeps the
        // rows already shown.
        if (!Utilities.notEmpty(feeds) && recyclerView != null) {

            showError();

            if (!NetworkHelper.isConnectInternet(activity)){
                showErrorNetwork();
                hideErrorDataEmpty();
            }else {
                showErrorDataEmpty();
                hideErrorNetwork();
            }

        }
    }

    @Override
    public void onSuccess(String lastId, ArrayList<VideoRevenue> data) {
        // If the view or adapter is missing, the result is dropped without changing lastId, feeds
        // or the success flag.
        if (recyclerView == null || mRevenueAdapter==null) {
            return;
        }
        isGetInfoSuccess=true;
        this.lastId = lastId;
        if (feeds == null) {
            feeds = new ArrayList<>();
        }
        // Offset 0 means a first page or a refresh, so the new page replaces the list.
        if (offset == 0) {
            feeds.clear();
        }
        // The header is added only to an empty list, which keeps it in the first slot.
        if (feeds.isEmpty()){
            feeds.add(header);
        }
        // With LIMIT 20, a page of 20 marks more as available, while a page of 7 is treated as the
        // last.
        isLoadMore = data.size() >= LIMIT;
        // The old load-more marker is taken out before appending so it ends up last again, and it
        // is re-added below only if more may follow.
        feeds.remove(loadMore);
        if (Utilities.notEmpty(data)) {
            for (VideoRevenue videoRevenue : data) {
                // Entries already in feeds, as judged by VideoRevenue equality, are skipped so
                // that overlapping pages do not repeat rows.
                if (feeds.contains(videoRevenue)){
                    continue;
                }
                feeds.add(videoRevenue);
            }
        }

        if (isLoadMore) {
            feeds.add(loadMore);
        }
        recyclerView.stopScroll();
        mRevenueAdapter.bindData(feeds);
        if (Utilities.notEmpty(feeds)) {
            hideError();
        } else {
            onError("");
        }
    }

    @Override
    public void onInternetChanged() {
        // Retries only when online, after a failure, with an empty list and a live view; the flag
        // is reset first so that further connectivity events do not start another initView.
        if (NetworkHelper.isConnectInternet(activity) && !isGetInfoSuccess && !Utilities.notEmpty(feeds)
                && recyclerView != null) {
            isGetInfoSuccess=true;
            initView();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }



    /**
     * Each call replaces the adapter and layout manager, so the list is re-bound from the next
     * onSuccess.
     */
    private void initView() {
        hideError();
        mRevenueAdapter = new RevenueAdapter(activity);
        mRevenueAdapter.setOnLoadMoreListener(onLoadMoreListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mRevenueAdapter);
        recyclerView.setHasFixedSize(true);
        // Adds 4dp of horizontal padding, converted to pixels for the current display.
        recyclerView.setPadding(Utilities.dpToPixels(4,getResources()),0,Utilities.dpToPixels(4,getResources()),0);
        // Removing any pending runnable before posting means repeated initView calls queue at most
        // one start-up load.
        refreshLayout.removeCallbacks(refreshRunnable);
        refreshLayout.setOnRefreshListener(this);
        // Posting delays the spinner and the load until refreshLayout processes its message queue.
        refreshLayout.post(refreshRunnable);
    }


    private void refreshData() {
        offset = 0;
        lastId = "";
        loadData();
    }

    private void loadMoreData() {
        // Successive calls give offsets 20, 40, 60 and so on.
        offset += LIMIT;
        loadData();
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshLayout == null) {
                return;
            }
            refreshLayout.setRefreshing(true);
            loadData();
        }
    };

    private BaseAdapterV2.OnLoadMoreListener onLoadMoreListener = new BaseAdapterV2.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Ignores scroll-end events while a request is in flight or after a short page.
            if (loading) {
                return;
            }
            if (!isLoadMore) {
                return;
            }
            loadMoreData();
        }
    };

    /**
     * Returns early while a request is in flight or when there is no channel; otherwise it sets
     * loading, which blocks further loads until onComplete.
     */
    private void loadData() {
        if (loading) {
            return;
        }
        if (mChannel == null) {
            return;
        }
        loading = true;
    }


    /**
     * Stores the channel under CHANNEL so that onCreate can read it back after the fragment is
     * recreated.
     */
    public static StatisticalDetailFragment newInstance(Channel channel){
        Bundle args = new Bundle();
        args.putSerializable(CHANNEL, channel);
        StatisticalDetailFragment fragment = new StatisticalDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showError() {
        // Each show/hide helper null-checks its views because callbacks can arrive when the
        // fragment has no view.
        if (frameEmpty == null){
            return;
        }
        frameEmpty.setVisibility(View.VISIBLE);
    }

    private void hideError(){
        if (frameEmpty == null){
            return;
        }
        frameEmpty.setVisibility(View.GONE);
    }

    private void showErrorNetwork(){
        if (emptyRetryButton == null || emptyRetryText2 == null){
            return;
        }
        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    private void hideErrorNetwork() {
        if (emptyRetryButton==null || emptyRetryText2==null){
            return;
        }
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    private void showErrorDataEmpty() {
        if(emptyText==null){
            return;
        }
        emptyText.setVisibility(View.VISIBLE);

    }

    private void hideErrorDataEmpty(){
        if(emptyText==null){
            return;
        }
        emptyText.setVisibility(View.GONE);
    }


}
