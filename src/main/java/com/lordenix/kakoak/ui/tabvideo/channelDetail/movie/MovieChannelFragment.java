/*
 * Shows one channel's videos in a two-column grid with pull-to-refresh, paging 21 at a time
 * through CategoryLoader, and shows an empty or retry frame when nothing can be listed. Once the
 * stub inflates, setupViews builds the adapter and posts refreshRunnable to fetch the first page.
 * Results return through the ApiCallback2 methods: onVideosLoaded merges filtered videos into
 * items, and onLoadFinished clears the loading flag. Paging state is shared between those
 * callbacks and the load-more path, and only one request is in flight at a time.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.movie;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.service.video.CategoryLoader;
import com.lordenix.kakoak.common.device.ItemActionHelper;
import com.lordenix.kakoak.common.device.listener.ListenerManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.callback.ChannelSubscriptionView;
import com.lordenix.kakoak.callback.OnInternetChangeListener;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoActionListener;
import com.lordenix.kakoak.ui.tabvideo.fragment.BaseViewStubFragment;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class MovieChannelFragment extends BaseViewStubFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ApiCallback2<ArrayList<Video>>,
        ChannelSubscriptionView,
        OnInternetChangeListener,
        ChannelChangeListener,
        ChannelItemListener, VideoActionListener {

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
    Unbinder unbinder;

    /**
     * Adapter rows in order: Integer -2, the videos, then either loadMoreMarker or Integer -1. The
     * list is cleared and rebuilt whenever a page arrives with pageOffset 0.
     */
    private ArrayList<Object> items;
    /**
     * Offset of the page being requested. It grows by 21 per page and reload resets it to 0.
     */
    private int pageOffset = 0;
    /**
     * Token from the last response, sent with the next request; reload empties it.
     */
    private String pageToken = "";
    /**
     * Set when a request is sent and cleared only in onLoadFinished, it blocks overlapping
     * requests and load-more calls.
     */
    private boolean loadingInProgress = false;
    private boolean hasMore = false;
    /**
     * False after a failed load. onReconnected retries only in that state and only when items is
     * empty.
     */
    private boolean shouldReload = true;
    /**
     * Compared by identity only. It is removed before each merge and re-added last, so at most one
     * copy is in items.
     */
    private Object loadMoreMarker;
    private Channel channel;
    private VideoAdapter adapter;
    private ListenerManager presenter;
    private CategoryLoader channelApi;
    // -2 and -1 are full-width spacer rows placed before and after the videos
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Videos take one of the grid's two spans, so two sit per row; every other row, the
            // marker included, spans the full width.
            Object item = items.get(position);
            if (item instanceof Video) {
                return 1;
            } else if (ListUtils.isEqual(item, Integer.valueOf(-2))) {
                return 2;
            } else if (ListUtils.isEqual(item, Integer.valueOf(-1))) {
                return 2;
            }
            return 2;
        }
    };
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The spinner is shown by hand because setting refreshing from code does not call
            // onRefresh.
            refreshLayout.setRefreshing(true);
            requestPage();
        }
    };

    private BaseRecyclerAdapter.LoadMoreListener loadMoreCallback = () -> loadMoreIfNeeded();

    /**
     * The channel travels in the arguments bundle, so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static MovieChannelFragment newInstance(Channel channel) {
        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        MovieChannelFragment fragment = new MovieChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoreMarker = new Object();
        Bundle args = getArguments();
        // Without arguments channel stays null, so requestPage sends nothing and filterVideos
        // returns an empty list.
        channel = (Channel) (args != null ? args.getSerializable("channel") : null);
        presenter = application.getAppComponent().getListenerManager();
        channelApi = application.getAppComponent().getCategoryLoader();
        presenter.register(this);
    }

    @Override
    protected void onStubInflated(View inflatedView, Bundle savedInstanceState) {
        // The views exist only after the stub inflates, so binding and setupViews wait for this
        // callback.
        unbinder = ButterKnife.bind(this, inflatedView);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.unregister(this);
        }
        if (unbinder != null) {
            // Unbinding nulls the view fields; the null checks in the load callbacks and view
            // helpers rely on this when a response arrives late.
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_video;
    }

    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        // Rebuilds the adapter and layout manager, then posts a request with the current offset
        // and token.
        setupViews();
    }

    @Override
    public void onRefresh() {
        // A swipe restarts paging from offset 0 with an empty token.
        reload();
    }

    @Override
    public void onChannelUpdated(Channel channel) {

    }

    @Override
    public void onVideosLoaded(String token, ArrayList<Video> videos) {
        // A response that arrives after the view is unbound, or before setupViews, is dropped.
        if (recyclerView == null || adapter == null) {
            return;
        }
        shouldReload = true;
        pageToken = token;
        // Videos are filtered before merging, but hasMore below counts the unfiltered list.
        ArrayList<Video> data = filterVideos(videos);
        if (items == null) {
            items = new ArrayList<>();
        }
        if (pageOffset == 0) {
            items.clear();
        }
        if (ListUtils.isEmpty(items)) {
            items.add(Integer.valueOf(-2));
        }
        // A full page of 21 means more may follow. For example, 21 returned sets hasMore true and
        // the marker is appended; 20 returned appends -1 instead.
        hasMore = videos.size() < 21 ? false : true;
        // The marker comes out first so new videos land above it and it stays the last row.
        items.remove(loadMoreMarker);
        if (ListUtils.isNotEmpty(data)) {
            for (Video v : data) {
                // contains uses Video.equals, so a video repeated across pages is listed once.
                if (items.contains(v)) {
                    continue;
                }
                items.add(v);
            }
        }
        if (hasMore) {
            items.add(loadMoreMarker);
        } else {
            items.add(Integer.valueOf(-1));
        }
        recyclerView.f();
        adapter.setItems(items);

        if (ListUtils.isNotEmpty(items)) {
            hideFrameEmpty();
        } else {
            onLoadFailed("");
        }
    }

    @Override
    public void onVideoUpdated(Video video) {

    }

    @Override
    public void onLoadFailed(String message) {
        // Records the failure so onReconnected may retry later.
        shouldReload = false;
        // Rows already shown are kept on a failed page, and no empty frame appears.
        if (ListUtils.isNotEmpty(items)) {
            return;
        }

        showFrameEmpty();
        // Offline, the retry button and retry text show without the empty text; online, only the
        // empty text shows.
        if (!NetworkUtils.isConnected(activity)) {
            showRetryViews();
            hideEmptyText();
        } else {
            showEmptyText();
            hideRetryViews();
        }
    }

    @Override
    public void onLoadFinished() {
        // The flag is cleared here, not in onVideosLoaded, so the next request waits until the
        // loader reports completion.
        loadingInProgress = false;
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onReconnected() {
        if (!NetworkUtils.isConnected(activity)) {
            return;
        }
        // Only a failed load that left the list empty triggers a rebuild; after a success
        // shouldReload stays true and nothing happens.
        if (!shouldReload) {
            if (!ListUtils.isNotEmpty(items)) {
                shouldReload = true;
                setupViews();
            }
        }
    }

    @Override
    public void onChannelSubscribed(Channel channel2) {

    }

    @Override
    public void onChannelUnsubscribed(Channel channel) {

    }

    private void setupViews() {
        hideFrameEmpty();
        // Each call creates a new adapter, so earlier rows are gone until the posted request
        // returns.
        adapter = new VideoAdapter(activity);
        adapter.setItemListener(this);
        adapter.setLoadMoreListener(loadMoreCallback);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Removing a queued runnable first keeps repeated calls from queuing two requests; posting
        // defers the request to the refresh layout's message queue.
        refreshLayout.removeCallbacks(refreshRunnable);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.post(refreshRunnable);
    }

    private void loadMoreIfNeeded() {
        // Called from the adapter's load-more listener, it does nothing while a page is loading or
        // after a short page.
        if (loadingInProgress) {
            return;
        }
        if (!hasMore) {
            return;
        }
        loadNextPage();
    }

    @Override
    public void onVideoClicked(Video video) {

    }

    @Override
    public void onItemClick(Object object, int position) {
        if (object instanceof Video) {
            // Only Video rows open; the spacer and marker rows are ignored.
            ApplicationController.getInstance().getAppComponent().getVideoNavigator().openVideo(activity, (Video) object);
        }
    }

    @Override
    public void onItemOptionsClick(Object object, int position) {
        if (object instanceof Video) {
            // Options work on a Movie converted from the video, and this fragment is passed to the
            // dialog as its listener.
            Movie movie = Video.video2Movie((Video) object);
            AvatarPickerDialog.show(activity, movie, this);
        }
    }

    @Override
    public void onClickMoreItem(Object object, final int action) {
        if (activity == null || activity.isFinishing()) return;

        if (object == null) return;
        // every action except 654 needs a logged-in account
        if (action != 654 && ApplicationController.getInstance().getAccountManager().isAnonymous()) {
            activity.showLogin();
            return;
        }
        // 655 with a Movie sends a LIKE feed action, 656 with a Movie adds it to watch later, 192
        // passes any object to ItemActionHelper, and other values do nothing. Only success shows a
        // message.
        switch (action) {
            case 655:
                if (object instanceof Movie) {
                    Movie movie = (Movie) object;
                    FeedModelOnMedia mFeed = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
                    FeedActionRequest mRequest = new FeedActionRequest(application);
                    mRequest.sendFeedAction(mFeed.getFeedContent().getUrl(), "", mFeed.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", mFeed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                        @Override
                        public void onVideosLoaded(String s, String s2) {
                            // Activity is checked again when the response arrives, since the
                            // request completes later.
                            if (activity != null) {
                                activity.showMessage(R.string.add_favorite_success);
                            }
                        }

                        @Override
                        public void onLoadFailed(String s2) {}

                        @Override
                        public void onLoadFinished() {}
                    });
                }
                break;
            case 656:
                if (object instanceof Movie) {
                    Movie movie = (Movie) object;
                    AddLaterRequest addLaterRequest = new AddLaterRequest();
                    addLaterRequest.addToWatchLater(movie, new ApiCallback2<String>() {
                        @Override
                        public void onVideosLoaded(String s, String s2) {
                            if (activity != null) {
                                activity.showMessage(R.string.add_later_success);
                            }
                        }

                        @Override
                        public void onLoadFailed(String s2) {
                        }

                        @Override
                        public void onLoadFinished() {

                        }
                    });
                }
                break;
            case 192:
                ItemActionHelper.performAction(activity, object);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoDownloaded(Video video) {

    }

    @Override
    public void onItemSelected(Object object, int position) {

    }

    @Override
    public void onVideoShared(Video video) {

    }

    /**
     * The user's own channel keeps every video as is, nulls included; other channels keep only
     * non-null videos with a film group. For example, 21 raw videos with 3 lacking a film group
     * give 18 rows, while hasMore stays true.
     */
    private ArrayList<Video> filterVideos(ArrayList<Video> videos) {
        ArrayList<Video> result = new ArrayList<>();
        if (channel == null) {
            return result;
        }
        if (channel.isMyChannel()) {
            result.addAll(videos);
        } else {
            for (Video v : videos) {
                if (v == null) {
                    continue;
                }
                if (v.getFilmGroup() == null) {
                    continue;
                }
                result.add(v);
            }
        }
        return result;
    }

    private void requestPage() {
        // Each guard returns before setting loadingInProgress, so a skipped request leaves no flag
        // to clear.
        if (loadingInProgress) {
            return;
        }
        if (channel == null) {
            return;
        }
        if (channelApi == null) {
            return;
        }
        loadingInProgress = true;
        // Asks for 21 videos from pageOffset; results and completion come back through this
        // fragment's ApiCallback2 methods.
        channelApi.loadVideos(channel.getId(), pageOffset, 21, pageToken, this);
    }

    private void reload() {
        // Resets paging so onVideosLoaded clears items; a request already in flight makes
        // requestPage drop this one.
        pageOffset = 0;
        pageToken = "";
        requestPage();
    }

    private void loadNextPage() {
        // Advances one page at a time, 0 to 21 to 42; loadMoreIfNeeded calls this only when no
        // request is in flight.
        pageOffset = pageOffset + 21;
        requestPage();
    }

    private void showEmptyText() {
        // Each show and hide helper returns quietly once the views are unbound.
        if (emptyText == null) {
            return;
        }
        emptyText.setVisibility(View.VISIBLE);
    }

    private void hideEmptyText() {
        if (emptyText == null) {
            return;
        }
        emptyText.setVisibility(View.GONE);
    }

    private void showRetryViews() {
        // The retry button and second retry text toggle together; emptyRetryText1 is not changed
        // here.
        if (emptyRetryButton == null || emptyRetryText2 == null) {
            return;
        }
        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    private void hideRetryViews() {
        if (emptyRetryButton == null || emptyRetryText2 == null) {
            return;
        }
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    private void showFrameEmpty() {
        if (frameEmpty == null) {
            return;
        }
        frameEmpty.setVisibility(View.VISIBLE);
    }

    private void hideFrameEmpty() {
        if (frameEmpty == null) {
            return;
        }
        frameEmpty.setVisibility(View.GONE);
    }
}
