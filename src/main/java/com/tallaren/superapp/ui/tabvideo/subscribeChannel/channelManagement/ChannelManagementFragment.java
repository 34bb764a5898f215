/*
 * Shows a paged, pull-to-refresh list of channels and a count of the followed ones, and sends
 * clicks, subscribes and page requests to the injected presenter. The presenter answers each
 * request by calling bindData with its whole list so far, and bindData rebuilds the adapter's
 * items from it. The isLoading flag keeps a second request from starting while one is pending, and
 * only bindData clears it. isLoadMore, taken from the presenter, decides whether a load-more
 * footer is shown and whether scrolling near the end asks for another page.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelNormalHolder;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChannelManagementFragment extends BaseFragment implements ChannelManagementContact.ChannelManagementView, ChannelManagementContact.ChannelManagementProvider {

    /**
     * Set by the injector when onCreate calls activityComponent.inject, so it can be null before
     * that; most callers here check for null.
     */
    @Inject
    ChannelManagementContact.ChannelManagementPresenter presenter;

    RecyclerView recyclerView;
    TextView tvChannel;
    ImageView ivBack;

    private ChannelAdapter channelAdapter;
    /**
     * True from the moment a request is sent until bindData runs; the initial load,
     * pull-to-refresh and load-more all return early while it is set.
     */
    private boolean isLoading = false;
    /**
     * Copied from the presenter in bindData; true only when the last page was accepted and another
     * may follow.
     */
    private boolean isLoadMore = false;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A single footer item built in onCreate and reused on every bind, so it can be found and
     * removed by identity.
     */
    private BaseAdapter.ItemObject loadMoreObject;
    private ArrayList<BaseAdapter.ItemObject> itemObjects;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Posted to the swipe layout in initView to start the first load, showing the spinner
     * explicitly because no pull gesture started it.
     */
    private Runnable LoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoading)
                return;
            isLoading = true;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            if (presenter != null) {
                presenter.getChannelUserFollow();
            }
        }
    };

    /**
     * No setRefreshing(true) here because the layout is already showing its spinner from the
     * user's pull; the presenter resets its offset to zero.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (isLoading)
                return;

            isLoading = true;
            if (presenter != null) {
                presenter.getRefreshChannelUserFollow();
            }
        }
    };

    /**
     * Asks for the next page when the scroll comes within 3 items of the end.
     */
    private OnEndlessScrollListener mEndlessRecyclerOnScrollListener = new OnEndlessScrollListener(3) {
        // Last scroll state seen, used to detect the switch from idle to dragging.
        private int currentState;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isLoading)
                return;

            // Pull-to-refresh is disabled during a page load so a refresh cannot reset the offset
            // mid-page; bindData enables it again.
            if (isLoadMore) {
                isLoading = true;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                if (presenter != null) {
                    presenter.getMoreChannelUserFollow();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (channelAdapter == null)
                return;

            if (linearLayoutManager == null)
                return;

            // Pause image loading while dragging, reload visible images once scrolling stops
            if (currentState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                channelAdapter.pauseRequests();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                channelAdapter.resumeRequests();
                int start = linearLayoutManager.findFirstVisibleItemPosition();
                int end = linearLayoutManager.findLastVisibleItemPosition();
                // Clamps the range to the adapter, e.g. a last visible position of 12 with 10
                // items gives end = 9.
                end = Math.min(end, channelAdapter.getItemCount() - 1);
                for (int i = start; i <= end; i++) {
                    updateUiImage(i);
                }
            }

            currentState = newState;
        }

        // Rebinds the channel image only for holders currently attached at that position; other
        // positions get no holder and are skipped.
        private void updateUiImage(int index) {
            if (recyclerView != null) {
                RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(index);
                if (view instanceof ChannelNormalHolder) {
                    ChannelNormalHolder holder = (ChannelNormalHolder) view;
                    holder.bindImageChannel();
                }
            }
        }
    };

    private ChannelAdapter.OnItemChannelListener onItemChannelNormalListener = new ChannelAdapter.OnItemChannelListener() {
        @Override
        public void onClick(Channel item) {
            if (activity instanceof SubscribeChannelActivity) {
                ((SubscribeChannelActivity) activity).notifyOpenChannel(item);
            }
            presenter.openDetail(activity, item);
        }

        @Override
        public void onSub(Channel item) {
            // Anonymous users get the login dialog and no subscribe request is sent.
            if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                activity.showDialogLogin();
            } else presenter.subscribe(activity, item);
        }

        @Override
        public void onOpenApp(Channel channel, boolean isSubscribe) {

        }
    };

    /**
     * Needs recyclerView and swipeRefreshLayout already found, so it runs at the end of
     * onCreateView.
     */
    private void initView() {
        itemObjects = new ArrayList<>();
        channelAdapter = new ChannelAdapter(activity);
        channelAdapter.setOnItemListener(onItemChannelNormalListener);

        linearLayoutManager = new LinearLayoutManager(application);
        linearLayoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(channelAdapter);
        // Drops item animations and keeps a small view cache, since the whole list is replaced on
        // every bind.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

        // Posting defers the first request until the layout has been attached.
        swipeRefreshLayout.post(LoadingRunnable);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void bindData(ArrayList<Channel> items, boolean isLoadMoreDone) {
        isLoadMore = isLoadMoreDone;
        isLoading = false;
        if (itemObjects == null) {
            itemObjects = new ArrayList<>();
        } else {
            itemObjects.clear();
        }
        int countFollow = 0;
        if (Utilities.notEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                Channel channel = items.get(i);
                if (channel.isFollow()) {
                    countFollow++;
                }
                itemObjects.add(ChannelNormalHolder.ChannelObject.provideItemObject(channel, i, activity));
            }
        }
        // Takes out the footer before deciding whether to add it again, so at most one footer ends
        // the list.
        itemObjects.remove(loadMoreObject);
        if (isLoadMoreDone) {
            itemObjects.add(loadMoreObject);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (channelAdapter != null) {
            channelAdapter.updateData(itemObjects);
        }

        if (tvChannel != null) {
            // With an empty list the title is left as it was.
            if (itemObjects != null && !itemObjects.isEmpty()) {
                tvChannel.setText(getString(R.string.channel_follow_count, countFollow));
                tvChannel.setVisibility(View.VISIBLE);
            }
        }

        // Keep loading while the list is still shorter than one page
        if (isLoadMore && itemObjects != null && itemObjects.size() < 20) {
            if (mEndlessRecyclerOnScrollListener != null) {
                if (recyclerView != null)
                    mEndlessRecyclerOnScrollListener.onLoadNextPage(recyclerView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);

        // The id comes from the current time and the item is marked as the LOAD_MORE type so the
        // adapter shows the footer view.
        this.loadMoreObject = new BaseAdapter.ItemObject();
        this.loadMoreObject.setId(String.valueOf(System.currentTimeMillis()));
        this.loadMoreObject.setInfo(new BaseAdapter.DefaultClone());
        this.loadMoreObject.setType(BaseAdapter.Type.LOAD_MORE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_management, container, false);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.tvChannel = view.findViewById(R.id.tv_channels_title);
        this.swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        this.ivBack = view.findViewById(R.id.iv_back);
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Consume clicks so they don't reach views underneath
        view.setOnClickListener(view1 -> {

        });

        initView();

        return view;
    }

    @Override
    public Fragment provideFragment() {
        this.isVisibleToUser = true;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
