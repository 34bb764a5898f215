/*
 * Shows a scrolling list of videos from followed channels, topped by a channel header row, with
 * pull-to-refresh, paging and empty or network-error states. Loads start when refreshRunnable is
 * posted or when the presenter is called directly. The presenter answers through the DetailView
 * callbacks, which rebuild the items list and hand it to the adapter. The loading and refreshing
 * flags are shared by the runnable, the scroll listener and onRefreshDone/onLoadMoreDone, and
 * loading must be cleared by one of those two callbacks before the runnable or scroll listener can
 * start another load. Views are bound in onCreateView and set up in onActivityCreated, and
 * onDestroyView unbinds them, which is why the result callbacks check views for null.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.helper.ItemActionHelper;
import com.lordenix.kakoak.common.helper.event.EventBus;
import com.lordenix.kakoak.database.manager.VideoLibraryManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listener.OnInternetChangeListener;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.listener.MovieMoreListener;
import com.lordenix.kakoak.ui.tabvideo.ChannelItem;
import com.lordenix.kakoak.ui.tabvideo.ItemContent;
import com.lordenix.kakoak.ui.tabvideo.ItemType;
import com.lordenix.kakoak.ui.tabvideo.LoadMoreViewHolder;
import com.lordenix.kakoak.ui.tabvideo.holder.ChannelHeaderHolder;
import com.lordenix.kakoak.ui.tabvideo.holder.VideoNormalHolder;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.lordenix.kakoak.ui.view.load_more.EndlessScrollListener;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubscribeChannelFragment extends BaseFragment implements OnInternetChangeListener, MovieMoreListener, DetailContract.DetailFactory, DetailContract.DetailView {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.channel_subscribe_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.channel_subscribe_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDes;
    @BindView(R.id.imgType)
    AppCompatImageView imgType;
    @BindView(R.id.empty_retry_text2)
    TextView tvEmptyNetwork;
    @BindView(R.id.empty_retry_button)
    AppCompatImageView btnEmptyRetryData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.layout_action_bar)
    View viewActionBar;
    @Inject
    DetailContract.Presenter presenter;
    private EventBus eventBus;
    /**
     * Rows handed to the adapter in this order: the header, then video rows or one EMPTY row, then
     * loadMoreHolder while more pages exist. It is created in setupViews and rebuilt in place by
     * onVideosLoaded.
     */
    private ArrayList<ChannelItem> items;
    private SubscribeChannelAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    /**
     * Starts as a placeholder with an empty channel list and is swapped by onChannelsLoaded, which
     * also moves it to index 0.
     */
    private ChannelItem headerHolder = null;
    /**
     * A single load-more row reused across pages; onVideosLoaded removes it and appends it again
     * only while hasMore is true.
     */
    private ChannelItem loadMoreHolder;
    private int position;
    private boolean isTabVideo;
    private boolean hasMore = false;
    private boolean loading = false;
    private boolean refreshing = false;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Repeated posts from setupViews, setUserVisibleHint and the retry button start only
            // one load, because this returns early while loading is true.
            if (loading) return;
            loading = true;
            // Swipe stays disabled until onVideosLoaded, showEmptyState or showNetworkError
            // enables it again.
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(false);
            if (refreshing && swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            if(presenter!=null) presenter.load();
            if(presenter!=null) presenter.loadChannels();
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh calls refresh rather than load and neither checks nor sets loading.
            // The layout shows its own spinner, which the result callbacks stop.
            if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(false);
            if(presenter!=null) presenter.refresh();
            if(presenter!=null) presenter.loadChannels();
        }
    };
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(3) {
        private int lastState;

        @Override
        public void onLoadMore(View recyclerView) {
            super.onLoadMore(recyclerView);
            // loading stays true until onLoadMoreDone or onRefreshDone, so repeated end-of-list
            // triggers send at most one request. hasMore comes from the last onVideosLoaded.
            if (loading) return;
            if (hasMore) {
                loading = true;
                if(presenter!=null) presenter.loadMore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (adapter == null || layoutManager == null) return;
            // lastState starts at 0, which equals SCROLL_STATE_IDLE, so the very first drag also
            // pauses the adapter.
            if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                adapter.onPause();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.onResume();
                int start = layoutManager.o();
                int end = Math.min(layoutManager.q(), adapter.getItemCount() - 1);
                for (int position = start; position <= end; position++)
                    updateHolder(position);
            }
            lastState = newState;
        }

        private void updateHolder(int position) {
            if (SubscribeChannelFragment.this.recyclerView != null) {
                RecyclerView.ViewHolder vh = SubscribeChannelFragment.this.recyclerView.e(position);
                // Only VideoNormalHolder rows are refreshed. Header, load-more and empty rows, and
                // positions with no holder, fail the instanceof check and are skipped.
                if (vh instanceof VideoNormalHolder) {
                    VideoNormalHolder videoHolder = (VideoNormalHolder) vh;
                    videoHolder.updateState();
                    videoHolder.updateView();
                }
            }
        }
    };
    /**
     * Forwards video and channel actions to the presenter together with the host activity.
     */
    private SubscribeChannelAdapter.ChannelItemCallbacks itemListener = new SubscribeChannelAdapter.ChannelItemCallbacks() {
        @Override
        public void onVideoClick(Video model) {
            presenter.onVideoClick(activity, model);
        }

        @Override
        public void onVideoMore(Video model) {
            presenter.onVideoMore(activity, model);
        }

        @Override
        public void onVideoLike(Video model) {
            presenter.onVideoLike(activity, model);
        }

        @Override
        public void onVideoComment(Video model) {
            presenter.onVideoComment(activity, model);
        }

        @Override
        public void onVideoShare(Video model) {
            presenter.onVideoShare(activity, model);
        }

        @Override
        public void onChannelClick(Channel channel) {
            presenter.onChannelClick(activity, channel);
        }

        @Override
        public void onSeeAllClicked() {
            // Inside SubscribeChannelActivity, see-all toggles that screen; from any other host it
            // opens the activity.
            if (activity instanceof SubscribeChannelActivity) {
                ((SubscribeChannelActivity) activity).onToggleScreen();
            } else {
                SubscribeChannelActivity.start(activity, 236);
            }
        }
    };

    /**
     * onCreate reads back only position and is_tab_video, which is always true here.
     * CURRENT_POSITION and categoryId are not read in this class.
     */
    public static Bundle a(int position, int currentPosition, String categoryId) {
        return new com.ogaclejapan.smarttablayout.a.a.a_2()
                .a("position", position)
                .a("CURRENT_POSITION", currentPosition)
                .a("categoryId", categoryId)
                .a("is_tab_video", true)
                .a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for connectivity changes through the inherited internetChangeNotifier.
        internetChangeNotifier.register(this);
        // The empty placeholder lets onVideosLoaded place a header even when channels arrive
        // later.
        headerHolder = ChannelHeaderHolder.ChannelObject.fromChannels(new ArrayList<Channel>());
        loadMoreHolder = new ChannelItem();
        // Created once per fragment, so the remove and add calls in onVideosLoaded act on this
        // same object. Its id is taken from the current time.
        loadMoreHolder.setId(String.valueOf(System.currentTimeMillis()));
        loadMoreHolder.setContent(new LoadMoreViewHolder());
        loadMoreHolder.setType(ItemType.LOAD_MORE);
        Bundle bundle = getArguments();
        // Without arguments, position stays 0 and isTabVideo stays false.
        if (bundle != null) {
            position = bundle.getInt("position");
            isTabVideo = bundle.getBoolean("is_tab_video");
        }
        eventBus = context.getEventHelper().getEventBus();
        // Unregistered in onDestroyView, not in onDestroy.
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_channel, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews needs the views bound in onCreateView, so it must run after that method.
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a refreshRunnable still waiting in the view's queue, so it cannot run after the
        // views are unbound.
        if (swipeRefreshLayout != null && refreshRunnable != null)
            swipeRefreshLayout.removeCallbacks(refreshRunnable);
        if (eventBus != null) eventBus.unregister(this);
        if (presenter != null) presenter.dispose();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public Fragment asFragment() {
        // Sets the inherited fragmentReady flag whenever the host asks for this fragment.
        fragmentReady = true;
        return this;
    }

    @Override
    public void onChannelUpdated(Channel channel) {
        // Matches by id and copies the new-video flag onto the header's channel, then resubmits
        // items so the adapter redraws. A channel missing from the header changes nothing. Each
        // header channel's getId() must be non-null.
        if (headerHolder != null) {
            ItemContent content = headerHolder.getContent();
            if (content instanceof ChannelHeaderHolder.ChannelObject) {
                ArrayList<Channel> channelValues = ((ChannelHeaderHolder.ChannelObject) content).getChannels();
                if (ListUtils.isNotEmpty(channelValues))
                    for (Channel ch : channelValues) {
                        if (ch.getId().equals(channel.getId()))
                            ch.setHaveNewVideo(channel.isHaveNewVideo());
                    }
            }
            if (adapter != null) adapter.setItems(items);
        }
    }

    private void setupViews() {
        // The action bar holding the back button is shown only when the host is
        // SubscribeChannelActivity.
        if (activity instanceof SubscribeChannelActivity) {
            viewActionBar.setVisibility(View.VISIBLE);
        } else {
            viewActionBar.setVisibility(View.GONE);
        }
        items = new ArrayList<>();
        adapter = new SubscribeChannelAdapter(activity);
        adapter.setChannelSelected(isTabVideo);
        adapter.setCallbacks(itemListener);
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
        tvEmptyTitle.setText(getString(R.string.no_followed_channel));
        tvEmptyDes.setText(getString(R.string.no_followed_channel_des));
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Only a visible fragment loads now; otherwise setUserVisibleHint starts the load once the
        // page becomes visible.
        if (isVisibleToUser()) {
            refreshing = true;
            swipeRefreshLayout.post(refreshRunnable);
        }
    }

    @Override
    public void onChannelsLoaded(ArrayList<Channel> channels) {
        // Needs setupViews to have run, since items and adapter are used without checks. Removing
        // the old header before inserting the new one at 0 keeps exactly one header in the list.
        items.remove(headerHolder);
        headerHolder = ChannelHeaderHolder.ChannelObject.fromChannels(channels);
        items.add(0, headerHolder);
        adapter.setItems(items);
        if (layoutManager == null) return;
        if (recyclerView == null) return;
        // An exception from this call is printed and ignored, leaving the new header already in
        // the list.
        try {
            layoutManager.a(recyclerView, null, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideosLoaded(ArrayList<Video> values, boolean hasMore) {
        // Each call replaces every video row with the contents of values, so a page not included
        // in values drops out of the list.
        this.hasMore = hasMore;
        if (items == null)
            items = new ArrayList<>();
        else
            items.clear();
        if (headerHolder != null) {
            items.add(headerHolder);
        }
        if (ListUtils.isNotEmpty(values)) {
            for (int i = 0; i < values.size(); i++) {
                Video video = values.get(i);
                items.add(VideoNormalHolder.VideoObject.create(video, i, activity));
            }
        } else {
            // An empty result puts an EMPTY row inside the list, below the header, instead of
            // showing the separate empty layout, which is hidden further down.
            ChannelItem empty = new ChannelItem();
            empty.setType(ItemType.EMPTY);
            items.add(empty);
        }
        items.remove(loadMoreHolder);
        // Example: 6 videos with hasMore true give the header, 6 video rows and the load-more row,
        // 8 items in all.
        if (hasMore)
            items.add(loadMoreHolder);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(true);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (adapter != null)
            adapter.setItems(items);
        if (emptyLayout != null)
            emptyLayout.setVisibility(View.GONE);
        // a short list cannot be scrolled, so request the next page directly
        if (this.hasMore && items != null
                && items.size() < 20) {
            if (loadMoreListener != null && recyclerView != null)
                loadMoreListener.onLoadMore(recyclerView);
        }
    }

    @Override
    public void showEmptyState() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(true);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (emptyLayout != null)
            emptyLayout.setVisibility(View.VISIBLE);
        if (tvEmptyTitle != null)
            tvEmptyTitle.setVisibility(View.VISIBLE);
        if (tvEmptyDes != null)
            tvEmptyDes.setVisibility(View.VISIBLE);
        if (imgType != null) {
            imgType.setVisibility(View.VISIBLE);
            imgType.setImageResource(R.drawable.ic_empty_channel);
        }
    }

    @Override
    public void showNetworkError() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(true);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        // show empty error and retry button
        if (emptyLayout != null)
            emptyLayout.setVisibility(View.VISIBLE);
        if (tvEmptyNetwork != null)
            tvEmptyNetwork.setVisibility(View.VISIBLE);
        if (btnEmptyRetryData != null)
            btnEmptyRetryData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideoOptions(Video model) {
        AvatarPickerDialog.show(activity, model, this);
    }

    @Override
    public void onRefreshDone() {
        // Clearing both flags lets refreshRunnable and the scroll listener start the next load.
        loading = refreshing = false;
    }

    @Override
    public void onLoadMoreDone() {
        loading = refreshing = false;
    }

    @OnClick({R.id.iv_back, R.id.empty_retry_button})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.empty_retry_button) {
            // Retry goes through refreshRunnable with refreshing set, so the spinner shows. The
            // runnable ignores it while loading is true.
            if (swipeRefreshLayout != null && refreshRunnable != null) {
                refreshing = true;
                swipeRefreshLayout.post(refreshRunnable);
            }
        } else if (id == R.id.iv_back) {
            // The binding also calls the empty no-argument overload just before this one on each
            // back click.
            activity.onBackPressed();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Checks the inherited isVisibleToUser() rather than the argument. swipeRefreshLayout is
        // null before the view is bound, so an early call leaves the load to setupViews.
        if (isVisibleToUser() && swipeRefreshLayout != null) {
            refreshing = true;
            swipeRefreshLayout.post(refreshRunnable);
        }
    }

    /**
     * Empty; the binding calls it before onViewClicked(View) on each back click.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

    @Override
    public void onClickMoreItem(Object item, int menuId) {
        // Nothing happens once the activity is gone or finishing, or when the item is null.
        if (activity == null || activity.isFinishing()) return;
        if (item == null) return;
        // Anonymous accounts get the login popup for every menu id except 654.
        if (menuId != 654 && ApplicationController.getInstance().getAccountManager().isAnonymous()) {
            activity.showLoginPopup();
            return;
        }
        // Ids 656, 655 and 670 act only on Video items and ignore anything else; 192 passes any
        // item to ItemActionHelper.
        switch (menuId) {
            case 656: {
                if (item instanceof Video) {
                    VideoLibraryManager library = VideoLibraryManager.getInstance((ApplicationController) activity.getApplication());
                    // The toast is shown right after the library call, without waiting for any
                    // result.
                    library.addWatchLater((Video) item);
                    activity.showToastResAsync(R.string.add_later_success);
                }
                break;
            }
            case 655: {
                if (item instanceof Video) {
                    FeedModelOnMedia photoModel = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                    // Logs a LIKE action for the video's feed content. Success shows a toast only
                    // while activity is still set, errors are only logged, and onFinish does
                    // nothing.
                    new FeedActionRequest(context).logAppAction(photoModel.getFeedContent().getUrl(), "",
                            photoModel.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "",
                            photoModel.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String s, String response) {

                                    if (activity != null) {
                                        activity.showToastResAsync(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    Logger.log(logTag, s);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }
                break;
            }
            case 192:
                ItemActionHelper.performAction(activity, item);
                break;
            case 670:
                if (item instanceof Video) {
                    VideoLibraryManager library = VideoLibraryManager.getInstance((ApplicationController) activity.getApplication());
                    library.saveToLibrary((Video) item);
                    activity.showToastResAsync(R.string.videoSavedToLibrary);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentAction(int what) {

    }
}
