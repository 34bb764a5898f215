/*
 * Shows one movie sub-tab as a vertical list of rows. The rows are fetched from MovieApi for the
 * SubtabInfo passed in the fragment arguments and turned into MoviePagerModel rows for
 * MoviePagerAdapter. Loads start from onActivityCreated, visibility changes, reconnects,
 * swipe-to-refresh, the retry button or tab selection, and each goes through loadData, which the
 * isLoading flag limits to one request at a time. On the home sub-tab a second request,
 * loadWatched, keeps a watched-movies row at index 1 of the same data list, and a sticky
 * UpdateWatchedEvent refreshes that row again. Adapter clicks come back through the listener
 * methods to play a movie, open a category, or show an options dialog whose choice returns through
 * onClickMoreItem.
 */
package com.tallaren.superapp.module.movie.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.event.EventHelper;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieKind;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.module.movie.adapter.MoviePagerAdapter;
import com.tallaren.superapp.module.movie.event.UpdateWatchedEvent;
import com.tallaren.superapp.module.movie.listener.TabMovieListener;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnTabListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The class implements several listener interfaces so that one instance can be registered with
 * ListenerUtils for network changes, with the swipe layout for refresh, and with the adapter and
 * the option dialogs for clicks.
 */
public class MoviePagerFragment extends BaseHomeFragment implements OnInternetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, TabMovieListener.OnAdapterClick, OnClickMoreItemListener, OnTabListener {

    /**
     * These three views are used in onCreateView without null checks, so they must be assigned
     * before that hook runs; later callbacks do check them for null.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LoadingView loadingView;
    /**
     * The rows given to the adapter in onCreateView. Every load clears and refills this same list
     * object and then calls notifyDataSetChanged instead of handing over a new list.
     */
    private ArrayList<MoviePagerModel> data;
    /**
     * Null means there is no watched row. Each path that could leave it empty (loadWatched with no
     * result, removal in onClickMoreItem) sets it back to null, so when it is non-null it holds at
     * least one item.
     */
    private ArrayList<Object> watchedList;
    private MoviePagerAdapter adapter;
    /**
     * Stays -1 until it is read from the arguments. The tab callbacks compare it with the selected
     * index, so a fragment created without arguments never matches a real tab.
     */
    private int position = -1;
    /**
     * Derived once in onCreateView from tabInfo.isTabHome(). It decides whether loadData inserts
     * and refreshes the watched row.
     */
    private boolean isFirstTab;
    /**
     * Set for the whole time a loadData request is in flight. It is cleared in that request's
     * onComplete or at once when tabInfo is null.
     */
    private boolean isLoading;
    /**
     * Keeps loadWatched to one request at a time, independently of isLoading, because loadData's
     * onComplete and the sticky event can both trigger it.
     */
    private boolean isLoadingWatched;
    private ListenerUtils mListenerUtils;
    private MovieApi movieApi;
    private LinearLayoutManager layoutManager;
    private SubtabInfo tabInfo = null;

