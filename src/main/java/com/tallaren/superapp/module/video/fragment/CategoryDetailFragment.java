/*
 * Shows a paged vertical list of suggested videos for one category tab, which can be topped by a
 * row of hot channels, all fetched through the video API. onActivityCreated, lazy-load visibility,
 * pull-to-refresh, the retry button and network recovery all call loadData and then loadChannel.
 * The video callback rebuilds or extends the shared data list, and the channel callback inserts or
 * replaces a type 2 row in that same list. Both success paths notify the adapter and move the
 * loading view between its states. isLoading and isLoadingChannel stop requests from overlapping,
 * and canLoadMore gates the scroll-driven next page.
 */
package com.tallaren.superapp.module.video.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.video.adapter.VideoPagerAdapter;
import com.tallaren.superapp.module.video.listener.TabVideoListener;
import com.tallaren.superapp.module.video.model.TabModel;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Acts as the listener for refresh, adapter clicks, load-more and option menus. It is registered
 * for connectivity changes in onActivityCreated and unregistered in onDestroyView.
 */
public class CategoryDetailFragment extends BaseHomeFragment implements OnInternetChangedListener, SwipeRefreshLayout.OnRefreshListener, TabVideoListener.OnAdapterClick, BaseAdapter.OnLoadMoreListener, OnClickMoreItemListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LoadingView loadingView;

    private ListenerUtils mListenerUtils;
    private TabModel tabInfo;
    /**
     * Passed to getSuggestVideo so the request knows it came from pull-to-refresh; cleared again
     * in the video onComplete.
     */
    private boolean onRefresh = false;
    /**
     * trạng thái đang lấy dữ liệu
     */
    private boolean isLoading, canLoadMore;
    /**
     * Blocks a second channel request while one is pending; cleared in the channel onComplete.
     */
    private boolean isLoadingChannel;
    private VideoPagerAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter in onCreateView, so the callbacks change it
     * in place and then call notifyDataSetChanged.
     */
    private ArrayList<VideoPagerModel> data;
    /**
     * Keeps the last channel row so a first-page video reload, which clears data, can put it back
     * at index 0.
     */
    private VideoPagerModel dataChannel;
    private VideoApi mVideoApi;

    /**
     * Page size for both requests; onLoadMore moves offset by this amount, giving offsets 0, 20,
     * 40 and so on.
     */
    private static final int LIMIT = 20;
    private int offset;
    private String lastId;
    /**
     * Each callback is built on first use and then reused for every later request.
     */
    private ApiCallbackV2 apiCallbackVideo = null;
    private ApiCallbackV2<ArrayList<Channel>> apiCallbackChannel = null;

    /**
     * Stores the tab under the key "DATA", which onCreateView reads back. loadData and loadChannel
     * dereference tabInfo without a check, so the fragment needs these arguments.
     */
    public static CategoryDetailFragment newInstance(TabModel tabInfo) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", tabInfo);
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_pager_content_v2;
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, AppResources.color.home_tab_video);
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    /**
     * Stops the swipe spinner once a video request has finished, and also when a refresh is
     * refused.
     */
    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    private void onClickVideo(Video object) {
        if (object != null && activity != null && app != null) {
            app.getApplicationComponent().providesUtils().openVideoDetail(activity, object);
        }
    }

    /**
     * Fetches the API after base setup has supplied app. The 300 ms delay on a main-looper Handler
     * runs the first load after the view is ready. The full-screen loader is used only while data
     * is still empty.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) mListenerUtils.addListener(this);
        mVideoApi = app.getApplicationComponent().providerVideoApi();
        new Handler().postDelayed(() -> {
            loadData(Utilities.isEmpty(data));
            loadChannel();
        }, 300);
    }

    /**
     * Runs before any load, because it sets tabInfo and the adapter that the callbacks notify.
     */
    @Override
    public void onCreateView() {
        Bundle args = getArguments();
        if (args != null) {
            tabInfo = (TabModel) args.getSerializable("DATA");
        }

        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData(true);
                loadChannel();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // Emptied rather than replaced when the view is recreated, so the adapter never sees stale
        // rows.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        adapter = new VideoPagerAdapter(activity);
        adapter.setItems(data);
        adapter.setListener(this);
        layoutManager = new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        BaseAdapter.setupVerticalRecyclerView(activity, recyclerView, layoutManager, adapter, true, 2);
        BaseAdapter.setRecyclerViewLoadMore(recyclerView, this);
    }

    /**
     * The channel callback only rewrites the channel row inside data. It leaves video rows alone,
     * and neither its onSuccess nor its onComplete touches the video paging state.
     */
    private void initChannelCallback() {
        if (apiCallbackChannel == null) {
            apiCallbackChannel = new ApiCallbackV2<ArrayList<Channel>>() {
                @Override
                public void onSuccess(String msg, ArrayList<Channel> list) throws JSONException {
                    int position = 0;
                    if (data == null) data = new ArrayList<>();
                    // insert after the leading title items, dropping any previous channel row
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 1) {
                            position = i + 1;
                        } else if (data.get(i).getType() == 2) {
                            data.remove(i);
                            break;
                        } else if (i >= 2) {
                            break;
                        }
                    }

                    // With an empty result the old row has already been removed above, so clearing
                    // dataChannel also keeps the next first-page video reload from restoring it.
                    if (Utilities.notEmpty(list)) {
                        dataChannel = new VideoPagerModel();
                        dataChannel.setType(2);
                        // An empty server message falls back to the localized trending title.
                        if (TextUtils.isEmpty(msg)) {
                            if (res != null)
                                dataChannel.setTitle(res.getString(AppResources.string.trending_channel));
                        } else {
                            dataChannel.setTitle(msg);
                        }
                        dataChannel.getList().addAll(list);
                        data.add(position, dataChannel);
                    } else {
                        dataChannel = null;
                    }
                    if (adapter != null) adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {

                }

                // Shows success only when rows exist. An empty or failed channel load leaves the
                // loading view to the video callback.
                @Override
                public void onComplete() {
                    isLoadingChannel = false;
                    isDataInitiated = true;

                    if (Utilities.notEmpty(data)) {
                        if (loadingView != null) loadingView.showLoadedSuccess();
                    }
                }
            };
        }

    }

    /**
     * The video callback owns the list's main content and its paging. offset tells it whether this
     * response is the first page.
     */
    private void initVideoCallback() {
        if (apiCallbackVideo == null) {
            apiCallbackVideo = new ApiCallbackV2<ArrayList<Object>>() {
                @Override
                public void onSuccess(String msg, final ArrayList<Object> list) throws JSONException {
                    if (recyclerView != null) recyclerView.stopScroll();
                    if (data == null) data = new ArrayList<>();
                    boolean hasFeature = false;

                    // On the first page, old rows are dropped and the saved channel row goes back
                    // in front before any videos.
                    if (offset == 0) {
                        data.clear();
                        if (dataChannel != null) {
                            hasFeature = true;
                            data.add(0, dataChannel);
                        }
                    }

                    // A type 5 header carrying the tab title is added only on a first page that
                    // has a channel row, which separates that row from the videos.
                    if (Utilities.notEmpty(list)) {
                        if (hasFeature) {
                            VideoPagerModel featureItem = new VideoPagerModel();
                            featureItem.setType(5);
                            featureItem.setTitle(tabInfo.getTitle());
                            data.add(featureItem);
                        }

                        VideoPagerModel item;
                        // Each non-null entry is wrapped as a type 6 row; null entries are
                        // skipped.
                        for (Object obj : list) {
                            if (obj == null) continue;
                            item = new VideoPagerModel();
                            item.setType(6);
                            item.setObject(obj);
                            data.add(item);
                        }

                        // 20 items sets true and 12 sets false. An empty list keeps the false set
                        // in loadData, which ends paging.
                        canLoadMore = list.size() >= LIMIT;
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // The empty view appears only when neither a channel row nor any video row
                    // exists.
                    if (Utilities.isEmpty(data)) {
                        if (loadingView != null) loadingView.showLoadedEmpty();
                    } else {
                        if (loadingView != null) loadingView.showLoadedSuccess();
                    }
                }

                @Override
                public void onError(String message) {
                    // A failed first page keeps only the channel row. A failed later page leaves
                    // the existing rows unchanged.
                    if (offset == 0){
                        if (data == null) data = new ArrayList<>();
                        data.clear();
                        if (dataChannel != null) data.add(0, dataChannel);
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                    // The error view (with its retry button) appears only when there is nothing at
                    // all to show.
                    if (Utilities.isEmpty(data)) {
                        if (loadingView != null) loadingView.showLoadedError();
                    } else {
                        if (loadingView != null) loadingView.showLoadedSuccess();
                    }
                }

                // Clears the flags so the next refresh, retry or load-more can send a new request,
                // and hides the swipe spinner.
                @Override
                public void onComplete() {
                    onRefresh = false;
                    isLoading = false;
                    isDataInitiated = true;
                    hideRefresh();
                }
            };
        }
    }

    /**
     * Always asks for the first LIMIT channels. It returns early when the tab does not want
     * channels, a request is pending, or the API is not yet set.
     */
    private void loadChannel() {
        if (!tabInfo.isLoadChannel()) return;
        if (isLoadingChannel) return;
        if (mVideoApi == null) return;
        isLoadingChannel = true;
        initChannelCallback();
        mVideoApi.getHotChannel(false, tabInfo.getId(), 0, LIMIT, apiCallbackChannel);
    }

    /**
     * When isLoadMinimize is true it shows the full-screen loader and restarts at offset 0. When
     * false it keeps the current offset, as onLoadMore needs. A request is sent only for tabs of
     * type 1.
     */
    private void loadData(boolean isLoadMinimize) {
        if (isLoading) return;
        if (mVideoApi == null) return;

        isLoading = true;
        canLoadMore = false;
        if (isLoadMinimize) {
            if (loadingView != null) loadingView.showLoading();
            offset = 0;
            lastId = "";
        }

        initVideoCallback();

        if (tabInfo.getType() == 1) {
            mVideoApi.getSuggestVideo(tabInfo.getId(), offset, LIMIT, onRefresh, apiCallbackVideo);
        }
    }

    /**
     * canLazyLoad comes from the base class. When it allows loading, this visibility change
     * triggers the same load pair as onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
            loadChannel();
        }
    }

    /**
     * A refresh during a pending load just drops the spinner. Otherwise offset is reset to 0, so
     * even with rows present (isLoadMinimize false) the first page is reloaded without the
     * full-screen loader.
     */
    @Override
    public void onRefresh() {
        if (isLoading) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        } else {
            onRefresh = true;
            offset = 0;
            lastId = "";
            loadData(Utilities.isEmpty(data));
            loadChannel();
        }
    }

    /**
     * Reloads only when a connection is now present and lazy loading is allowed.
     */
    @Override
    public void onInternetChanged() {
        Log.i(TAG, "onInternetChanged");
        if (!NetworkHelper.isConnectInternet(activity)) return;
        if (canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
            loadChannel();
        }
    }

    /**
     * Matches the addListener in onActivityCreated so the listener list does not keep this
     * fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        if (mListenerUtils != null) mListenerUtils.removerListener(this);
        super.onDestroyView();
    }

    /**
     * offset is advanced before loadData(false), which keeps it, so the request asks for the next
     * page.
     */
    @Override
    public void onLoadMore() {
        if (canLoadMore && !isLoading) {
            offset += LIMIT;
            Log.i(TAG, "onLoadMore loadData ...");
            loadData(false);
        }
    }

    @Override
    public void onClickTitleBox(VideoPagerModel item, int position) {
    }

    /**
     * Opens the channel screen only when the tapped object is a Channel.
     */
    @Override
    public void onClickChannelItem(Object object, int position) {
        if (object instanceof Channel) {
            app.getApplicationComponent().providesUtils().openChannelInfo(activity, (Channel) object);
        }
    }

    /**
     * Accepts either a wrapped row or a bare Video and opens that video's channel if it has one.
     */
    @Override
    public void onClickChannelVideoItem(Object object, int position) {
        if (object instanceof VideoPagerModel) {
            VideoPagerModel item = (VideoPagerModel) object;
            if (item.getObject() instanceof Video) {
                Video video = (Video) item.getObject();
                Channel channel = video.getChannel();
                if (channel != null)
                    app.getApplicationComponent().providesUtils().openChannelInfo(activity, channel);
            }
        } else if (object instanceof Video) {
            Video video = (Video) object;
            Channel channel = video.getChannel();
            if (channel != null)
                app.getApplicationComponent().providesUtils().openChannelInfo(activity, channel);
        }
    }

    /**
     * The option dialog reports the chosen action back to onClickMoreItem.
     */
    @Override
    public void onClickMoreChannelItem(Object object, int position) {
        if (object instanceof Channel) {
            DialogUtils.showOptionChannelItem(activity, object, this);
        }
    }

    /**
     * Unwraps a VideoPagerModel row the same way; onClickVideo also needs activity and app.
     */
    @Override
    public void onClickVideoItem(Object object, int position) {
        if (object instanceof VideoPagerModel) {
            VideoPagerModel item = (VideoPagerModel) object;
            if (item.getObject() instanceof Video) {
                Video video = (Video) item.getObject();
                onClickVideo(video);
            }
        } else if (object instanceof Video) {
            Video video = (Video) object;
            onClickVideo(video);
        }
    }

    /**
     * Shows the video option menu for a wrapped or bare Video, with this fragment as the listener
     * for the chosen action.
     */
    @Override
    public void onClickMoreVideoItem(Object object, int position) {
        if (object instanceof VideoPagerModel) {
            VideoPagerModel item = (VideoPagerModel) object;
            if (item.getObject() instanceof Video) {
                Video video = (Video) item.getObject();
                DialogUtils.showOptionVideoItem(activity, video, this);
            }
        } else if (object instanceof Video) {
            Video video = (Video) object;
            DialogUtils.showOptionVideoItem(activity, video, this);
        }
    }


    /**
     * Here pos is the menu action code named in each case, not a list position. Codes not listed
     * do nothing.
     */
    @Override
    public void onClickMoreItem(Object item, int pos) {
        if (activity == null || activity.isFinishing() || item == null) return;
        switch (pos) {
            case 656: // watch later
                if (item instanceof Video) {
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).watchLaterVideoFromMenu((Video) item);
                    activity.showToast(AppResources.string.add_later_success);
                }
                break;
            case 655: // like
                if (item instanceof Video) {
                    FeedModelOnMedia feed = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                    // Logs a like action for the video converted to a feed model. A toast appears
                    // on success; errors and completion are ignored.
                    new WSOnMedia(app).logActionApp(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", feed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                        @Override
                        public void onSuccess(String msisdn, String result) throws JSONException {
                            if (activity != null) {
                                activity.showToast(AppResources.string.add_favorite_success);
                            }
                        }

                        @Override
                        public void onError(String s) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                break;
            case 192: // share
                // Unlike the other actions, sharing accepts any non-null item, not only a Video.
                ShareUtils.openShareMenu(activity, item);
                break;
            case 670: // save for offline
                if (item instanceof Video) {
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).saveVideoFromMenu((Video) item);
                    activity.showToast(AppResources.string.videoSavedToLibrary);
                }
                break;
        }
    }

}
