/*
 * Shows a pull-to-refresh list of videos from the channels the user follows, with a header row of
 * those channels at the top and a load-more row at the bottom while more pages exist. Loads start
 * in three ways: a Runnable posted to the SwipeRefreshLayout, the swipe gesture, or the
 * endless-scroll listener. Each one asks the injected presenter for data. The presenter answers
 * through the two bindData overloads, the empty and no-network views, and two completion callbacks
 * that clear the shared isLoading and isShowLoading flags. onCreate must inject and build the
 * header and load-more rows, and onCreateView must find the views, before initView wires the list
 * in onActivityCreated.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelHeaderHolder;
import com.tallaren.superapp.ui.tabvideo.holder.VideoNormalHolder;
import com.tallaren.superapp.ui.tabvideo.listener.OnTabListener;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts both as the presenter's view and as its provider, and also receives tab-selection and
 * more-menu callbacks from elsewhere in the app.
 */
public class SubscribeChannelFragment extends BaseFragment implements SubscribeChannelContact.SubscribeChannelView, SubscribeChannelContact.SubscribeChannelProvider
        , OnTabListener, OnClickMoreItemListener {
    @Inject
    SubscribeChannelContact.SubscribeChannelPresenter presenter;

    AppCompatImageView ivBack;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout emptyLayout;
    AppCompatImageView imgType;
    TextView tvEmptyTitle, tvEmptyDes;
    TextView tvEmptyNetwork;
    AppCompatImageView btnEmptyRetryData;
    View viewActionBar;
    RelativeLayout loadingProgress;


    /**
     * Tab index read from the "position" argument; onTabSelected compares the selected tab against
     * it to decide whether to reload.
     */
    private int currentPosition;
    private ArrayList<BaseAdapter.ItemObject> itemObjects;
    private SubscribeChannelAdapter subscribeChannelAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ListenerUtils listenerUtils;
    /**
     * Set from each video result; while false the endless-scroll listener never asks for another
     * page.
     */
    private boolean isLoadMore = false;
    /**
     * Guard shared by loadingRunnable and the endless-scroll listener so only one load of theirs
     * runs at a time; it is cleared by whichever completion callback arrives first.
     */
    private boolean isLoading = false;
    /**
     * Chosen before loadingRunnable is posted: true shows the refresh spinner, false reloads
     * silently.
     */
    private boolean isShowLoading = false;
    private boolean isTabVideo;
    /**
     * Header row holding the followed channels; bindData for videos always puts it first in the
     * rebuilt list.
     */
    private BaseAdapter.ItemObject channelObject = null;
    /**
     * One reusable load-more row, appended at the end only while the presenter reports more pages.
     */
    private BaseAdapter.ItemObject loadMoreObject;

    /**
     * Builds fragment arguments for use as a video tab; is_tab_video is always true here, and
     * onCreate reads back the "position" and "is_tab_video" keys.
     */
    public static Bundle arguments(int position, int currentPosition, String categoryId) {
        return new Bundler().putInt("position", position)
                .putInt("CURRENT_POSITION", currentPosition)
                .putString("categoryId", categoryId)
                .putBoolean("is_tab_video", true)
                .get();
    }

    /**
     * initView runs here rather than in onCreate because it needs the views that onCreateView
     * assigns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // The local back bar is shown only when the host is SubscribeChannelActivity; inside any
        // other host it stays hidden.
        if (activity instanceof SubscribeChannelActivity) {
            viewActionBar.setVisibility(View.VISIBLE);
        } else {
            viewActionBar.setVisibility(View.GONE);
        }
        // Starts empty so that bindData for channels can insert the header even before any videos
        // arrive.
        itemObjects = new ArrayList<>();
        subscribeChannelAdapter = new SubscribeChannelAdapter(activity);
        subscribeChannelAdapter.setTabVideo(isTabVideo);
        subscribeChannelAdapter.setOnItemListener(onItemSubscribeChannelListener);
        linearLayoutManager = new LinearLayoutManager(application);
        linearLayoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(subscribeChannelAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Attaches the listener that pages in more videos and pauses or resumes image loading
        // while scrolling.
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        tvEmptyTitle.setText(getString(R.string.no_followed_channel));
        tvEmptyDes.setText(getString(R.string.no_followed_channel_des));
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Posting the Runnable defers the load until the view's message queue runs it, after this
        // setup finishes; the initial load shows the spinner.
        if (canLazyLoad()) {
            isShowLoading = true;
            swipeRefreshLayout.post(loadingRunnable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected first, because the Runnables and listeners call it.
        activityComponent.inject(this);

        // Placeholder header with no channels, so the first video result already has a header row
        // until the channel list arrives.
        channelObject = ChannelHeaderHolder.ChannelObject.provideItemObject(new ArrayList<>());

        loadMoreObject = new BaseAdapter.ItemObject();
        // Gives the load-more row an id based on the current time; bindData removes and re-adds
        // this same instance, so it stays the last row.
        loadMoreObject.setId(String.valueOf(System.currentTimeMillis()));
        loadMoreObject.setInfo(new BaseAdapter.DefaultClone());
        loadMoreObject.setType(BaseAdapter.Type.LOAD_MORE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            currentPosition = bundle.getInt("position");
            isTabVideo = bundle.getBoolean("is_tab_video");
        }

        // Registers for tab events such as onTabSelected; onDestroyView unregisters.
        listenerUtils = application.getApplicationComponent().providerListenerUtils();
        listenerUtils.addListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_channel, container, false);

        ivBack = (AppCompatImageView) view.findViewById(R.id.iv_back);
        recyclerView = (RecyclerView) view.findViewById(R.id.channel_subscribe_recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.channel_subscribe_swipe_refresh_layout);
        tvEmptyTitle = (TextView) view.findViewById(R.id.tvEmptyTitle);
        tvEmptyDes = (TextView) view.findViewById(R.id.tvEmptyDesc);
        imgType = (AppCompatImageView) view.findViewById(R.id.imgType);
        tvEmptyNetwork = (TextView) view.findViewById(R.id.empty_retry_text2);
        btnEmptyRetryData = (AppCompatImageView) view.findViewById(R.id.empty_retry_button);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        viewActionBar = view.findViewById(R.id.layout_action_bar);
        loadingProgress = (RelativeLayout) view.findViewById(R.id.loadingProgress);
        // Retry shows the spinner and re-runs the full load of both videos and channels.
        btnEmptyRetryData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == swipeRefreshLayout || loadingRunnable == null) return;
                isShowLoading = true;
                swipeRefreshLayout.post(loadingRunnable);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        return view;
    }

    @Override
    public void onDisableLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any posted load that has not run yet, so it cannot touch views that are already
        // destroyed, then unregisters and lets the presenter dispose of its work.
        if (swipeRefreshLayout != null && loadingRunnable != null) {
            swipeRefreshLayout.removeCallbacks(loadingRunnable);
        }
        if (null != listenerUtils) {
            listenerUtils.removerListener(this);
        }
        if (null != presenter) {
            presenter.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Reloads only when the selected tab is this fragment's own; the reload is silent, and
     * loadingRunnable ignores it if a load is already running.
     */
    @Override
    public void onTabSelected(int position) {
        if (currentPosition == position) {
            if (null != swipeRefreshLayout && loadingRunnable != null) {
                isShowLoading = false;
                swipeRefreshLayout.post(loadingRunnable);
            }
        }
    }

    @Override
    public void onTabReselected(int position) {

    }


    /**
     * Marks the fragment visible before handing it out, so the lazy-load checks treat it as shown.
     */
    @Override
    public Fragment provideFragment() {
        isVisibleToUser = true;
        return this;
    }


    /**
     * This can be called before onCreateView, when swipeRefreshLayout is still null, so the load
     * is only posted once the views exist and canLazyLoad allows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad() && swipeRefreshLayout != null) {
            isShowLoading = true;
            swipeRefreshLayout.post(loadingRunnable);
        }
    }

    /**
     * Starts a full load of new videos and followed channels. The swipe gesture is disabled until
     * bindData or an empty or no-network result enables it again, so a manual refresh cannot
     * overlap. Either completion callback clears isLoading.
     */
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoading) return;
            isLoading = true;
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.setEnabled(false);
            }
            if (isShowLoading) {
                if (null != swipeRefreshLayout)
                    swipeRefreshLayout.setRefreshing(true);
            }
            if (presenter != null) {
                presenter.getVideoNewPublish();
            }
            if (presenter != null) {
                presenter.getChannelUserFollow();
            }
        }
    };

    /**
     * Runs the refresh variant of the video request together with a fresh channel request. It does
     * not check or set isLoading, and the swipe layout already shows its own spinner after the
     * gesture.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.setEnabled(false);
            }
            if (presenter != null) {
                presenter.getRefreshVideoNewPublish();
            }
            if (presenter != null) {
                presenter.getChannelUserFollow();
            }
        }
    };

    /**
     * Pages in more videos and throttles image loading while the list moves.
     */
    private OnEndlessScrollListener mEndlessRecyclerOnScrollListener = new OnEndlessScrollListener(3) {
        private int currentState;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Skipped while another load is running; isLoadMore must also be true, and
            // loadVideoNewPublishCompleted clears isLoading afterwards.
            if (isLoading) {
                return;
            }
            if (isLoadMore) {
                isLoading = true;
                if (presenter != null) {
                    presenter.getMoreVideoNewPublish();
                }
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (subscribeChannelAdapter == null || linearLayoutManager == null) {
                return;
            }
            // Image requests pause when a drag starts from rest and resume once the list settles,
            // so fling frames are not spent decoding images.
            if (currentState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                subscribeChannelAdapter.pauseRequests();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                subscribeChannelAdapter.resumeRequests();

                int start = linearLayoutManager.findFirstVisibleItemPosition();
                // The last index is clamped to the item count; for example, a last visible
                // position of 12 with 10 items gives an end of 9.
                int end = Math.min(linearLayoutManager.findLastVisibleItemPosition(), subscribeChannelAdapter.getItemCount() - 1);

                // Rebinds the images of rows that became visible while requests were paused.
                for (int i = start; i <= end; i++) {
                    updateUiImage(i);
                }
            }

            currentState = newState;
        }


        // Only video rows are rebound; the header, empty and load-more rows are passed over.
        private void updateUiImage(int position) {
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof VideoNormalHolder) {
                    ((VideoNormalHolder) viewHolder).bindImageVideo();
                    ((VideoNormalHolder) viewHolder).bindImageChannel();
                }
            }
        }

    };


    /**
     * Routes row taps from the adapter to the presenter, passing the host activity along.
     */
    private SubscribeChannelAdapter.OnItemSubscribeChannelListener onItemSubscribeChannelListener = new SubscribeChannelAdapter.OnItemSubscribeChannelListener() {


        @Override
        public void onClick(Video video) {
            presenter.openDetail(activity, video);
        }

        @Override
        public void onClickSeeAll() {
            // Inside SubscribeChannelActivity the management screen is added in place; any other
            // host starts that activity with request value 236.
            if (activity instanceof SubscribeChannelActivity) {
                ((SubscribeChannelActivity) activity).addChannelManagement();
            } else {
                SubscribeChannelActivity.start(activity, 236);
            }
        }

        @Override
        public void onComment(Video video) {
            presenter.openComment(activity, video);
        }

        @Override
        public void onHear(Video video) {
            presenter.notifyLike(activity, video);
        }

        @Override
        public void onMore(Video video) {
            presenter.openMore(activity, video);
        }

        @Override
        public void onShare(Video video) {
            presenter.openShare(activity, video);
        }

        @Override
        public void onClick(Channel channel) {
            presenter.openDetail(activity, channel);
        }

    };


    /**
     * Rebuilds the whole row list from a video page: header first, then one row per video with its
     * index, or a single EMPTY row when the list is null or empty. The load-more row goes last
     * when more pages exist. This call also re-enables the swipe and stops its spinner.
     */
    @Override
    public void bindData(ArrayList<Video> list, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (this.itemObjects == null) {
            this.itemObjects = new ArrayList<>();
        } else {
            this.itemObjects.clear();
        }
        if (null != channelObject) {
            itemObjects.add(channelObject);
        }
        if (Utilities.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Video video = list.get(i);
                itemObjects.add(VideoNormalHolder.VideoObject.provideItemObject(video, i, activity));
            }
        } else {
            BaseAdapter.ItemObject itemObject = new BaseAdapter.ItemObject();
            itemObject.setType(BaseAdapter.Type.EMPTY);
            itemObjects.add(itemObject);
        }

        itemObjects.remove(loadMoreObject);
        // Keeps the load-more row as the final item only while the server reports more pages, so
        // the adapter shows a footer spinner.
        if (isLoadMore) {
            itemObjects.add(loadMoreObject);
        }

        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(true);
        }
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (null != subscribeChannelAdapter) {
            subscribeChannelAdapter.updateData(itemObjects);
        }

        // Any earlier empty or no-network screen is hidden once data arrives, even if the list
        // holds only the EMPTY row.
        if (null != emptyLayout) {
            emptyLayout.setVisibility(View.GONE);
        }

        // Asks for the next page right away when the list is short. For example, a header, 10
        // videos and the load-more row make 12 rows, which is under 20, so another page is
        // requested without scrolling. onLoadNextPage skips it while isLoading is still set.
        if (isLoadMore && itemObjects != null && itemObjects.size() < 20) {
            if (null != mEndlessRecyclerOnScrollListener && recyclerView != null)
                mEndlessRecyclerOnScrollListener.onLoadNextPage(recyclerView);
        }
    }

    /**
     * Stops the refresh state and shows the empty layout with the network text and retry button;
     * the title, description and image are left as they are.
     */
    @Override
    public void showNotifyNotNetwork() {
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setEnabled(true);
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);
        if (null != emptyLayout) emptyLayout.setVisibility(View.VISIBLE);
        if (null != this.tvEmptyNetwork) {
            this.tvEmptyNetwork.setVisibility(View.VISIBLE);
        }
        if (this.btnEmptyRetryData != null) {
            this.btnEmptyRetryData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-followed-channel texts and image, and hides the loadingProgress overlay.
     */
    @Override
    public void showNotifyDataEmpty() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(true);
        }
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (null != emptyLayout)
            emptyLayout.setVisibility(View.VISIBLE);
        if (this.tvEmptyTitle != null) {
            this.tvEmptyTitle.setVisibility(View.VISIBLE);
        }
        if (this.tvEmptyDes != null) {
            this.tvEmptyDes.setVisibility(View.VISIBLE);
        }
        if (this.imgType != null) {
            this.imgType.setVisibility(View.VISIBLE);
            this.imgType.setImageResource(R.drawable.ic_empty_channel);
        }
        if (null != loadingProgress)
            loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showDialogMoreOption(Video video) {
        DialogUtils.showOptionVideoItem(activity, video, this);
    }


    /**
     * Either completion clears both flags, so later loads and scroll paging can start again.
     */
    @Override
    public void loadVideoNewPublishCompleted() {
        isLoading = false;
        isShowLoading = false;
    }

    @Override
    public void loadChannelUserFollowCompleted() {
        isLoading = false;
        isShowLoading = false;
    }

    /**
     * Handles the action chosen in the more-options dialog opened by showDialogMoreOption.
     * Anonymous users get the login dialog for every menu id except 654, and the switch never runs
     * for them.
     */
    @Override
    public void onClickMoreItem(Object obj, int menuId) {
        if (activity == null || activity.isFinishing()) return;
        if (obj == null) return;
        if (menuId != 654 && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
            return;
        }
        switch (menuId) {
            case 192:
                ShareUtils.openShareMenu(activity, obj);
                break;
            case 655:
                // Builds a feed model from the video and logs a LIKE action through WSOnMedia; a
                // toast appears only when the request succeeds and the activity is still set.
                if (obj instanceof Video) {
                    Video video = (Video) obj;
                    FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia(video);
                    WSOnMedia rest = new WSOnMedia(application);
                    rest.logActionApp(feedModelOnMedia.getFeedContent().getUrl(), "", feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE,
                            "", feedModelOnMedia.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {

                                @Override
                                public void onSuccess(String msg, String lastId) {
                                    if (activity != null) {
                                        activity.showToast(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(String s) {
                                    Log.e(TAG, s);
                                }
                            });
                }
                break;
            case 670:
                if (obj instanceof Video) {
                    // Stores the video locally through VideoDataSource, and the toast is shown
                    // right after the call returns.
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).saveVideoFromMenu((Video) obj);
                    activity.showToast(R.string.videoSavedToLibrary);
                }
                break;
            case 656:
                if (obj instanceof Video) {
                    // Adds the video to the local watch-later list, then shows the confirmation
                    // toast at once.
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).watchLaterVideoFromMenu((Video) obj);
                    activity.showToast(R.string.add_later_success);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches channels by id, copies only the new-video flag from the given channel onto the
     * header's copies, then pushes the same row list to the adapter again.
     */
    @Override
    public void notifyOpenChannel(Channel channel) {
        //cập nhật lại trạng thái xem channel mới khi đã mở channel
        if (null == channelObject) {
            return;
        }

        BaseAdapter.Clone info = channelObject.getInfo();
        if (info instanceof ChannelHeaderHolder.ChannelObject) {
            ArrayList<Channel> list = ((ChannelHeaderHolder.ChannelObject) info).getChannels();
            if (Utilities.notEmpty(list)) {
                for (Channel item : list
                ) {
                    if (item.getId().equals(channel.getId())) {
                        item.setHaveNewVideo(channel.isHaveNewVideo());
                    }
                }
            }
        }

        if (null != subscribeChannelAdapter) {
            subscribeChannelAdapter.updateData(itemObjects);
        }
    }

    /**
     * Replaces the header with one built from the new channel list at index 0, leaving the video
     * rows unchanged. It then scrolls smoothly back to the top, and any exception from that scroll
     * is caught and printed.
     */
    @Override
    public void bindData(ArrayList<Channel> list) {
        itemObjects.remove(channelObject);
        channelObject = ChannelHeaderHolder.ChannelObject.provideItemObject(list);
        itemObjects.add(0, channelObject);

        subscribeChannelAdapter.updateData(itemObjects);

        if (linearLayoutManager != null && recyclerView != null) {
            try {
                linearLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