    /**
     * Creates the API wrapper on first use and then reuses the same instance for every later call
     * from this fragment.
     */
    public MovieApi getMovieApi() {
        if (movieApi == null) {
            movieApi = new MovieApi();
        }
        return movieApi;
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, AppResources.color.home_tab_movie);
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_pager_content_v2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) {
            mListenerUtils.addListener(this);
        }
        if (canLazyLoad()) {
            // The load is posted 300 ms later, not run at once. The spinner is shown only when no
            // rows exist yet, so a reload over existing content stays silent.
            new Handler().postDelayed(() -> loadData(Utilities.isEmpty(data)), 300);
        }
    }

    @Override
    public void onCreateView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            position = bundle.getInt("POSITION");
            // Only a SubtabInfo is accepted from "DATA". Anything else leaves tabInfo null, and
            // loadData then goes straight to the empty state without a request.
            Serializable ob = bundle.getSerializable("DATA");
            if (ob instanceof SubtabInfo) {
                tabInfo = (SubtabInfo) ob;
            }
        }
        isFirstTab = tabInfo != null && tabInfo.isTabHome();
        // A retry always passes true, so the spinner appears even if stale rows are still in the
        // list.
        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData(true);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list object is kept when the view is recreated, but it is emptied so the new adapter
        // starts blank until loadData refills it.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        adapter = new MoviePagerAdapter(activity);
        adapter.setItems(data);
        adapter.setListener(this);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(activity, CustomLinearLayoutManager.VERTICAL, false);
        // Kept in a field so that scrollToTop can drive the same manager the RecyclerView was set
        // up with.
        layoutManager = manager;
        BaseAdapter.setupVerticalRecyclerView(activity, recyclerView, manager,
                adapter, true, 3);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart runs on every return to the foreground, while
        // onStop below unregisters each time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public void onTabReselected(int position) {
        Log.i(TAG, "onTabReselected currentPosition: " + position + ", position: " + this.position + ", isVisibleToUser: " + isVisibleToUser);
        // Reselecting this fragment's own tab only scrolls to the top. It does not reload.
        if (position == this.position) {
            scrollToTop();
        }
    }

    @Override
    public void onTabSelected(int position) {
        Log.i(TAG, "onTabSelected currentPosition: " + position + ", position: " + this.position + ", isVisibleToUser: " + isVisibleToUser);
        // A refresh runs only when the selected index is this fragment's position and the fragment
        // is visible. It is posted after 600 ms and goes through onRefresh, so a load already in
        // flight just stops the spinner.
        if (position == this.position && isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 600);
        }
    }

    private void scrollToTop() {
        if ((layoutManager != null) && (recyclerView != null)) {
            try {
                // The current fling is stopped first so the smooth scroll to row 0 starts from
                // rest; any exception from either call is only printed.
                recyclerView.stopScroll();
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from ListenerUtils so network changes stop reaching a fragment whose views
        // are gone.
        if (mListenerUtils != null) {
            mListenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event is sticky, so one posted while this fragment was unregistered is delivered on the
     * next register in onStart. Removing it at the end keeps it from being delivered again on
     * later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateWatchedEvent event) {
        Log.i(TAG, "onEvent UpdateWatchedEvent: " + event);
        // Only the home sub-tab refreshes the watched row, and only when the event's isUpdate flag
        // is set; the event is removed either way.
        if (tabInfo != null && tabInfo.isTabHome() && event.isUpdate()) {
            loadWatched();
        }
        EventHelper.removeStickyEvent(event);
    }

    @Override
    public void onInternetChanged() {
        Log.i(TAG, "onInternetChanged");
        // A reconnect reloads only when connected and when canLazyLoad allows it, showing the
        // spinner just when the list is empty.
        if (NetworkHelper.isConnectInternet(activity) && canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
        }
    }

    private void loadData(boolean showLoading) {
        // A second call while a request is running is dropped, not queued. The flag set next is
        // what onRefresh and the other triggers check.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (showLoading) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
        }
        if (tabInfo != null) {
            getMovieApi().getHomeOfSubtab(tabInfo , new ApiCallbackV2<ArrayList<MovieKind>>() {
                @Override
                public void onSuccess(String lastId, ArrayList<MovieKind> result) throws JSONException {
                    // Scrolling is stopped before the list is cleared, so the RecyclerView is not
                    // mid-scroll while its items change.
                    if (recyclerView != null) {
                        recyclerView.stopScroll();
                    }
                    if (data == null) {
                        data = new ArrayList<>();
                    } else {
                        data.clear();
                    }
                    // Each MovieKind becomes at most one row. Kinds that are null or have no
                    // movies are skipped, and types not listed in the switch add nothing.
                    if (Utilities.notEmpty(result)) {
                        MoviePagerModel model;
                        for (MovieKind item : result) {
                            if (item != null && item.getMovies().size() > 0) {
                                switch (item.getType()) {
                                    // Type 1 becomes a row of type 2 that has no title and holds
                                    // every movie of the kind.
                                    case 1:
                                        model = new MoviePagerModel();
                                        model.setType(2);
                                        model.getList().addAll(item.getMovies());
                                        data.add(model);
                                        break;
                                    // Type 10 becomes a row of type 4 with the kind's title, a
                                    // SubtabInfo built from the kind for the title click, and all
                                    // its movies.
                                    case 10:
                                        model = new MoviePagerModel();
                                        model.setType(4);
                                        model.setTitle(item.getTitle());
                                        model.setSubtabInfo(new SubtabInfo(item));
                                        model.getList().addAll(item.getMovies());
                                        data.add(model);
                                        break;
                                    // These types become a row of type 3 whose children are
                                    // MoviePagerModels, not movies. The first movie becomes a
                                    // type-6 header and the rest go into one type-7 child. For
                                    // example, 5 movies give a header plus a child of 4, and 1
                                    // movie gives only the header.
                                    case 2:
                                    case 4:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        model = new MoviePagerModel();
                                        model.setType(3);
                                        model.setTitle(item.getTitle());
                                        model.setSubtabInfo(new SubtabInfo(item));
                                        // remove(0) takes the first movie out of the MovieKind's
                                        // own list, so the size check below counts only the
                                        // remaining movies.
                                        Movie movie = item.getMovies().remove(0);
                                        if (movie != null) {
                                            MoviePagerModel header = new MoviePagerModel();
                                            header.setType(6);
                                            header.setObject(movie);
                                            model.getList().add(header);
                                        }
                                        if (item.getMovies().size() > 0) {
                                            MoviePagerModel list = new MoviePagerModel();
                                            list.setType(7);
                                            list.getList().addAll(item.getMovies());
                                            model.getList().add(list);
                                        }
                                        data.add(model);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // The watched row is rebuilt from the watchedList kept from the last
                    // loadWatched, so it shows at once; onComplete then fetches a fresh list.
                    // Index 1 places it after the first row, for example [A, B, C] becomes [A, W,
                    // B, C], and with one row it is simply appended.
                    if (isFirstTab && data.size() > 0 && Utilities.notEmpty(watchedList)) {
                        MoviePagerModel model = new MoviePagerModel();
                        model.setType(5);
                        model.setTitle(res.getString(AppResources.string.film_watched));
                        SubtabInfo info = new SubtabInfo();
                        info.setType(0);
                        info.setCategoryId("-4");
                        info.setCategoryName(model.getTitle());
                        model.setSubtabInfo(info);
                        model.getList().addAll(watchedList);
                        data.add(1, model);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The result shows the empty state or the content. The list is always cleared
                    // above, so an empty response hides any earlier rows.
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
                public void onError(String s) {
                    // Unlike onSuccess, the error path keeps whatever rows the list already held.
                    // The error view with retry appears only when there is nothing to show.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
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

                @Override
                public void onComplete() {
                    // Runs after either outcome. The loading flag is released here, and
                    // isDataInitiated is set so later lazy-load checks can see that a load has
                    // finished.
                    isLoading = false;
                    isDataInitiated = true;
                    hideRefresh();
                    if (isFirstTab) {
                        // loadWatched is chained after the main load because it inserts relative
                        // to the rows already in data and returns early while data is empty.
                        loadWatched();
                    }
                }
            });
        } else {
            // With no tabInfo there is nothing to request, so the flag is released at once and the
            // empty state shown.
            isLoading = false;
            if (loadingView != null) {
                loadingView.showLoadedEmpty();
            }
            hideRefresh();
        }
    }

    private void loadWatched() {
        // The watched request is skipped for anonymous logins, before any rows exist (there would
        // be no index 1 to insert at), and on any sub-tab other than home.
        if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin() || !Utilities.notEmpty(data)
        || tabInfo == null || !tabInfo.isTabHome()) {
            return;
        }
        if (isLoadingWatched) {
            return;
        }
        isLoadingWatched = true;
        getMovieApi().getListMovieWatched(30, 0, new ApiCallbackV2<ArrayList<MovieWatched>>() {
            @Override
            public void onSuccess(String msg, ArrayList<MovieWatched> result) throws JSONException {
                if (data == null) {
                    data = new ArrayList<>();
                }
                // An old watched row can exist only when watchedList is non-null, so only then is
                // one looked for and removed before the new one is inserted.
                if (watchedList != null) {
                    // the watched row sits near the top, so only the first items are checked
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 5) {
                            data.remove(i);
                            break;
                        }
                        if (i >= 2) {
                            break;
                        }
                    }
                }
                // A non-empty result replaces watchedList and re-inserts the row at index 1. An
                // empty result sets watchedList to null, so the row removed above stays gone and
                // loadData will not add it back.
                if (Utilities.notEmpty(result)) {
                    if (watchedList == null) {
                        watchedList = new ArrayList<>();
                    } else {
                        watchedList.clear();
                    }
                    watchedList.addAll(result);
                    if (data.size() > 0) {
                        MoviePagerModel model = new MoviePagerModel();
                        model.setType(5);
                        model.setTitle(res.getString(AppResources.string.film_watched));
                        SubtabInfo info = new SubtabInfo();
                        info.setType(0);
                        info.setCategoryId("-4");
                        info.setCategoryName(model.getTitle());
                        model.setSubtabInfo(info);
                        model.getList().addAll(watchedList);
                        data.add(1, model);
                    }
                } else {
                    watchedList = null;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String s) {

            }

            // Shows content whenever rows exist, after success or failure. If the watched request
            // failed, the list is left as it was before.
            @Override
            public void onComplete() {
                isLoadingWatched = false;
                if (Utilities.notEmpty(data)) {
                    if (loadingView != null) {
                        loadingView.showLoadedSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // While a load is running, a pull only hides the spinner. Otherwise it reloads, showing
        // the full-screen loading view only when the list is empty.
        if (isLoading) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            loadData(Utilities.isEmpty(data));
        }
    }

    /**
     * Besides stopping the refresh indicator, the drawing cache and any running animation on the
     * swipe layout are also cleared.
     */
    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible can start the first load when canLazyLoad allows it; the isLoading
        // guard in loadData drops the call if one is already running.
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad()) {
            loadData(Utilities.isEmpty(data));
        }
    }

    @Override
    public void onClickTitleBox(Object object, int position) {
        // Only SubtabInfo payloads open the category detail; the rows of types 3, 4 and 5 carry
        // one as set in the loaders.
        if (object instanceof SubtabInfo) {
            NavigateActivityHelper.navigateToTabMoviesCategoryDetail(activity, (SubtabInfo) object);
        }
    }

    @Override
    public void onClickSliderBannerItem(Object object, int subPosition) {
        // A banner item may arrive as a bare Movie or wrapped in a MoviePagerModel. The wrapper is
        // unwrapped, and anything else is ignored.
        if (object instanceof Movie) {
            activity.playMovies((Movie) object);
        } else if (object instanceof MoviePagerModel) {
            MoviePagerModel model = (MoviePagerModel) object;
            if (model.getObject() instanceof Movie) {
                activity.playMovies((Movie) model.getObject());
            }
        }
    }

    @Override
    public void onClickMovieItem(Object object, int position) {
        // Same unwrapping as the banner click, plus MovieWatched items from the watched row, which
        // are converted to a Movie before playing.
        if (object instanceof Movie) {
            activity.playMovies((Movie) object);
        } else if (object instanceof MoviePagerModel) {
            MoviePagerModel model = (MoviePagerModel) object;
            if (model.getObject() instanceof Movie) {
                activity.playMovies((Movie) model.getObject());
            }
        } else if (object instanceof MovieWatched) {
            activity.playMovies(MovieWatched.convertToMovie((MovieWatched) object));
        }
    }

    @Override
    public void onClickLikeMovieItem(Object object, int position) {
    }

    @Override
    public void onClickMoreItem(Object object, int type) {
        // Nothing runs without a live activity or a payload, since every branch below needs both.
        if (activity == null || activity.isFinishing() || object == null) {
            return;
        }
        // Every option except type 654 needs a signed-in account. An anonymous user gets the login
        // dialog and the action is dropped.
        if (type != 654 && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
            return;
        }
        switch (type) {
            // Type 192 hands the payload to the share menu unchanged, whatever its class.
            case 192:
                ShareUtils.openShareMenu(activity, object);
                break;
            case 655:
                if (object instanceof Movie) {
                    // add favorite
                    FeedModelOnMedia movie = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) object);
                    // The movie is converted to a FeedModelOnMedia and a LIKE action is logged
                    // with its URL and row id. The success toast appears only in onSuccess, so a
                    // failed call shows nothing.
                    new WSOnMedia(app).logActionApp(movie.getFeedContent().getUrl(), "",
                            movie.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE,
                            "", movie.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                @Override
                                public void onSuccess(String lastId, String result) throws JSONException {
                                    if (activity != null) {
                                        activity.showToast(AppResources.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(String s) {
                                }
                            });
                } else if (object instanceof MovieWatched) {
                    // A watched entry goes through MovieWatched.convertToMovie first, then follows
                    // the same LIKE logging as a plain Movie.
                    FeedModelOnMedia movie = FeedModelOnMedia
                            .convertMovieToFeedModelOnMedia(MovieWatched.convertToMovie((MovieWatched) object));
                    new WSOnMedia(app).logActionApp(movie.getFeedContent().getUrl(), "",
                            movie.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE,
                            "", movie.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                @Override
                                public void onSuccess(String lastId, String result) throws JSONException {
                                    if (activity != null) {
                                        activity.showToast(AppResources.string.add_favorite_success);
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
            case 656:
                if (object instanceof Movie) {
                    // send api
                    getMovieApi().insertWatchLater((Movie) object, new ApiCallbackV2<String>() {
                        @Override
                        public void onSuccess(String lastId, String result) throws JSONException {
                            if (activity != null) {
                                activity.showToast(AppResources.string.add_later_success);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String s) {
                        }
                    });
                } else if (object instanceof MovieWatched) {
                    // As above, a watched entry is converted to a Movie before the call.
                    getMovieApi().insertWatchLater(MovieWatched.convertToMovie((MovieWatched) object), new ApiCallbackV2<String>() {
                        @Override
                        public void onSuccess(String lastId, String result) throws JSONException {
                            if (activity != null) {
                                activity.showToast(AppResources.string.add_later_success);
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
            case 658:
                // Type 658 reuses the loadWatched pattern: it drops the old watched row from the
                // first three rows, removes the clicked item from watchedList, and re-inserts the
                // row at index 1 only if items remain. Otherwise watchedList becomes null so no
                // empty row is left.
                if (watchedList != null) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 5) {
                            data.remove(i);
                            break;
                        }
                        if (i >= 2) {
                            break;
                        }
                    }
                    // The removal relies on the object matching an entry of watchedList by equals,
                    // which holds when the dialog passes back the same instance the adapter
                    // showed.
                    watchedList.remove(object);
                }
                if (Utilities.notEmpty(watchedList)) {
                    if (data.size() > 0) {
                        MoviePagerModel model = new MoviePagerModel();
                        model.setType(5);
                        model.setTitle(res.getString(AppResources.string.film_watched));
                        SubtabInfo info = new SubtabInfo();
                        info.setType(0);
                        info.setCategoryId("-4");
                        info.setCategoryName(model.getTitle());
                        model.setSubtabInfo(info);
                        model.getList().addAll(watchedList);
                        data.add(1, model);
                    }
                } else {
                    watchedList = null;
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
                // delete api
                if (object instanceof Movie) {
                    // The server delete is sent after the local list has already changed, and with
                    // a null callback, so its result never updates the screen.
                    getMovieApi().deleteLogWatched(false, (Movie) object, null);
                } else if (object instanceof MovieWatched) {
                    getMovieApi().deleteLogWatched(false, MovieWatched.convertToMovie((MovieWatched) object), null);
                }
                break;
        }
    }

    @Override
    public void onClickMoreMovieItem(Object object, int position) {
        // Picks the options dialog by payload class, unwrapping MoviePagerModel first. Passing
        // this fragment as the listener routes the chosen option back to onClickMoreItem.
        if (object instanceof MoviePagerModel) {
            MoviePagerModel model = (MoviePagerModel) object;
            if (model.getObject() instanceof MovieWatched) {
                DialogUtils.showOptionMovieWatched(activity, model.getObject(), this);
            } else if (model.getObject() instanceof Movie) {
                DialogUtils.showOptionMovieItem(activity, (Movie) model.getObject(), this);
            }
        } else if (object instanceof MovieWatched) {
            DialogUtils.showOptionMovieWatched(activity, object, this);
        } else if (object instanceof Movie) {
            DialogUtils.showOptionMovieItem(activity, (Movie) object, this);
        }
    }

    @Override
    public void onDisableLoading() {
    }
}
