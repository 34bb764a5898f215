/*
 * Shows one tab's scrolling video feed: a sectioned home feed when the tab type is "hot",
 * otherwise a flat list of videos for one category. onCreateView reads the arguments built by
 * arguments() and binds a VideoPagerAdapter to the shared data list. First display, visibility
 * changes, internet changes, pull-to-refresh, tab selection, retry and scrolling to the end all go
 * through loadData, which picks loadVideoHome or loadVideoByCategory. The isLoadingVideo flag lets
 * only one request run at a time; each callback clears it, fills data, notifies the adapter and
 * sets the loading view to empty, error or success. Adapter and option-menu clicks open video
 * detail or channel info, or run share and library actions.
 */
package com.tallaren.superapp.module.video.fragment;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.AdsRegisterVip;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.RHomeModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestHomeModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.module.video.adapter.VideoPagerAdapter;
import com.tallaren.superapp.module.video.listener.TabVideoListener;
import com.tallaren.superapp.module.video.model.TabModel;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnTabListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Acts as the listener for the adapter, the pull-to-refresh, the load-more scroll hook, the option
 * dialogs, tab selection and connectivity changes, so all of them land in this one fragment.
 */
public class VideoPagerFragment extends BaseHomeFragment implements OnInternetChangedListener, SwipeRefreshLayout.OnRefreshListener,
        TabVideoListener.OnAdapterClick, BaseAdapter.OnLoadMoreListener,
        OnClickMoreItemListener, OnTabListener {

    /**
     * Used only in loadVideoHome, which compares the number of returned sections against it;
     * onLoadMore steps offset by a literal 20.
     */
    private static final int LIMIT = 20;
    LoadingView loadingView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    private VideoPagerAdapter adapter;
    /**
     * The same list object is handed to the adapter in onCreateView, and the callbacks only clear
     * and append to it, so notifyDataSetChanged is enough to show new content.
     */
    private ArrayList<VideoPagerModel> data;
    private CustomLinearLayoutManager layoutManager;
    /**
     * lastId is reset to "" on every fresh load and sent with each category request. After a
     * category response it becomes the id of the last model, which is categoryId, because every
     * model gets setId(categoryId).
     */
    private String categoryId = "", lastId;
    /**
     * Page value passed to the category request. 0 means a fresh list that replaces data;
     * onLoadMore raises it by 20 for each further page.
     */
    private int offset;
    /**
     * Stays -1 if no arguments were given. It is compared against currentPosition in onTabSelected
     * and onTabReselected.
     */
    private int position = -1;
    private ListenerUtils mListenerUtils;
    private boolean isTabHot = false;
    /**
     * canLoadMore gates onLoadMore. isLoadingVideo blocks a second request while one is in flight.
     * onRefresh is set by a pull-to-refresh and cleared in every callback.
     */
    private boolean canLoadMore, isLoadingVideo, onRefresh = false;

    /**
     * onCreateView reads back "position", "categoryId" and "TYPE" from this bundle; a TYPE of
     * exactly "hot" selects the home feed.
     */
    public static Bundle arguments(int position, int currentPosition, String categoryId, String type) {
        Bundle bundle = new Bundler().putInt("position", position)
                .putInt("CURRENT_POSITION", currentPosition)
                .putString("categoryId", categoryId)
                .putString("TYPE", type).get();
        return bundle;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_pager_content_v2;
    }

    @Override
    public void onDisableLoading() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here is what makes onInternetChanged fire. onDestroyView removes the
        // registration, so the listener does not outlive the view.
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) {
            mListenerUtils.addListener(this);
        }

        // The 300 ms delay defers the first request past view setup. The full-screen loading view
        // is shown only when there is nothing in data yet.
        if (canLazyLoad()) {
            new Handler().postDelayed(() -> {
                loadData(Utilities.isEmpty(data));
            }, 300);
        }
    }

    @Override
    public void onCreateView() {
        // Without arguments the defaults stay: categoryId "", position -1 and isTabHot false, so a
        // category request is made with an empty id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            position = bundle.getInt("position");
            // Comparing from the literal side means a missing TYPE gives false rather than a
            // NullPointerException.
            isTabHot = "hot".equals(bundle.getString("TYPE"));
        }

        Log.d(TAG, "onCreateView isTabHot: " + isTabHot + ", categoryId: " + categoryId + ", position: " + position);

        // Retry always passes true, so it shows full loading and restarts from offset 0 with an
        // empty lastId.
        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                loadData(true);
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getColor());
        swipeRefreshLayout.setOnRefreshListener(this);

        // A recreated view reuses the old list object but empties it, so the new adapter starts
        // blank until the next response arrives.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }

        adapter = new VideoPagerAdapter(activity);
        adapter.setItems(data);
        adapter.setListener(this);
        layoutManager = new CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        BaseAdapter.setupVerticalRecyclerView(activity, recyclerView, layoutManager,
                adapter, true, isTabHot ? 3 : 2);
        // Reaching the end of the list calls onLoadMore, which does nothing unless canLoadMore was
        // set by a response.
        BaseAdapter.setRecyclerViewLoadMore(recyclerView, this);
    }

    @Override
    public void onDestroyView() {
        if (mListenerUtils != null) {
            // Mirrors the addListener in onActivityCreated, so connectivity callbacks stop once
            // the view is gone.
            mListenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called when the pager shows or hides this page; canLazyLoad decides whether a load is
        // due now.
        if (canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public void onInternetChanged() {
        Log.i(TAG, "onInternetChanged");
        // Reloads only when a connection is actually available, for example after an error screen
        // caused by losing the network.
        if (NetworkHelper.isConnectInternet(activity) && canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public void onRefresh() {
        // loadData would ignore this call while a request runs, so only the spinner is stopped to
        // avoid it spinning forever.
        if (isLoadingVideo) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            onRefresh = true;
            // Paging is reset here because loadData resets it only when data is empty. Example:
            // with 40 items shown, a refresh sends offset 0 without the full-screen loader, and
            // the page-0 response then clears data before refilling it.
            offset = 0;
            lastId = "";
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public void onLoadMore() {
        // Both flags are checked so a scroll during a request, or after the last page, is ignored;
        // the second page requests offset 20.
        if (canLoadMore && !isLoadingVideo) {
            offset += 20;
            Log.i(TAG, "onLoadMore loadData ...");
            loadData(false);
        }
    }

    @Override
    public void onClickVideoItem(Object object, int position) {
        // The adapter may pass either a VideoPagerModel wrapper or a bare Video, so both forms are
        // unwrapped before opening.
        if (object instanceof VideoPagerModel && ((VideoPagerModel) object).getObject() instanceof Video) {
            onClickVideo((Video) ((VideoPagerModel) object).getObject());
        } else if (object instanceof Video) {
            onClickVideo((Video) object);
        }
    }

    @Override
    public void onClickChannelVideoItem(Object object, int position) {
        // Videos without a channel are ignored rather than opening an empty channel screen.
        if (object instanceof VideoPagerModel && ((VideoPagerModel) object).getObject() instanceof Video) {
            Video video = (Video) ((VideoPagerModel) object).getObject();
            Channel channel = video.getChannel();
            if (channel != null) {
                app.getApplicationComponent().providesUtils().openChannelInfo(activity, channel);
            }
        } else if (object instanceof Video) {
            Channel channel = ((Video) object).getChannel();
            if (channel != null) {
                app.getApplicationComponent().providesUtils().openChannelInfo(activity, channel);
            }
        }
    }

    @Override
    public void onClickMoreVideoItem(Object object, int position) {
        // The option dialog reports the chosen menu back to onClickMoreItem, because this fragment
        // is passed as its listener.
        if (object instanceof VideoPagerModel && ((VideoPagerModel) object).getObject() instanceof Video) {
            Video video = (Video) ((VideoPagerModel) object).getObject();
            DialogUtils.showOptionVideoItem(activity, video, this);
        } else if (object instanceof Video) {
            DialogUtils.showOptionVideoItem(activity, (Video) object, this);
        }
    }

    @Override
    public void onClickChannelItem(Object object, int position) {
        if (object instanceof Channel) {
            app.getApplicationComponent().providesUtils().openChannelInfo(activity, (Channel) object);
        }
    }

    @Override
    public void onClickMoreChannelItem(Object object, int position) {
        if (object instanceof Channel) {
            DialogUtils.showOptionChannelItem(activity, object, this);
        }
    }

    @Override
    public void onClickTitleBox(VideoPagerModel model, int position) {
        TabModel tabModel = null;
        // box types: 1 recommended videos, 3 new videos, 5 title of the video list
        switch (model.getType()) {
            case 1:
                tabModel = new TabModel(model.getId(), 1, model.getTitle());
                break;
            case 5:
                tabModel = new TabModel(model.getId(), 2, model.getTitle());
                break;
            case 3:
                tabModel = new TabModel(model.getId(), 3, model.getTitle());
                break;
        }
        if (tabModel != null) {
            NavigateActivityHelper.navigateToTabVideoCategoryDetail(activity, tabModel);
        }
    }

    @Override
    public void onClickMoreItem(Object object, int menuId) {
        // The dialog callback may arrive after the activity has closed or with no selected item,
        // so it returns early.
        if (activity == null || activity.isFinishing() || object == null) {
            return;
        }

        // For an anonymous login every menu id except 654 shows the login dialog instead of
        // running its action; 654 then falls through to the default branch.
        if (menuId != 654 && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
            return;
        }

        switch (menuId) {
            // Every case except the share case acts only on a Video; share passes any object on to
            // ShareUtils.
            case 656:
                if (object instanceof Video) {
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication())
                            .watchLaterVideoFromMenu(((Video) object));
                    activity.showToast(R.string.add_later_success);
                }
                break;
            case 192:
                ShareUtils.openShareMenu(activity, object);
                break;
            case 670:
                if (object instanceof Video) {
                    VideoDataSource.getInstance((ApplicationController) activity.getApplication()).saveVideoFromMenu(((Video) object));
                    activity.showToast(R.string.videoSavedToLibrary);
                }
                break;
            case 655:
                if (object instanceof Video) {
                    // The like is logged by converting the Video into a feed model and sending its
                    // URL, content and row id. Only success gives feedback; errors are silent.
                    FeedModelOnMedia feedItem = FeedModelOnMedia.convertVideoToFeedModelOnMedia(((Video) object));
                    new WSOnMedia(app).logActionApp(feedItem.getFeedContent().getUrl(),
                            "", feedItem.getFeedContent(),
                            FeedModelOnMedia.ActionLogApp.LIKE, "",
                            feedItem.getBase64RowId(), "",
                            FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                @Override
                                public void onSuccess(String s, String lastId) {
                                    // The request outlives the dialog, so the activity is checked
                                    // before showing the toast.
                                    if (activity != null) {
                                        activity.showToast(R.string.add_favorite_success);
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
            default:
                break;
        }
    }

    /**
     * The guard makes every caller safe to call repeatedly. canLoadMore is cleared until a
     * response sets it again. Example: showProgress true sets offset 0 and lastId "", so
     * onLoadMore's offset is discarded.
     */
    private void loadData(boolean showProgress) {
        if (isLoadingVideo) {
            return;
        }
        isLoadingVideo = true;
        canLoadMore = false;
        if (showProgress) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
            offset = 0;
            lastId = "";
        }

        if (isTabHot) {
            // The home feed ignores offset and always returns the whole sectioned list.
            loadVideoHome();
        } else {
            loadVideoByCategory(categoryId, offset);
        }
    }

    private void loadVideoByCategory(final String categoryId, final int page) {
        RRetrofitClientInstance retrofitClientInstance = new RRetrofitClientInstance();
        retrofitClientInstance.getVideoByCategory(categoryId, page, lastId, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                onRefresh = false;
                isDataInitiated = true;
                isLoadingVideo = false;
                hideRefresh();
                // Clearing happens even when the response body is null, so a failed first page
                // leaves an empty list and the empty state.
                if (page == 0) {
                    data.clear(); // set = list moi
                }
                if (response != null && response.body() != null) {
                    // Each Video becomes one row of type 6 tagged with this tab's categoryId.
                    for (Video item : response.body().getData()) {
                        VideoPagerModel model = new VideoPagerModel();
                        model.setId(categoryId);
                        model.setType(6);
                        model.setObject(item);
                        data.add(model);
                    }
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
                    lastId = data.get(data.size() - 1).getId();
                }
            }

            @Override
            public void onError(Throwable error) {
                onRefresh = false;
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

    private void loadVideoHome() {
        RRetrofitClientInstance retrofitClientInstance = new RRetrofitClientInstance();
        retrofitClientInstance.getHome(new APICallBack<RRestHomeModel>() {
            @Override
            public void onResponse(Response<RRestHomeModel> response) {
                onRefresh = false;
                isDataInitiated = true;
                isLoadingVideo = false;
                hideRefresh();
                if (response != null && response.body() != null) {
                    // Clearing only when a body is present means an empty or failed response keeps
                    // the previous feed visible.
                    data.clear();
                    // backup
                    ArrayList<Video> videoBackups = new ArrayList<>();
                    videoBackups.clear();
                    // Each recognised section becomes one box model in response order, with the
                    // titles taken from resources. Null entries and unknown types are dropped.
                    for (RHomeModel item : response.body().getData()) {
                        VideoPagerModel model = new VideoPagerModel();
                        model.setId(categoryId);
                        if (item != null) {
                            if ("FlashHot".equals(item.getType())) {
                                // skipped
                            } else if ("Recommend".equals(item.getType())) {
                                model.setType(1);
                                model.setTitle(res.getString(R.string.suggest_for_you));
                                model.getList().addAll(item.getListVideo());
                                data.add(model);
                            } else if ("TrendingChannels".equals(item.getType())) {
                                model.setType(2);
                                model.setTitle(res.getString(R.string.trending_channel));
                                model.getList().addAll(item.getListChannel());
                                data.add(model);
                            } else if ("NewVideo".equals(item.getType())) {
                                model.setType(3);
                                model.setTitle(res.getString(R.string.box_new_video));
                                model.getList().addAll(item.getListVideo());
                                data.add(model);
                            } else if ("HotVideo".equals(item.getType())) {
                                // => backup
                                videoBackups.addAll(item.getListVideo());
                            }
                        }
                    }

                    if (videoBackups.size() > 0) {
                        // add title new/hot video
                        VideoPagerModel itemBackup = new VideoPagerModel();
                        itemBackup.setId(categoryId);
                        itemBackup.setType(5);
                        if (res != null) {
                            itemBackup.setTitle(res.getString(isTabHot ? R.string.box_hot_video : R.string.box_new_video));
                        }
                        data.add(itemBackup);
                    }
                    // add danh sach video
                    for (Video video : videoBackups) {
                        VideoPagerModel videoPagerModel = new VideoPagerModel();
                        videoPagerModel.setId(categoryId);
                        videoPagerModel.setType(6);
                        videoPagerModel.setObject(video);
                        data.add(videoPagerModel);
                    }

                    if (!isTabHot) {
                        // canLoadMore depends on the number of returned sections, not videos: 20
                        // or more sections allow paging.
                        canLoadMore = response.body().getData().size() >= LIMIT;
                    } else {
                        canLoadMore = false;
                    }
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
                }
            }

            @Override
            public void onError(Throwable error) {
                onRefresh = false;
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

    /**
     * Called first in every callback so the pull-to-refresh spinner stops whether the request
     * succeeded or failed.
     */
    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    private void scrollToTop() {
        if (layoutManager != null && recyclerView != null) {
            try {
                // Stopping an ongoing fling first keeps it from overriding the smooth scroll. Any
                // exception from the layout manager is printed and swallowed.
                recyclerView.stopScroll();
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabReselected(int currentPosition) {
        Log.i(TAG, "onTabReselected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + isVisibleToUser);
        // Every page hears the reselect, so only the page whose own position matches scrolls.
        if (currentPosition == position) {
            scrollToTop();
        }
    }

    @Override
    public void onTabSelected(int currentPosition) {
        Log.i(TAG, "onTabSelected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + isVisibleToUser);
        // The refresh runs 600 ms later and goes through onRefresh, so it is skipped if a load is
        // already running.
        if (currentPosition == position && isVisibleToUser) {
            new Handler().postDelayed(() -> onRefresh(), 600);
        }
    }

    private void onClickVideo(Video video) {
        if (video == null || activity == null || app == null) {
            return;
        }
        if (Utilities.equals(categoryId, "1001")) {
            // remember the ids of opened videos, keeping at most 50
            ArrayList<String> idList = SharedPrefs.getInstance().get("CACHE_IDS", new TypeToken<ArrayList<String>>() {
            }.getType());
            String id = video.getId();
            if (Utilities.isEmpty(idList)) {
                idList = new ArrayList<>();
            }
            // Example: with 50 stored ids, a new id makes 51 entries, index 0 is removed and 50
            // are saved; an id already present leaves the list unsaved.
            if (Utilities.notEmpty(id) && !idList.contains(id)) {
                idList.add(id);
                if (idList.size() > 50) {
                    idList.remove(0);
                }
                SharedPrefs.getInstance().put("CACHE_IDS", idList);
            }
        }

        // The Video carries this tab's category into the detail screen and into the dialog check
        // below.
        video.setCategoryId(categoryId);

        // A non-null result means a dialog is shown first, and the detail screen opens from its
        // callback; otherwise it opens right away.
        AdsRegisterVip adsRegisterVip = app.getReengAccountBusiness().showDialogAdsRegisterVip(categoryId);
        if (adsRegisterVip != null) {
            ReportHelper.showDialogFromTabVideo(app, activity, adsRegisterVip, o ->
                    app.getApplicationComponent().providesUtils().openVideoDetail(activity, video));
        } else {
            app.getApplicationComponent().providesUtils().openVideoDetail(activity, video);
        }
    }

    @Override
    public int getColor() {
        // Used in onCreateView as the pull-to-refresh spinner color.
        return androidx.core.content.ContextCompat.getColor(activity, R.color.home_tab_video);
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }
}
