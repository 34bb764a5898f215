/*
 * Shows a paged list of channels with pull-to-refresh, scroll-triggered paging and subscribe
 * actions. The fragment is both the factory that hands itself to SubscribeChannelActivity and the
 * view its presenter fills. setupViews() wires the adapter, layout manager and listeners, then
 * posts the first load. The initial runnable, refresh and load-more each set loading and call the
 * presenter, and showChannels() clears the flag when results arrive. hasMore from the last result
 * decides whether paging continues, and row actions reach the presenter through
 * channelActionListener.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.channelManagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.holder.ChannelNormalHolder;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.lordenix.kakoak.ui.view.load_more.EndlessScrollListener;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChannelManagementFragment extends BaseFragment implements ChannelManagementContract.ChannelManagementFactory, ChannelManagementContract.ChannelManagementView {
    Unbinder unbinder;
    @Inject
    ChannelManagementContract.ChannelManagementPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_channels_title)
    TextView tvChannel;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ChannelManagementAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<BaseMultiTypeAdapter.ChannelItem> items;
    private BaseMultiTypeAdapter.ChannelItem loadMoreItem;
    /**
     * Set by each request path and reset only in showChannels(). While it is true, the first load,
     * refresh and load-more requests are all ignored.
     */
    private boolean loading = false;
    /**
     * Copied from the last showChannels() call; load-more asks for another page only when it is
     * true.
     */
    private boolean hasMore = false;
    /**
     * Runs on the UI thread after setupViews() posts it. It turns the spinner on itself because,
     * unlike a swipe, a programmatic load does not show it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (loading) return;
            loading = true;
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            if (presenter != null) {
                presenter.loadChannels();
            }
        }
    };
    /**
     * The swipe gesture has already shown the spinner, so only the presenter call is needed. This
     * path uses refreshChannels(), while the first load uses loadChannels().
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (loading) return;
            loading = true;
            if (presenter != null) {
                presenter.refreshChannels();
            }
        }
    };
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(3) {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if (loading) return;
            // Pull-to-refresh is disabled while a page loads, so a refresh cannot start mid-page;
            // showChannels() turns it back on.
            if (hasMore) {
                loading = true;
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(false);
                if (presenter != null) {
                    presenter.loadMoreChannels();
                }
            }
        }

        // Starts at 0, the value of SCROLL_STATE_IDLE, so the first drag after creation pauses
        // loading.
        private int previousState;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
            if (adapter == null || layoutManager == null) return;
            // Row image loading is paused when a drag starts from rest and resumed once scrolling
            // stops, so avatars are not fetched for rows that only fly past.
            if (previousState == RecyclerView.SCROLL_STATE_IDLE
                    && state == RecyclerView.SCROLL_STATE_DRAGGING) {
                adapter.pauseLoading();
            } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.resumeLoading();

                int startIndex = layoutManager.o();
                // The end index is capped at the last adapter position. For example, with 10 items
                // and q() returning 12, the loop stops at index 9.
                int endIndex = Math.min(layoutManager.q(), adapter.getItemCount() - 1);
                for (int i = startIndex; i <= endIndex; i++) {
                    refreshHolderAt(i);
                }
            }
            previousState = state;
        }

        private void refreshHolderAt(int position) {
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.e(position);
                // Only ChannelNormalHolder rows reload their avatar; the load-more row and any
                // other result, including null, are skipped.
                if (viewHolder instanceof ChannelNormalHolder) {
                    ((ChannelNormalHolder) viewHolder).loadAvatar();
                }
            }
        }
    };
    private ChannelManagementAdapter.ChannelActionListener channelActionListener = new ChannelManagementAdapter.ChannelActionListener() {
        @Override
        public void onSubscribeClick(Channel channel) {
            // Anonymous accounts get the login popup instead of a subscribe request.
            if (ApplicationController.self().getAccountManager().isAnonymous()) {
                activity.showLoginPopup();
            } else {
                presenter.subscribeChannel(activity, channel);
            }
        }

        @Override
        public void onChannelClick(Channel channel) {
            // When the host is SubscribeChannelActivity, the channel is passed to it first and
            // then opened through the presenter.
            if (activity instanceof SubscribeChannelActivity) {
                ((SubscribeChannelActivity) activity).showChannelDetail(channel);
            }
            presenter.openChannel(activity, channel);
        }

        @Override
        public void onSubscribeStateChanged(Channel channel, boolean isSubscribed) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent.inject(this);
        // Created once per fragment and reused for every page, so showChannels() can remove and
        // re-add this same instance. Its id comes from the creation time.
        loadMoreItem = new BaseMultiTypeAdapter.ChannelItem();
        loadMoreItem.setId(String.valueOf(System.currentTimeMillis()));
        loadMoreItem.setData(new BaseMultiTypeAdapter.LoadMoreViewHolder());
        loadMoreItem.setType(BaseMultiTypeAdapter.ItemType.LOAD_MORE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_management, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setOnClickListener(v -> onRootClick(v));
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from onCreateView(). ChannelManagementFragment_ViewBinding throws if it
        // is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public Fragment getFragment() {
        // The fragment is its own factory: marking fromFactory and returning this means the
        // activity adds this very instance.
        fromFactory = true;
        return this;
    }

    // Swallows clicks on the root so they do not reach views underneath.
    private static void onRootClick(View view) {

    }

    private void setupViews() {
        items = new ArrayList<>();
        adapter = new ChannelManagementAdapter(activity);
        adapter.setListener(channelActionListener);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.f(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.a(loadMoreListener);
        // Posting defers the first load until after the view returned by onCreateView() is in
        // place.
        swipeRefreshLayout.post(refreshRunnable);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void showChannels(ArrayList<Channel> channels, boolean hasMore) {
        // Each call receives the whole list, not one page. items is cleared and rebuilt, each row
        // gets its list index i, and count tallies followed channels for the title.
        this.hasMore = hasMore;
        loading = false;
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        int count = 0;
        if (ListUtils.isNotEmpty(channels)) {
            for (int i = 0; i < channels.size(); i++) {
                Channel channel = channels.get(i);
                if(channel.isFollow()){
                    count++;
                }
                items.add(ChannelNormalHolder.ItemFactory.createListItem(channel, i, activity));
            }
        }
        // Removing the load-more row before the conditional add keeps it in the list at most once,
        // and always last.
        items.remove(loadMoreItem);
        if (hasMore)
            items.add(loadMoreItem);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(true);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (adapter != null)
            adapter.setItems(items);
        // When the result is empty, the title keeps its previous text and visibility.
        if (tvChannel != null && items != null && !items.isEmpty()) {
            tvChannel.setText(getString(R.string.channel_follow_count,count));
            tvChannel.setVisibility(View.VISIBLE);
        }
        // A short first page cannot be scrolled, so request the next one right away.
        if (hasMore && items != null && items.size() < 20) {
            // items already holds the load-more row, so 8 channels give a size of 9, which is
            // below 20, and onLoadMore runs. loading was just reset, so the request goes out.
            if (loadMoreListener != null && recyclerView != null) {
                loadMoreListener.onLoadMore(recyclerView);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon uses the activity's back handling, which pops this fragment when
        // onToggleScreen() added it to the back stack.
        activity.onBackPressed();
    }
}
