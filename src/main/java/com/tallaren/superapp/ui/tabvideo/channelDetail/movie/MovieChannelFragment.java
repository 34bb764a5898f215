/*
 * Shows a channel's videos in a two-column grid with swipe-to-refresh and paged loading. Views are
 * bound in onViewBound, then initView builds the adapter and posts refreshTask, which asks the
 * VideoLoader from the application's video manager for a page; answers come back through
 * onVideosLoaded, onError and onComplete. The items list holds a -2 header, the loaded videos and
 * a trailing loadMoreMarker or -1 footer, while offset, cursor, loading and hasMore decide whether
 * another request may start. Adapter actions arrive in onItemAction, onItemShare and onDeleteItem.
 */
package com.tallaren.superapp.ui.tabvideo.channelDetail.movie;

import ac.ChannelPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.restful.VideoActionApi;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.tabvideo.fragment.BaseViewStubFragment;

import dm.ListUtils;
import dm.ShareHelper;

import java.util.ArrayList;

import le.ConnectionListener;
import le.NetworkListener;

import ml.ChannelListener;
import ml.ItemListener;
import ml.VideoListener;

import pd.NetworkUtils;

import qb.WatchLaterApi;

import qe.Movie;

import rb.ResultCallback;

import wb.VideoLoader;

import yb.ChannelNavigator;

import bl.PagingHelper;

import gl.VideoAdapter;

public class MovieChannelFragment extends BaseViewStubFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        ResultCallback<ArrayList<Video>>, ItemListener, VideoListener, ChannelListener, NetworkListener, ConnectionListener {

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
    private VideoAdapter adapter;
    /**
     * Backing list handed to the adapter; created on the first response and cleared whenever a
     * response arrives with offset 0.
     */
    private ArrayList<Object> items;

