/*
 * Shows a swipe-to-refresh, load-more list of videos, either for the "hot" tab or for one category
 * chosen by the fragment arguments. loadData is the single entry for fetching. It refuses to run
 * while a request is in flight, resets paging on a full reload, and then calls loadVideoHome (plus
 * callApiShort on the first page) or loadVideoByCategory. Those callbacks append VideoPagerModel
 * rows to the shared data list, clear isLoadingVideo, stop the refresh spinner and switch
 * loadingView between loading, empty, error and success. Adapter clicks open video details or
 * channel info, or show an option dialog whose choice comes back through onClickMoreItem.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.module.video.adapter.VideoPagerAdapter;
import com.tallaren.superapp.module.video.listener.TabVideoListener;
import com.tallaren.superapp.module.video.model.TabModel;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.newui.restful.response.HomeVideoTrendingResponse;
import com.tallaren.superapp.newui2023.videoshort.adapter.ItemHomeShortVideoAdapter;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import retrofit2.Response;

public class RVideoPagerFragment extends BaseHomeFragment implements OnInternetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, BaseAdapter.OnLoadMoreListener, TabVideoListener.OnAdapterClick, OnClickMoreItemListener {
    LoadingView loadingView;
    /**
     * isLoadingVideo is set by loadData and cleared only inside request callbacks, so it blocks
     * overlapping requests. canLoadMore is cleared when a load starts and set again only when a
     * page returns at least one video.
     */
    boolean canLoadMore, isLoadingVideo;
    VideoPagerAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    CustomLinearLayoutManager layoutManager;
    /**
     * Passed to adapter.setItems; every loader mutates this list and then calls
     * notifyDataSetChanged, so rows must only be changed on the callback path that notifies
     * afterwards.
     */
    private ArrayList<VideoPagerModel> data;
    private ArrayList<VideoMainHome> dataShort;
    private ItemHomeShortVideoAdapter adapterShort;

    private ListenerUtils mListenerUtils;
    /**
     * Page index sent to the hot and category requests; 0 means the first page and triggers
     * clearing of data and adding the header rows.
     */
    int offset;
    private int position = -1;
    private String categoryId = "";
    private String category = "";
    /**
     * True only when the "TYPE" argument equals "hot"; it chooses the hot path in loadData and
     * gates the short-video header in callApiShort.
     */
    private boolean isTabHot = false;

    private boolean isLoadMoreShort;
    /**
     * Incremented before each loadMoreVideo request, so after loadData resets it to 0 the first
     * such request asks for page 1.
     */
    int page = 0;
    int pageShort = 0;
    private boolean isAbleToloadMore;
    /**
     * Id of the last row after a successful category load, sent with the next category request;
     * reset to "" whenever paging restarts.
     */
    String lastId;



    /**
     * Called from every loader callback, success or error, so the pull-to-refresh spinner stops
     * however the request ends; the null check covers callbacks arriving when the view was never
     * bound.
     */
    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Reaches the SwipeRefreshLayout private field mCircleView through reflection and makes its
     * image fully transparent; if the field is missing or inaccessible, the exception is printed
     * and the spinner is left as it was.
     */
    private void hideSwipeLoadingProgress() {
        try {
            Field circleLoadingView = null;
            if (swipeRefreshLayout != null) {
                circleLoadingView = swipeRefreshLayout.getClass().getDeclaredField("mCircleView");
            }
            if (circleLoadingView != null) {
                circleLoadingView.setAccessible(true);
            }
            ImageView img = null;
            if (circleLoadingView != null) {
                img = (ImageView) circleLoadingView.get(swipeRefreshLayout);
            }
            if (img != null) {
                img.setAlpha(0.0f);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the argument bundle whose keys onCreateView reads back; passing "hot" as typeTab
     * selects the hot-tab loading path.
     */
    public static Bundle arguments(int position, String categoryId, String typeTab, String category) {
        return new Bundler().putInt("position", position).putString("categoryId", categoryId).putString("TYPE", typeTab).putString("Content_Name", category).get();
    }


    @Override
    public int getResIdView() {
        return R.layout.fragment_pager_content_v2;
    }



    @Override
    public int getColor() {
        // Resolved against activity, so it can only be called once the fragment is attached;
        // onCreateView uses it for the refresh spinner colours.
        return ContextCompat.getColor(activity, R.color.v5_main_color);
    }

    @Override
    public void onCreateView() {
        // Views come from viewParent, which the base class inflates from getResIdView.
        swipeRefreshLayout = viewParent.findViewById(R.id.swipe_refresh_layout);
        recyclerView = viewParent.findViewById(R.id.recycler_view);
        loadingView = viewParent.findViewById(R.id.loading_view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, categoryId and category keep "" and the fragment behaves as a
            // non-hot category tab.
            categoryId = bundle.getString("categoryId");
            position = bundle.getInt("position");
            isTabHot = "hot".equals(bundle.getString("TYPE"));
            category = bundle.getString("Content_Name");
        }
        // Retry after an error always restarts from the first page with the loading screen shown.
        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData(true);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list instance is reused across view recreation and emptied, so rows from an earlier
        // view do not reappear before the new load.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        adapter = new VideoPagerAdapter(activity);
        adapter.setItems(data);
        adapter.setListener(this);
        layoutManager = new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        BaseAdapter.setupVerticalRecycler(activity, recyclerView, layoutManager, adapter,
                R.drawable.divider_default);
        // Scrolling near the end calls onLoadMore, which only proceeds when canLoadMore is set and
        // no request is running.
        BaseAdapter.setRecyclerViewLoadMore(recyclerView, this);
    }


    @Override
    public void onInternetChanged() {
        Log.i(TAG, "onInternetChanged");
        // On reconnect the fragment reloads only if canLazyLoad allows it; the loading screen is
        // shown only when there is nothing on screen yet.
        if (NetworkHelper.isConnectInternet(activity) && canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public TabLayout getTabLayout() {
        // No tab strip belongs to this fragment, so the base class gets null.
        return null;
    }

    private void loadMoreVideo() {
        // The page is advanced before the request, so a failed request still moves the counter on.
        page++;
        new RRetrofitClientInstance().getLoadMoreVideo(page, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                try {
                    // A null response or body returns early but still clears isLoadingVideo.
                    // onError leaves every flag untouched.
                    isDataInitiated = true;
                    isLoadingVideo = false;
                    if (response == null || response.body() == null) {
                        return;
                    }
                    ArrayList<Video> listVideo = new ArrayList<>();
                    for (Video video : response.body().getData()) {
                        VideoPagerModel pagerModel = new VideoPagerModel();
                        // Rows added here carry the category id and no type, unlike the type 6
                        // rows added by the other loaders.
                        pagerModel.setId(categoryId);
                        pagerModel.setObject(video);
                        data.add(pagerModel);
                    }

                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void callApiShort() {
        HomeApi homeApi = new HomeApi();
        // Always asks for the first page (0) of short videos, in parallel with loadVideoHome.
        homeApi.getHomeListShortVideo(0, new HttpCallBack() {

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Log.d(TAG, "onFailure: "+errorMessage);
            }

            @Override
            public void onSuccess(String response) {

                // Rows are added only on the hot tab and only when the list is non-empty. A
                // failure just logs and leaves data as it is.
                HomeVideoTrendingResponse data1 = new Gson().fromJson(response, HomeVideoTrendingResponse.class);
                if(data1 != null && data1.getVideoArrayList().size() >0 && isTabHot){
                    VideoPagerModel modelShortView = new VideoPagerModel();
                    modelShortView.setId("11111");
                    modelShortView.setTitle(getString(R.string.channel_tab_video_short));
                    modelShortView.setType(5);
                    // Inserting at indexes 0 and 1 keeps the short-video block above the hot rows
                    // whichever response arrives first. For example, if the hot response already
                    // added its title plus 10 videos (11 rows), these two inserts make 13 rows
                    // with the short block first.
                    data.add(0, modelShortView);

                    VideoPagerModel modelShort = new VideoPagerModel();
                    modelShort.setId("11112");
                    modelShort.setType(7);
                    // The whole short-video list goes into a single type 7 row instead of one row
                    // per video.
                    modelShort.getList().addAll(data1.getVideoArrayList());
                    data.add(1, modelShort);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadVideoHome() {
        // Uses the current offset as the page; the flags are cleared before the body check so that
        // an empty response still ends the load.
        new RRetrofitClientInstance().getVideoHot(offset, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                try {
                    isDataInitiated = true;
                    isLoadingVideo = false;
                    hideRefresh();
                    if (response == null || response.body() == null) {
                        return;
                    }
                    // Only the first page with results gets the hot title row; later pages just
                    // append videos, so the title appears once.
                    if (response.body().getData().size() > 0 && offset == 0) {
                        VideoPagerModel modelTitle = new VideoPagerModel();
                        modelTitle.setId("11113");
                        modelTitle.setType(5);
                        modelTitle.setTitle(getString(R.string.box_hot_video));
                        data.add(modelTitle);
                    }

                    for (Video video : response.body().getData()) {
                        VideoPagerModel pagerModel = new VideoPagerModel();
                        // Hot rows use the video's own id, whereas category rows use the category
                        // id.
                        pagerModel.setId(video.getId());
                        pagerModel.setType(6);
                        pagerModel.setObject(video);
                        data.add(pagerModel);
                    }
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }

                    // An empty page stops further onLoadMore requests until the next full
                    // loadData.
                    canLoadMore = response.body().getData().size() > 0;
                    // With a non-empty page this always reaches showLoadedSuccess. The empty
                    // screen appears only when the first page returned nothing and no short rows
                    // were inserted.
                    if (Utilities.isEmpty(data)) {
                        if (loadingView != null) {
                            loadingView.showLoadedEmpty();
                        }
                    } else {
                        if (loadingView != null) {
                            loadingView.showLoadedSuccess();
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Rows already shown are kept on failure; the error screen appears only when
                // nothing is displayed, otherwise the list stays visible.
                isDataInitiated = true;
                isLoadingVideo = false;
                hideRefresh();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (Utilities.isEmpty(data)) {
                    if (loadingView != null) {
                        loadingView.showLoadedError();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.showLoadedSuccess();
                    }
                }
            }
        });
    }


    private void onClickVideo(Video video) {
        // The category id is stamped onto the video before the detail screen opens, and the
        // tracking call records the current time together with the category name.
        if (video != null && activity != null && app != null) {
            video.setCategoryId(categoryId);
            ApplicationController.self().trackingVideo(String.valueOf(System.currentTimeMillis()), category);
            app.getApplicationComponent().providesUtils().openVideoDetail(activity, video);
        }
    }

    private void loadData(boolean showLoading) {
        try {
            // A second trigger while a request is running is dropped rather than queued, so the
            // caller's intent (such as a refresh) can be lost.
            if (isLoadingVideo) {
                return;
            }
            isLoadingVideo = true;
            // Cleared so scroll events cannot request the next page while this load is running.
            canLoadMore = false;
            // A full reload shows the loading view and restarts paging at offset 0 with an empty
            // lastId. A load-more passes false and keeps both.
            if (showLoading) {
                if (loadingView != null) {
                    loadingView.showLoading();
                }
                offset = 0;
                lastId = "";
            }
            if (isTabHot) {
                // The hot path resets its page counters on every call. At offset 0 it empties the
                // list and starts the short-video request alongside the hot request. For example,
                // after onLoadMore sets offset to 1, only loadVideoHome runs and existing rows
                // stay.
                page = 0;
                pageShort = 0;
                isAbleToloadMore = true;
                isLoadMoreShort = true;
                if (offset == 0) {
                    data.clear();
                    callApiShort();
                }
                loadVideoHome();
            } else {
                // Non-hot tabs page by offset and lastId, and that request clears data itself when
                // offset is 0.
                loadVideoByCategory(categoryId,offset);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * offset is captured as final so the callback clears data only for the request that asked for
     * the first page, even if the field changes meanwhile.
     */
    private void loadVideoByCategory(String categoryId, final int offset) {
        new RRetrofitClientInstance().getVideoByCategory(categoryId, offset, lastId, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                try {
                    isDataInitiated = true;
                    isLoadingVideo = false;
                    hideRefresh();
                    // Old rows stay visible until the fresh first page arrives, and are cleared
                    // even if the body is missing.
                    if (offset == 0) {
                        data.clear();
                    }
                    if (response != null && response.body() != null) {

                        for (Video video : response.body().getData()) {
                            VideoPagerModel pagerModel = new VideoPagerModel();
                            pagerModel.setId(categoryId);
                            pagerModel.setType(6);
                            pagerModel.setObject(video);
                            data.add(pagerModel);
                        }
                        // Left unchanged when the body is missing, so load-more stays off after
                        // such a response because loadData cleared it.
                        canLoadMore = response.body().getData().size() > 0;
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (Utilities.isEmpty(data)) {
                        if (loadingView != null) {
                            loadingView.showLoadedEmpty();
                        }
                    } else {
                        if (loadingView != null) {
                            loadingView.showLoadedSuccess();
                        }
                        // Taken from the last row after appending, so the next page request
                        // continues after it.
                        lastId = data.get(data.size() -1 ).getId();
                    }
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }

            @Override
            public void onError(Throwable err) {
                // Mirrors the hot-tab error path: existing rows are kept and the error screen
                // appears only when the list is empty.
                isDataInitiated = true;
                isLoadingVideo = false;
                hideRefresh();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (Utilities.isEmpty(data)) {
                    if (loadingView != null) {
                        loadingView.showLoadedError();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.showLoadedSuccess();
                    }
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // SwipeRefreshLayout.OnRefreshListener, BaseAdapter.OnLoadMoreListener
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads when the pager makes this page visible and canLazyLoad allows it, showing the
        // loading view only when there is nothing on screen.
        if (canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public void onLoadMore() {
        // offset is advanced only when a request will actually start, so a blocked call does not
        // skip a page.
        if (canLoadMore && !isLoadingVideo) {
            offset++;
            Log.i(TAG, "onLoadMore loadData ...");
            loadData(false);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at the first page. When rows already exist they stay on screen under the
        // spinner instead of the loading view, although the hot path still clears the list
        // immediately at offset 0.
        if (!isLoadingVideo) {
            offset = 0;
            lastId ="";
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for connectivity callbacks (onInternetChanged); onDestroyView removes the
        // registration, so the two must stay paired.
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) {
            mListenerUtils.addListener(this);
        }
        if (canLazyLoad()) {
            // The first load is delayed by 300 ms on the main thread; it goes through loadData's
            // in-flight guard like any other trigger.
            new Handler().postDelayed(() -> {
                loadData(Utilities.isEmpty(data));
            }, 300);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops onInternetChanged from loading into a
        // fragment with no view.
        if (mListenerUtils != null) {
            mListenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    ///////////////////////////////////////////////////////////////////////////
    // TabVideoListener.OnAdapterClick
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClickChannelItem(Object item, int position) {
        // Only Channel items open channel info; any other item type is ignored.
        if (item instanceof Channel) {
            app.getApplicationComponent().providesUtils().openChannelInfo(activity, (Channel) item);
        }
    }

    @Override
    public void onClickChannelVideoItem(Object item, int position) {
        // The adapter may pass either a wrapped VideoPagerModel or a bare Video; both lead to the
        // video's channel, and nothing opens when the channel is null.
        if (item instanceof VideoPagerModel) {
            VideoPagerModel model = (VideoPagerModel) item;
            if (model.getObject() instanceof Video) {
                Channel channel = ((Video) model.getObject()).getChannel();
                if (channel != null) {
                    app.getApplicationComponent().providesUtils().openChannelInfo(activity, channel);
                }
            }
        } else if (item instanceof Video) {
            Channel channel = ((Video) item).getChannel();
            if (channel != null) {
                app.getApplicationComponent().providesUtils().openChannelInfo(activity, channel);
            }
        }
    }

    @Override
    public void onClickVideoItem(Object video, int position) {
        // Unwraps a VideoPagerModel to its Video, or takes a bare Video directly, then opens it
        // through onClickVideo.
        if (video instanceof VideoPagerModel) {
            VideoPagerModel model = (VideoPagerModel) video;
            if (model.getObject() instanceof Video) {
                onClickVideo((Video) model.getObject());
            }
        } else if (video instanceof Video) {
            onClickVideo((Video) video);
        }
    }

    @Override
    public void onClickMoreChannelItem(Object item, int position) {
        if (item instanceof Channel) {
            // This fragment is passed as the menu listener, so the chosen option returns through
            // onClickMoreItem.
            DialogUtils.showOptionChannelItem(activity, item, this);
        }
    }

    @Override
    public void onClickMoreVideoItem(Object item, int position) {
        // Wrapped and bare videos both open the same option menu, whose result comes back to
        // onClickMoreItem.
        if (item instanceof VideoPagerModel) {
            VideoPagerModel model = (VideoPagerModel) item;
            if (model.getObject() instanceof Video) {
                Video video = (Video) model.getObject();
                DialogUtils.showOptionVideoItem(activity, video, this);
            }
        } else if (item instanceof Video) {
            DialogUtils.showOptionVideoItem(activity, (Video) item, this);
        }
    }

    @Override
    public void onClickTitleBox(VideoPagerModel model, int position) {
        TabModel tabModel = null;
        // Row type maps to tab type as 1→1, 3→3 and 5→2. For example, the hot title row (type 5,
        // id "11113") opens TabModel("11113", 2, title). Any other row type does nothing.
        switch (model.getType()) {
            case 1:
                tabModel = new TabModel(model.getId(), 1, model.getTitle());
                break;
            case 3:
                tabModel = new TabModel(model.getId(), 3, model.getTitle());
                break;
            case 5:
                tabModel = new TabModel(model.getId(), 2, model.getTitle());
                break;
            default:
                break;
        }
        if (tabModel != null) {
            NavigateActivityHelper.navigateToTabVideoCategoryDetail(activity, tabModel);
        }
    }

    @Override
    public void onClickMoreItem(Object item, int type) {
        // Stops when there is no live activity or no item.
        if (activity == null || activity.isFinishing() || item == null) {
            return;
        }
        // every menu action except 654 requires a logged-in account
        if (type != 654 && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            // Anonymous users get the login dialog and the action is not run.
            activity.showDialogLogin();
            return;
        }
        // Every handled case acts only on Video items; any other item falls through silently.
        switch (type) {
            case 192: // share
                if (item instanceof Video) {
                    ShareUtils.shareVideoV2(activity,
                            item);
                }
                break;
            case 670: // save to library
                if (item instanceof Video) {
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).saveVideoFromMenu(((Video) item));
                    activity.showToast(R.string.videoSavedToLibrary);
                }

                break;
            case 655: // add to favorites
                if (item instanceof Video) {
                    Video videoMedia = (Video) item;
                    // The video is converted to a feed model so the like log can reuse its content
                    // url and base64 row id.
                    FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia(videoMedia);
                    WSOnMedia rest = new WSOnMedia(app);
                    rest.logActionApp(feedModelOnMedia.getFeedContent().getUrl(), "",
                            feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "",
                            feedModelOnMedia.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {

                                @Override
                                public void onSuccess(String msg, String result) {
                                    if (activity != null) {
                                        activity.showToast(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(String s) {

                                }
                            });
                }
                break;
            case 656: // watch later
                if (item instanceof Video) {
                    // Saved through the shared VideoDataSource, and the toast is shown right away
                    // without waiting on any result.
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).watchLaterVideoFromMenu(((Video) item));
                    activity.showToast(R.string.add_later_success);
                }
                break;
            default:
                break;
        }
    }
}
