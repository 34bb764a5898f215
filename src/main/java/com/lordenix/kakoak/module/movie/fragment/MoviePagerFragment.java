/*
 * Shows one movie category as a pull-to-refresh vertical list of banner rows, built from the
 * category passed in the fragment arguments. initViews reads the arguments and wires the adapter
 * to a shared row list. Becoming visible, pull-to-refresh, reconnection and the delayed first
 * start all go through loadData, which a loading flag keeps to one request at a time. When a home
 * request finishes and the category shows watch history, loadWatchedHistory fetches that history
 * and inserts it as a row at index 1; the more-item menu rebuilds the same row when an entry is
 * removed. Item clicks open a movie, a category or a menu dialog, and a sticky event bus
 * subscription reloads the history on request.
 */
package com.lordenix.kakoak.module.movie.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.event.EventHelper;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.callback.OnInternetChangeListener;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.device.ItemActionHelper;
import com.lordenix.kakoak.common.device.observer.ObserverManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.movie.ApiResponse;
import com.lordenix.kakoak.model.movie.CategoryModel;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.movie.MovieSection;
import com.lordenix.kakoak.module.movie.adapter.MovieAdapter;
import com.lordenix.kakoak.module.movie.event.UpdateWatchedEvent;
import com.lordenix.kakoak.module.movie.listener.MovieListCallbacks;
import com.lordenix.kakoak.module.movie.model.MovieBanner;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.MovieMoreListener;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MoviePagerFragment extends BaseHomeFragment implements
        SwipeRefreshLayout.OnRefreshListener, OnInternetChangeListener, MovieListCallbacks.MovieItemClickListener, ChannelItemListener, MovieMoreListener {

    /**
     * These views are bound through BindView, and the asynchronous callbacks below null-check them
     * before each use.
     */
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created on first use by setupTabs and then shared by the home, history, watch-later and
     * watched-state requests.
     */
    private AddLaterRequest addLaterRequest;
    private LinearLayoutManager layoutManager;
    private MovieAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initViews, so every later change clears
     * or edits it in place and then calls notifyDataSetChanged; assigning a new list would leave
     * the adapter showing the old one.
     */
    private ArrayList<MovieBanner> items;
    /**
     * History entries from the last successful history request; null when there are none, which
     * also means no history row is in items.
     */
    private ArrayList<Object> watchedList;
    /**
     * loading guards loadData and watchedLoading guards loadWatchedHistory against overlapping
     * requests; showWatched caches the category's watched flag from initViews.
     */
    private boolean loading, watchedLoading, showWatched;
    /**
     * Stays -1 until the arguments supply a value; onTabReselected compares it with the reselected
     * tab index.
     */
    private int position = -1;
    /**
     * Null when the arguments carry no CategoryModel, in which case loadData shows the empty state
     * without any request.
     */
    private CategoryModel data = null;
    private ObserverManager observer;

    /**
     * Lazy getter that returns the same request object on every call once it has been created.
     */
    public AddLaterRequest setupTabs() {
        if (addLaterRequest == null) {
            addLaterRequest = new AddLaterRequest();
        }
        return addLaterRequest;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_content_v2;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            position = bundle.getInt("POSITION");
            // The DATA argument is used only when it is a CategoryModel; any other value leaves
            // data null.
            Serializable serializable =  bundle.getSerializable("DATA");
            if (serializable instanceof CategoryModel) {
                data = (CategoryModel) serializable;
            }
        }

        showWatched = data != null && data.isShowWatched();

        // Retry passes true so the loading view covers the screen again while the new request
        // runs.
        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                loadData(true);
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getSelectedTextColor());
        swipeRefreshLayout.setOnRefreshListener(this);

        // The list is emptied rather than replaced when the view is rebuilt, so no rows from an
        // earlier view survive into the new adapter.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        // The adapter gets the items reference itself, which is why later code mutates items
        // instead of reassigning it.
        adapter = new MovieAdapter(activity);
        adapter.setItems(items);
        adapter.setListener(this);

        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerViewHelper.setupRecyclerView(activity, recyclerView, layoutManager, adapter, true, 3);
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_movie);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment registers itself as an observer here and removes itself in onDestroyView,
        // so each registration is paired with one removal.
        observer = applicationController.getInjectedBusiness();
        if (observer != null) {
            observer.addObserver(this);
        }
        if (isVisibleAndReady()) {
            // When the fragment is already visible, the first load is posted 300 ms later;
            // updateItems shows the full loading view only while there are no rows yet.
            new Handler().postDelayed(this::updateItems, 300);
        }
    }

    /**
     * Passing whether items is empty means a reload over existing rows keeps them on screen
     * instead of covering them with the loading view.
     */
    private void updateItems() {
        loadData(ListUtils.isEmpty(items));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible and ready the data is requested again, quietly when
        // rows already exist.
        if (isVisibleAndReady()) {
            loadData(ListUtils.isEmpty(items));
        }
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before the view is torn down so it stops calling back into a
        // fragment without views.
        if (observer != null) {
            observer.removeObserver(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // With a request already running, the gesture is dropped and the spinner stopped at once,
        // since loadData would ignore the call anyway.
        if (loading) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        loadData(ListUtils.isEmpty(items));
    }

    @Override
    public void onInternetChanged() {
        Logger.log(tag, "onInternetChanged");
        // Reloads only when the device is connected and the tab is on screen, so hidden tabs wait
        // for setUserVisibleHint.
        if (NetworkUtils.isConnected(activity) && isVisibleAndReady()) {
            loadData(ListUtils.isEmpty(items));
        }
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Sets loading before the request and clears it in onComplete, or at once when there is no
     * category, so calls made meanwhile return without effect. showLoading is true only for a
     * first load or retry.
     */
    private void loadData(boolean showLoading) {
        if (loading) {
            return;
        }

        loading = true;
        if (showLoading && loadingView != null) {
            loadingView.showLoading();
        }

        if (data != null) {
            setupTabs().getMovieHome(
                    data, new ApiCallback2<ArrayList<MovieSection>>() {
                        @Override
                        public void onSuccess(String lastId, ArrayList<MovieSection> movieSections) throws JSONException {
                            if (recyclerView != null)
                                recyclerView.f();

                            if (items == null) {
                                items = new ArrayList<>();
                            } else {
                                items.clear();
                            }

                            // Null or empty sections are skipped, and section types not listed in
                            // the switch add no row.
                            if (ListUtils.isNotEmpty(movieSections)) {
                                for (MovieSection section : movieSections) {
                                    if (section != null && section.getItems().size() > 0) {
                                        switch (section.getType()) {
                                            // Section type 1 becomes a type 2 row holding all the
                                            // section's items.
                                            case 1:
                                                MovieBanner banner = new MovieBanner();
                                                banner.setType(2);
                                                banner.getItems().addAll(section.getItems());
                                                items.add(banner);
                                                break;
                                            // These section types become a type 3 row with the
                                            // section title and a category built from it. The
                                            // first item is taken out of the section as a type 6
                                            // child, and the rest go into one type 7 child. A
                                            // section of 5 movies gives a type 6 child with 1
                                            // movie and a type 7 child with 4; a section of 1
                                            // movie gives only the type 6 child.
                                            case 2:
                                            case 4:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                                // first item is image, second is list items
                                                banner = new MovieBanner();
                                                banner.setType(3);
                                                banner.setTitle(section.getTitle());
                                                banner.setData(new CategoryModel(section));
                                                // remove(0) changes the section's own list, so the
                                                // type 7 child below gets only the remaining items;
                                                // the first item must be a Movie or the cast throws.
                                                Movie movie = (Movie) section.getItems().remove(0);
                                                MovieBanner newMovie;
                                                if (movie != null) {
                                                    newMovie = new MovieBanner();
                                                    newMovie.setType(6);
                                                    newMovie.setData(movie);
                                                    banner.getItems().add(newMovie);
                                                }
                                                if (section.getItems().size() > 0) {
                                                    newMovie = new MovieBanner();
                                                    newMovie.setType(7);
                                                    newMovie.getItems().addAll(section.getItems());
                                                    banner.getItems().add(newMovie);
                                                }
                                                items.add(banner);
                                                break;
                                            // Section type 10 becomes a type 4 row carrying the
                                            // title, the category and every item.
                                            case 10:
                                                banner = new MovieBanner();
                                                banner.setType(4);
                                                banner.setTitle(section.getTitle());
                                                banner.setData(new CategoryModel(section));
                                                banner.getItems().addAll(section.getItems());
                                                items.add(banner);
                                                break;
                                        }
                                    }
                                }
                            }

                            // Puts back the history row from the previous history fetch, because
                            // clearing items above removed it. On a first load watchedList is
                            // still null, so the row appears only once onComplete has fetched the
                            // history.
                            if (showWatched && items.size() > 0 && ListUtils.isNotEmpty(watchedList)) {
                                MovieBanner banner = new MovieBanner();
                                banner.setType(5);
                                banner.setTitle(resources.getString(R.string.film_watched));
                                CategoryModel categoryModel = new CategoryModel();
                                categoryModel.setType(0);
                                // The history row's category uses type 0, the fixed id "-4" and
                                // the banner's own id as source id; the same values are built
                                // wherever this row is recreated.
                                categoryModel.setId("-4");
                                categoryModel.setSourceId(banner.getId());
                                banner.setData(categoryModel);
                                banner.getItems().addAll(watchedList);
                                // Index 1 places the row second. items.size() > 0 is checked first
                                // so the index is valid; with 3 rows it becomes the second of 4,
                                // and the rest shift down.
                                items.add(1, banner);

                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            if (ListUtils.isEmpty(items)) {
                                if (loadingView != null)
                                    loadingView.showEmpty();
                            } else {
                                if (loadingView != null)
                                    loadingView.showContent();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            if (items == null) {
                                items = new ArrayList<>();
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            if (ListUtils.isEmpty(items)) {
                                if (loadingView != null)
                                    loadingView.showError();
                            } else {
                                if (loadingView != null)
                                    loadingView.showContent();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // onComplete resets the guard and the spinner, then starts the history
                            // fetch, so with showWatched set every home request is followed by a
                            // history request.
                            loading = false;
                            isPaused = true;
                            stopRefreshing();
                            if (showWatched) {
                                loadWatchedHistory();
                            }
                        }
                    });
        } else {
            // With no category nothing is requested, so the guard is released at once and the
            // empty state is shown.
            loading = false;
            if (loadingView != null)
                loadingView.showEmpty();
            this.stopRefreshing();
        }
    }

    /**
     * History is fetched only for a signed-in account, with rows already on screen, for a category
     * that shows watched items; otherwise nothing happens and the row is not touched.
     */
    private void loadWatchedHistory() {
        if (!ApplicationController.self().getAccountManager().isAnonymous()
                && ListUtils.isNotEmpty(items)
                && data != null && data.isShowWatched()
        ) {
            if (watchedLoading) return;
            watchedLoading = true;
            setupTabs().getWatchedList(30, 0,
                    new ApiCallback2<ArrayList<ApiResponse>>() {
                        @Override
                        public void onSuccess(String lastId, ArrayList<ApiResponse> responses) throws JSONException {
                            if (items == null) {
                                items = new ArrayList<>();
                            }
                            // Removes the old history row first. It can exist only if watchedList
                            // was set, and it is always inserted at index 1, so the scan checks
                            // indexes 0, 1 and 2 and then stops.
                            if (watchedList != null) {
                                for (int i = 0; i < items.size(); i++) {
                                    MovieBanner movieBanner = items.get(i);
                                    if (movieBanner.getType() == 5) {
                                        items.remove(i);
                                        break;
                                    }
                                    if (i >= 2) {
                                        break;
                                    }
                                }
                            }
                            // A non-empty response replaces the history and inserts a fresh row at
                            // index 1; an empty one sets watchedList to null, so the row stays
                            // removed and later rebuilds skip it.
                            if (ListUtils.isNotEmpty(responses)) {
                                if (watchedList == null) {
                                    watchedList = new ArrayList<>();
                                } else {
                                    watchedList.clear();
                                }
                                watchedList.addAll(responses);

                                if (items.size() > 0) {
                                    MovieBanner banner = new MovieBanner();
                                    banner.setType(5);
                                    banner.setTitle(resources.getString(R.string.film_watched));
                                    CategoryModel categoryModel = new CategoryModel();
                                    categoryModel.setType(0);
                                    categoryModel.setId("-4");
                                    categoryModel.setSourceId(banner.getId());
                                    banner.setData(categoryModel);
                                    banner.getItems().addAll(watchedList);
                                    items.add(1, banner);
                                }
                            } else {
                                // remove items
                                watchedList = null;
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String s) {
                        }

                        @Override
                        public void onComplete() {
                            // Releasing watchedLoading lets a later UpdateWatchedEvent or home
                            // reload fetch the history again.
                            watchedLoading = false;
                            if (ListUtils.isNotEmpty(items)) {
                                if (loadingView != null)
                                    loadingView.showContent();
                            }
                        }
                    });
        }
    }

    @Override
    public void onItemSave(Object item, int feedAction) {
        // Only a CategoryModel opens the category screen; any other item is ignored.
        if (item instanceof CategoryModel) {
            ChatNavigator.openCategory(activity, (CategoryModel) item);
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Three item shapes can arrive here: a Movie opens directly, a MovieBanner opens only when
        // its data is a Movie, and an ApiResponse is turned into a Movie first.
        if (data instanceof Movie) {
            activity.openMovie((Movie) data);
        } else if (data instanceof MovieBanner) {
            MovieBanner movieBanner = (MovieBanner) data;
            if (movieBanner.getData() instanceof Movie) {
                activity.openMovie((Movie) movieBanner.getData());
            }
        } else if (data instanceof ApiResponse) {
            Movie movie = ApiResponse.toMovie((ApiResponse) data);
            activity.openMovie(movie);
        }
    }

    @Override
    public void onItemMenu(Object data, int position) {

    }

    @Override
    public void onItemOpen(Object data, int viewId) {
        // Each branch picks the dialog call for the item type and hands this fragment to the
        // dialog as its listener; banners with other data and other item types open nothing.
        if (data instanceof MovieBanner) {
            MovieBanner movieBanner = (MovieBanner) data;
            if (movieBanner.getData() instanceof ApiResponse) {
                AvatarPickerDialog.show(activity, movieBanner.getData(), this);
            } else if (movieBanner.getData() instanceof Movie) {
                AvatarPickerDialog.showMovie(activity, (Movie) movieBanner.getData(), this);
            }
        } else if (data instanceof ApiResponse) {
            AvatarPickerDialog.show(activity, data, this);
        } else if (data instanceof Movie) {
            AvatarPickerDialog.showMovie(activity, (Movie) data, this);
        }
    }

    @Override
    public void onItemPlay(Object data, int position) {
        // Same as onItemClick except that an ApiResponse item is ignored here.
        if (data instanceof Movie) {
            activity.openMovie((Movie) data);
        } else if (data instanceof MovieBanner) {
            MovieBanner movieBanner = (MovieBanner) data;
            if (movieBanner.getData() instanceof Movie) {
                activity.openMovie((Movie) movieBanner.getData());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped the fragment gets no events; since the subscription is sticky, the last
        // UpdateWatchedEvent is delivered again when onStart registers.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UpdateWatchedEvent event) {
        Logger.log(tag, "onEvent UpdateWatchedEvent: " + event);
        if (data != null && data.isShowWatched()) {
            if (event.isReload()) {
                loadWatchedHistory();
            }
        }
        EventHelper.consume(event);
    }

    @Override
    public void onClickMoreItem(final Object object, final int action) {
        // Returns early when the activity is gone or finishing, or when there is no item.
        if (activity == null || activity.isFinishing() || object == null) {
            return;
        }
        // Every action except 654 needs a signed-in account; an anonymous user is sent to login
        // and the action is dropped. Action values not matched below do nothing.
        if (action != 654
                && ApplicationController.self().getAccountManager().isAnonymous()) {
            activity.requireLogin();
            return;
        }

        switch (action) {
            case 192:
                ItemActionHelper.share(activity, object);
                break;

            case 656:
                // A Movie is sent as is and an ApiResponse is turned into a Movie first; only
                // success shows a toast, and errors are silent.
                if (object instanceof Movie) {
                    setupTabs().addWatchLater((Movie) object, new ApiCallback2<String>() {
                        @Override
                        public void onSuccess(String s, String s2) throws JSONException {
                            if (activity != null) {
                                activity.showToast(R.string.add_later_success);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                } else if (object instanceof ApiResponse) {
                    setupTabs().addWatchLater(ApiResponse.toMovie((ApiResponse) object), new ApiCallback2<String>() {
                        @Override
                        public void onSuccess(String s, String s2) throws JSONException {
                            if (activity != null) {
                                activity.showToast(R.string.add_later_success);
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

            case 655:
                // Both item shapes become a feed model whose content URL, content and row id are
                // sent as a like action; a toast appears only on success.
                if (object instanceof Movie) {
                    FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) object);
                    new FeedActionRequest(applicationController).sendAction(feedModelOnMedia.getFeedContent().getUrl(),
                            "", feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "",
                            feedModelOnMedia.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo
                            , new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String s, String s2) throws JSONException {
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
                } else if (object instanceof ApiResponse) {
                    Movie movie = ApiResponse.toMovie((ApiResponse) object);
                    FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
                    new FeedActionRequest(applicationController).sendAction(feedModelOnMedia.getFeedContent().getUrl(),
                            "", feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "",
                            feedModelOnMedia.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo
                            , new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String s, String s2) throws JSONException {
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

            case 658:
                // Uses the same scan over the first three rows as loadWatchedHistory to drop the
                // history row, then removes the chosen entry from watchedList.
                if (watchedList != null) {
                    for (int i = 0; i < items.size(); i++) {
                        MovieBanner movieBanner = items.get(i);
                        if (movieBanner.getType() == 5) {
                            items.remove(i);
                            break;
                        }
                        if (i >= 2) {
                            break;
                        }
                    }
                    watchedList.remove(object);
                }

                // The row is rebuilt at index 1 from the remaining entries; when none remain,
                // watchedList becomes null, so later home reloads do not add the row back.
                if (ListUtils.isNotEmpty(watchedList)) {
                    if (items.size() > 0) {
                        MovieBanner banner = new MovieBanner();
                        banner.setType(5);
                        banner.setTitle(resources.getString(R.string.film_watched));
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setType(0);
                        categoryModel.setId("-4");
                        categoryModel.setSourceId(banner.getId());
                        banner.setData(categoryModel);
                        banner.getItems().addAll(watchedList);
                        items.add(1, banner);
                    }
                } else {
                    // remove items
                    watchedList = null;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (ListUtils.isEmpty(items)) {
                    if (loadingView != null)
                        loadingView.showEmpty();
                } else {
                    if (loadingView != null)
                        loadingView.showContent();
                }
                // remove watched video
                if (object instanceof Movie) {
                    setupTabs().setWatched(false, (Movie) object, null);
                } else if (object instanceof ApiResponse) {
                    setupTabs().setWatched(false, ApiResponse.toMovie((ApiResponse) object), null);
                }

                break;
        }
    }

    private void scrollToTop() {
        if (layoutManager != null && recyclerView != null) {
            // Any exception while scrolling is printed and ignored, so a reselect never crashes
            // the tab.
            try {
                recyclerView.f();
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabReselected(int currentPosition) {
        Logger.log(tag, "onTabReselected currentPosition: " + currentPosition + ", position: " + this.position + ", isVisibleToUser: " + isVisibleToUser);
        // Scrolls to the top only when the reselected tab index equals the position this fragment
        // got from its arguments.
        if (currentPosition == this.position) {
            scrollToTop();
        }
    }
}