    /**
     * Paging state: offset advances by the page size of 21, cursor carries the value returned with
     * the previous page, loading blocks overlapping requests, hasMore allows the next page, and
     * loaded turns false after an error so onNetworkRestored can reload.
     */
    private int offset = 0;
    private String cursor = "";
    private boolean loading = false;
    private boolean hasMore = false;
    private boolean loaded = true;
    /**
     * Plain Object created in onCreate; identity equality lets items.remove find exactly this
     * entry and never a video.
     */
    private Object loadMoreMarker;
    private PagingHelper.LoadMoreListener loadMoreListener = () -> tryLoadMore();
    /**
     * The grid has two columns: a Video fills one cell, and every other entry (the -2 header, the
     * -1 footer, loadMoreMarker) spans the full width of 2.
     */
    private GridLayoutManager.SpanSizeLookup spanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int pos) {
            Object item = items.get(pos);
            if (item instanceof Video) {
                return 1;
            } else if (ListUtils.isEqual(item, -2)) {
                return 2;
            }
            ListUtils.isEqual(item, -1);
            return 2;
        }
    };
    private Channel channel;
    private ChannelPresenter presenter;

    private VideoLoader videoLoader;

    private void hideEmptyFrame() {
        if (frameEmpty == null) {
            return;
        }
        frameEmpty.setVisibility(View.GONE);
    }

    private void hideEmptyText() {
        if (emptyText == null) {
            return;
        }
        emptyText.setVisibility(View.GONE);
    }

    private void hideEmptyRetry() {
        if (emptyRetryButton == null || emptyRetryText2 == null) {
            return;
        }
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    /**
     * Skips while a request is in flight or after a short last page, so offset only advances when
     * a next page is wanted.
     */
    private void tryLoadMore() {
        if (loading) {
            return;
        }

        if (!hasMore) {
            return;
        }

        loadNextPage();
    }

    /**
     * Single entry point for video requests: loading is set before the call and cleared only in
     * onComplete, so a second call in between is ignored. Also returns quietly when no channel
     * came in the arguments.
     */
    private void requestVideos() {

        if (loading) {
            return;
        }

        if (channel == null || videoLoader == null) {
            return;
        }

        loading = true;

        // Requests 21 items starting at offset, with the cursor from the previous response; this
        // fragment receives the result as the ResultCallback.
        videoLoader.loadChannelVideos(channel.getId(), offset, 21, cursor, this);
    }

    private void loadNextPage() {

        // Offset moves before the request, e.g. from 21 to 42 for the third page.
        offset += 21;
        requestVideos();
    }

    /**
     * The channel travels as a Serializable argument under the key that onCreate reads back.
     */
    public static MovieChannelFragment newInstance(Channel channel) {

        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        MovieChannelFragment fragment = new MovieChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posted by initView on refreshLayout; shows the spinner and starts a request with the current
     * offset and cursor.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshLayout.setRefreshing(true);
            requestVideos();
        }
    };

    /**
     * Own channel: every returned video is kept. Other channels: null entries are dropped and only
     * videos with a film group remain. With no channel the result is empty, so nothing is added to
     * the list.
     */
    private ArrayList<Video> filterVideos(ArrayList<Video> videos) {

        ArrayList<Video> berufen = new ArrayList<>();

        if (channel == null) {
            return berufen;
        }

        if (channel.isMyChannel()) {
            berufen.addAll(videos);
        } else {
            for (Video v : videos
            ) {
                if (v == null) {
                    continue;
                }
                if (v.getFilmGroup() != null)
                    berufen.add(v);
            }
        }

        return berufen;
    }

    /**
     * Pull-to-refresh restarts paging: offset 0 makes onVideosLoaded clear items, and cursor goes
     * back to its initial empty value.
     */
    private void refreshVideos() {

        offset = 0;
        cursor = "";
        requestVideos();
    }

    private void showEmptyFrame() {
        if (frameEmpty == null)
            return;

        frameEmpty.setVisibility(View.VISIBLE);

    }

    private void showEmptyText() {

        if (emptyText == null)
            return;

        emptyText.setVisibility(View.VISIBLE);
    }

    private void showEmptyRetry() {

        if (emptyRetryButton == null || emptyRetryText2 == null)
            return;

        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    /**
     * Also rerun on retry and on network restore: it builds a fresh adapter, and removes any
     * pending refreshTask before posting it so only one refresh is queued.
     */
    private void initView() {
        hideEmptyFrame();
        adapter = new VideoAdapter(activity);
        adapter.setListener(this);
        adapter.setLoadMoreListener(loadMoreListener);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(spanLookup);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        refreshLayout.removeCallbacks(refreshTask);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.post(refreshTask);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_channel_video;
    }

    @Override
    protected void onViewBound(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onItemAction(Object o, int action) {
        if (activity == null || activity.isFinishing() || o == null) {
            return;
        }

        // Every action except 654 needs a signed-in account; anonymous users get the login dialog
        // and nothing else runs.
        if (action != 654 && ApplicationController.getInstance().getAccountManager().isAnonymous()) {
            activity.showLoginDialog();
            return;
        }

        switch (action) {
            case 655: {
                if (o instanceof Movie) {
                    // The Movie is converted to a feed model so its URL, content and row id can be
                    // sent with the LIKE log; success shows a toast if the activity is still set.
                    FeedModelOnMedia temp = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) o);
                    new VideoActionApi(application).logAppAction(temp.getFeedContent().getUrl(), "",
                            temp.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE
                            , "", temp.getBase64RowId(), ""
                            , FeedModelOnMedia.ActionFrom.ringmevideo, new ResultCallback<String>() {
                                @Override
                                public void onVideosLoaded(String s, String nextCursor) {
                                    if (activity != null)
                                        activity.showToast(R.string.add_favorite_success);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(String errorCode) {

                                }
                            });

                }
                break;
            }

            case 192: {
                ChannelNavigator.openChannel(activity, o);
                break;
            }
            case 656: {
                if (o instanceof Movie) {
                    WatchLaterApi watchLaterApi = new WatchLaterApi();
                    // Adds the movie to watch later; only success is reported, with a toast.
                    watchLaterApi.addWatchLater((Movie) o, new ResultCallback<String>() {
                        @Override
                        public void onVideosLoaded(String s, String nextCursor) {
                            if (activity != null)
                                activity.showToast(R.string.add_later_success);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String errorCode) {

                        }
                    });

                }
                break;
            }
        }
    }

    @Override
    public void onItemSelected(Object o, int adapterPosition) {

    }

    @Override
    public void onChannelUpdated(Channel channel) {

    }

    @Override
    public void onVideoSelected(Video video) {

    }

    @Override
    public void onVideosLoaded(String nextCursor, ArrayList<Video> berufen) {

        // Returns if the view was destroyed before the answer arrived, leaving cursor and list
        // unchanged.
        if (recyclerView == null || adapter == null) {
            return;
        }

        loaded = true;

        cursor = nextCursor;

        ArrayList<Video> filtered = filterVideos(berufen);

        if (items == null) {
            items = new ArrayList<>();
        }

        if (offset == 0) {
            items.clear();
        }

        // -2 is the first row of the list, -1 closes it when there are no more pages
        if (ListUtils.isEmpty(items)) {
            items.add(-2);
        }

        // Based on the unfiltered size, so a full page of 21 allows another request even when
        // filtering kept fewer or none.
        hasMore = berufen.size() >= 21;


        // Removing the marker before appending keeps it as the last entry; if it is absent this
        // does nothing.
        items.remove(loadMoreMarker);

        if (ListUtils.isNotEmpty(filtered)) {
            for (Video item : filtered
            ) {
                // Skips videos already listed, so overlapping pages do not show duplicates.
                if (items.contains(item)) {
                    continue;
                }

                items.add(item);
            }
        }

        if (hasMore) {
            items.add(loadMoreMarker);
        } else {
            items.add(-1);
        }

        recyclerView.B1();
        adapter.setItems(items);

        if (!ListUtils.isNotEmpty(items)) {
            onError("");
        } else {
            hideEmptyFrame();
        }
    }

    @Override
    public void onVideoDeleted(Video video) {

    }

    @Override
    public void onVideoFavorited(Video video) {

    }

    @Override
    public void onItemShare(Object video, int action) {
        if (video instanceof Video) {
            Movie movie = Video.video2Movie((Video) video);
            ShareHelper.shareMovie(activity, movie, this);
        }
    }

    @Override
    public void onChannelDeleted(Channel channel) {

    }

    /**
     * Clears loading so requestVideos can run again even when the view is gone; only the spinner
     * update needs the view.
     */
    @Override
    public void onComplete() {
        loading = false;
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoreMarker = new Object();
        Bundle arguments = getArguments();
        channel = (Channel) (arguments != null ? arguments.getSerializable("channel") : null);
        presenter = application.getVideoManager().getChannelPresenter();
        videoLoader = application.getVideoManager().getVideoLoader();
        presenter.addListener(this);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.removeListener(this);
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        initView();
    }

    @Override
    public void onError(String errorCode) {
        loaded = false;
        if (ListUtils.isNotEmpty(items)) {
            return;
        }
        showEmptyFrame();
        if (!NetworkUtils.isConnected(activity)) {
            showEmptyRetry();
            hideEmptyText();
        } else {
            showEmptyText();
            hideEmptyRetry();
        }
    }

    @Override
    public void onRefresh() {
        refreshVideos();
    }

    @Override
    public void onDeleteItem(Object item, int itemType) {
        if (item instanceof Video) {
            Video video = (Video) item;
            ApplicationController.getInstance().getVideoManager().getVideoHelper().handleVideo(activity, video);
        }
    }

    @Override
    public void onVideoRemoved(Video video) {

    }

    @Override
    public void onNetworkRestored() {
        if (NetworkUtils.isConnected(activity) && !loaded && !ListUtils.isNotEmpty(items)) {
            loaded = true;
            initView();
        }
    }

    @Override
    public void onChannelSubscribed(Channel channel) {

    }
}
