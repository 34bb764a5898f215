/*
 * Shows one movie category as a two-column, paged grid, and lets the user remove entries from
 * list-type categories. initViews reads a CategoryModel from the arguments. loadPage then fetches
 * pages of 30 through AddLaterRequest and appends them to the items list that
 * HorizontalMovieAdapter renders. The isLoading, hasMore and offset fields coordinate swipe
 * refresh, visibility, network and scroll-to-end triggers so that only one request runs at a time.
 * Clicks lead to playback, option dialogs or feed actions, and deletions pass through
 * confirmDelete, deleteMovie and removeMovieFromList. An EventBus subscription, live between
 * onStart and onStop, lets other screens ask for delete-all or scroll-to-top.
 */
package com.lordenix.kakoak.module.movie.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.widget.CustomGridLayoutManager;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.manager.ItemActionHelper;
import com.lordenix.kakoak.common.manager.network.NetworkChangeManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listener.OnInternetChangeListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.movie.ApiResponse;
import com.lordenix.kakoak.model.movie.CategoryModel;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.module.movie.adapter.HorizontalMovieAdapter;
import com.lordenix.kakoak.module.movie.event.CategoryDetailEvent;
import com.lordenix.kakoak.module.movie.callback.MovieListCallbacks;
import com.lordenix.kakoak.module.movie.model.MovieBanner;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.MovieMoreListener;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.lordenix.kakoak.v5.widget.LoadingViewV5;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * for showing data for like, watched ...
 */
public class CategoryDetailFragment extends BaseHomeFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewHelper.ChannelFollowListener, OnInternetChangeListener,
        MovieListCallbacks.MovieItemClickListener, ChannelItemListener, MovieMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingViewV5 loadingView;
    /**
     * Tab index read from the arguments, or -1 until then. onTabReselected scrolls to the top only
     * when the reselected index equals this value.
     */
    private int position = -1;
    /**
     * Category being shown. While it is null, loadPage sends no request and shows the empty view.
     */
    private CategoryModel category = null;
    /**
     * The same list object is handed to the adapter through setItems, so changing it here and then
     * calling notifyDataSetChanged updates the grid.
     */
    private ArrayList<Object> items;
    private HorizontalMovieAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * True only after a page came back with at least 30 results. onLoadMore does nothing while it
     * is false.
     */
    private boolean hasMore;
    /**
     * Re-entry guard for loadPage. It is cleared only in the request's onComplete, or at once when
     * there is no category.
     */
    private boolean isLoading;
    /**
     * Offset sent with the next page request. It grows by 30 on each load-more, and a value of 0
     * makes the next success replace the list instead of appending to it.
     */
    private int offset = 0;
    /**
     * Created lazily by setupTabs and then reused for every load and delete request.
     */
    private AddLaterRequest actionManager;
    /**
     * Kept so that onDestroyView can remove the listener that onActivityCreated registered.
     */
    private NetworkChangeManager eventRegistry;

    /**
     * Returns the single AddLaterRequest, creating it on first use.
     */
    public AddLaterRequest setupTabs() {
        if (actionManager == null) actionManager = new AddLaterRequest();
        return actionManager;
    }

    /**
     * Reads the arguments and wires the loading view, the swipe refresh and the grid. It does not
     * load data; loading starts from onActivityCreated or setUserVisibleHint.
     */
    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
            position = arguments.getInt("POSITION");
            // Only a CategoryModel stored under "DATA" is accepted. Any other value leaves
            // category null, so later loads go straight to the empty state.
            Serializable serializable = arguments.getSerializable("DATA");
            if (serializable instanceof CategoryModel) {
                category = (CategoryModel) serializable;
            }
        }
        // Retry reloads with the full loading view shown.
        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadPage(true);
            }
        });
        if (loadingView != null && category != null)
            loadingView.setCategoryId(category.getId());
        swipeRefreshLayout.setColorSchemeColors(getSelectedTextColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // On view re-creation the existing list is emptied rather than replaced, so the new
        // adapter starts blank.
        if (items == null) items = new ArrayList<>();
        else items.clear();
        adapter = new HorizontalMovieAdapter(activity);
        adapter.setCategory(category);
        adapter.setItems(items);
        adapter.setListener(this);
        layoutManager = new CustomGridLayoutManager(activity, 2);
        // Two columns with normal spacing; the layout manager is kept for scrollToTop.
        RecyclerViewHelper.setupGridRecyclerView(activity, recyclerView, layoutManager, adapter, 2,
                R.dimen.v5_spacing_normal, true);
        // Reaching the end of the list calls onLoadMore on this fragment.
        RecyclerViewHelper.setOnLoadMoreListener(recyclerView, this);
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_movie);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eventRegistry = app.getNetworkChangeManager();
        if (eventRegistry != null) {
            eventRegistry.addListener(this);
        }
        // When the fragment is already visible here, the first load runs 300 ms later. Otherwise
        // the later setUserVisibleHint call triggers it.
        if (isVisibleAndReady())
            new Handler().postDelayed(this::reloadItems, 300);
    }

    /**
     * loads data, showing the loading view when the list is still empty
     */
    private void reloadItems() {
        loadPage(ListUtils.isEmpty(items));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The spinner is shown only when nothing is listed yet, so existing content stays visible
        // during a background reload.
        if (isVisibleAndReady())
            loadPage(ListUtils.isEmpty(items));
    }

    @Override
    public void onDestroyView() {
        if (eventRegistry != null)
            eventRegistry.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // While a request is in flight, loadPage would return at once. The pull indicator is
        // therefore stopped here instead of waiting for that request's onComplete.
        if (isLoading) {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        } else {
            loadPage(ListUtils.isEmpty(items));
        }
    }

    @Override
    public void onInternetChanged() {
        Logger.debug(tag, "onInternetChanged");
        // Reloads only when the device is connected and the page is actually visible.
        if (NetworkUtils.isConnected(activity) && isVisibleAndReady())
            loadPage(ListUtils.isEmpty(items));
    }

    /**
     * Null-checked because the request callbacks can finish after the views have been unbound.
     */
    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Requests one page of 30 items at the current offset for the current category. The callbacks
     * merge the result into items and switch the loading view between empty, retry and hidden
     * states. Calls made while a request is running return immediately.
     */
    private void loadPage(boolean showLoading) {
        if (isLoading) return;
        isLoading = true;
        // hasMore is cleared before the request, so a scroll to the end cannot queue another page
        // while this one is pending or after it fails.
        hasMore = false;
        if (showLoading && loadingView != null)
            loadingView.showLoading();
        if (category != null) {
            setupTabs().getMoviesOfCategory(category, offset, 30, new ApiCallback2<ArrayList<Object>>() {
                @Override
                public void onSuccess(String httpCode, ArrayList<Object> result) throws JSONException {
                    if (recyclerView != null)
                        recyclerView.f();
                    if (items == null) items = new ArrayList<>();
                    // The first page (offset 0) replaces the list; later pages append to it.
                    if (offset == 0) items.clear();
                    if (ListUtils.isNotEmpty(result)) {
                        // A full page means more may follow. For example, 30 results set hasMore,
                        // so the next scroll to the end asks for offset 30; 12 results clear it,
                        // and paging stops.
                        hasMore = result.size() >= 30;
                        items.addAll(result);
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    // An empty list after merging shows the empty view; otherwise all overlays are
                    // hidden.
                    if (ListUtils.isEmpty(items)) {
                        if (loadingView != null)
                            loadingView.showEmpty();
                    } else {
                        if (loadingView != null)
                            loadingView.hideAll();
                    }
                }

                // Items already loaded are kept on failure. The retry view appears only when there
                // is nothing to show.
                @Override
                public void onError(String msgError) {
                    if (items == null) items = new ArrayList<>();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    if (ListUtils.isEmpty(items)) {
                        if (loadingView != null)
                            loadingView.showRetry();
                    } else {
                        if (loadingView != null)
                            loadingView.hideAll();
                    }
                }

                @Override
                public void onComplete() {
                    // onComplete releases the loading guard and stops the pull indicator.
                    isLoading = false;
                    isPaused = true;
                    stopRefreshing();
                }
            });
        } else {
            // Without a category there is nothing to request, so the guard is released here
            // directly.
            isLoading = false;
            if (loadingView != null)
                loadingView.showEmpty();
            stopRefreshing();
        }
    }

    @Override
    public void onClickCategory(Object data, int adapterPosition) {
        if (data instanceof CategoryModel)
            ChatNavigator.openCategory(activity, (CategoryModel) data);
    }

    /**
     * Three item shapes can start playback: a Movie directly, a MovieBanner only when it wraps a
     * Movie, and an ApiResponse converted with toMovie. Anything else is ignored.
     */
    @Override
    public void onClickMovieItem(Object data, int adapterPosition) {
        if (data instanceof Movie) {
            activity.playMovie((Movie) data);
        } else if (data instanceof MovieBanner) {
            MovieBanner banner = (MovieBanner) data;
            if (banner.getData() instanceof Movie)
                activity.playMovie((Movie) banner.getData());
        } else if (data instanceof ApiResponse) {
            activity.playMovie(ApiResponse.toMovie((ApiResponse) data));
        }
    }

    @Override
    public void onClickChannelItem(Object data, int adapterPosition) {

    }

    @Override
    public void onTabReselected(int currentPosition) {
        Logger.debug(tag, "onTabReselected currentPosition: "
                + currentPosition + ", position: "
                + position + ", isVisibleToUser: " + isVisibleToUser);
        if (currentPosition == position) scrollToTop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_detail;
    }

    @Override
    public TabLayout getTabLayout() {
        // This page has no tab layout of its own.
        return null;
    }

    /**
     * For category type 0, the ids -4, -5, -7, -8 and -6 each open their own options dialog and
     * return. Any other category offers the general movie options, and only for Movie items. Every
     * dialog gets this fragment as its listener, so the choice comes back through onClickMoreItem.
     * With a null category nothing happens.
     */
    @Override
    public void onClickMoreMovieItem(Object data, int adapterPosition) {
        // for like, watched, watch later
        if (category != null) {
            if (category.getType() == 0) {
                if ("-4".equals(category.getId())) { // watched
                    AvatarPickerDialog.showWatchedOptions(activity, data, this);
                    return;
                } else if ("-5".equals(category.getId()) || "-8".equals(category.getId()) || "-7".equals(category.getId())) { // like
                    AvatarPickerDialog.showLikedOptions(activity, data, this);
                    return;
                } else if ("-6".equals(category.getId())) { // watch later
                    AvatarPickerDialog.showWatchLaterOptions(activity, data, this);
                    return;
                }
            }
            if (data instanceof Movie) {
                AvatarPickerDialog.showMovieOptions(activity, (Movie) data, this);
            }
        }
    }

    /**
     * Opens the delete confirmation, which appears only for the listed category ids. The UNLIKE
     * feed action is logged straight away, without waiting for the dialog's answer.
     */
    @Override
    public void onClickRemoveItem(Object data, int adapterPosition) {
        if (data instanceof Movie) {
            Movie movie = (Movie) data;
            confirmDelete(false, movie);
            FeedModelOnMedia feedModel = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
            new FeedActionRequest(app).logAction(feedModel.getFeedContent().getUrl(),
                    "", feedModel.getFeedContent(), FeedModelOnMedia.ActionLogApp.UNLIKE, "", feedModel.getBase64RowId(),
                    "", FeedModelOnMedia.ActionFrom.ringmevideo, response -> logResponse(response), error -> logError(error));
        }
    }

    private void logResponse(String response) {
        Logger.debug(tag, "onResponse: " + response);
    }

    private void logError(VolleyError error) {
        Logger.error(tag, "onErrorResponse: ");
    }

    /**
     * Advances the offset only when another page is known to exist and no request is running, for
     * example from 30 to 60.
     */
    @Override
    public void onLoadMore() {
        if (hasMore) {
            if (!isLoading) {
                offset += 30;
                Logger.debug(tag, "onLoadMore loadData ...");
                loadPage(false);
            }
        }
    }

    /**
     * Handles the action code chosen in an options dialog. It returns early if the activity is
     * gone or finishing, or if data is null.
     */
    @Override
    public void onClickMoreItem(Object data, int ACTION_FROM) {
        if (activity == null || activity.isFinishing()
                || data == null) return;
        FeedModelOnMedia feedModelOnMedia;
        switch (ACTION_FROM) {
            // Code 656 adds a Movie to watch later and shows a toast on success. Failures are
            // silent.
            case 656:
                if (data instanceof Movie) {
                    setupTabs().addWatchLater((Movie) data, new ApiCallback2<String>() {
                        @Override
                        public void onSuccess(String httpCode, String result) throws JSONException {
                            if (activity != null)
                                activity.showToast(R.string.add_later_success);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String msgError) {

                        }
                    });
                }
                break;
            // Code 655 converts a Movie, or an ApiResponse turned into a movie, into a feed model
            // and sends a LIKE action. Other types send nothing.
            case 655:
                if (data instanceof Movie) {
                    feedModelOnMedia = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) data);
                } else if (data instanceof ApiResponse) {
                    feedModelOnMedia = FeedModelOnMedia.convertMovieToFeedModelOnMedia(ApiResponse.toMovie((ApiResponse) data));
                } else feedModelOnMedia = null;
                if (feedModelOnMedia != null) {
                    new FeedActionRequest(app).sendAction(feedModelOnMedia.getFeedContent().getUrl(),
                            "", feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", feedModelOnMedia.getBase64RowId(),
                            "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String httpCode, String result) throws JSONException {
                                    if (activity != null)
                                        activity.showToast(R.string.add_favorite_success);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(String msgError) {

                                }
                            });
                }
                break;
            case 192:
                ItemActionHelper.handleMoreAction(activity, data);
                break;
            // Code 657 goes through the same confirmation as a single delete.
            case 657:
                if (data instanceof Movie) {
                    confirmDelete(false, (Movie) data);
                }
                break;
            // Code 658 removes the item locally at once, with no confirmation, but only in the -4
            // category. It then sends removeWatched for a Movie or converted ApiResponse with no
            // callback, so the list is not changed by the server's answer.
            case 658:
                if (category != null && "-4".equals(category.getId())) {
                    if (items != null)
                        items.remove(data);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    if (ListUtils.isEmpty(items)) {
                        if (loadingView != null)
                            loadingView.showEmpty();
                    } else {
                        if (loadingView != null)
                            loadingView.hideAll();
                    }
                }
                if (data instanceof Movie) {
                    setupTabs().removeWatched(false, (Movie) data, null);
                } else if (data instanceof ApiResponse) {
                    setupTabs().removeWatched(false, ApiResponse.toMovie((ApiResponse) data), null);
                }
                break;
            case 659:
                if (category != null && ("-5".equals(category.getId()) || "-8".equals(category.getId())
                        || "-7".equals(category.getId()))) {
                }
                // For a Movie, code 659 opens the delete confirmation and also sends an UNLIKE
                // action right away, with no callback.
                if (data instanceof Movie) {
                    Movie movie = (Movie) data;
                    confirmDelete(false, movie);
                    feedModelOnMedia = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
                    new FeedActionRequest(app).sendAction(feedModelOnMedia.getFeedContent().getUrl(),
                            "", feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.UNLIKE, "", feedModelOnMedia.getBase64RowId(),
                            "", FeedModelOnMedia.ActionFrom.ringmevideo, null);
                }
                break;
        }
    }

    /**
     * scroll to top when the tab is reselected
     */
    private void scrollToTop() {
        // Scroll failures are caught and printed, so a reselected tab never crashes the page.
        if (layoutManager != null && recyclerView != null) {
            try {
                recyclerView.f();
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the confirmation text for the type-0 categories -5, -4, -7, -8 and -6. Any other
     * category leaves the title empty, and no dialog appears. Nothing happens when the list is
     * already empty, or when a single delete has no movie. The delete button passes the same
     * isDeleteAll flag and movie on to deleteMovie.
     */
    private void confirmDelete(boolean isDeleteAll, Movie data) {
        if (category == null || ListUtils.isEmpty(items)) return;
        String title = "";
        if (category.getType() ==
                0 && "-5".equals(category.getId())) { // like
            if (isDeleteAll) {
                title = String.format(getString(R.string.delete_all_movie_from_category),
                        getString(R.string.film_liked));
            } else {
                if (data == null) return;
                title = String.format(getString(R.string.delete_movie_from_category), data.getName(),
                        getString(R.string.film_liked));
            }
        } else if (category.getType() ==
                0 && "-4".equals(category.getId())) { // watched
            if (isDeleteAll) {
                title = String.format(getString(R.string.delete_all_movie_from_category),
                        getString(R.string.film_watched));
            } else {
                if (data == null) return;
                title = String.format(getString(R.string.delete_movie_from_category), data.getName(),
                        getString(R.string.film_watched));
            }
        } else if (category.getType() ==
                0 && "-7".equals(category.getId())) {
            if (isDeleteAll) {
                title = String.format(getString(R.string.delete_all_movie_from_category),
                        getString(R.string.film_liked));
            } else {
                if (data == null) return;
                title = String.format(getString(R.string.delete_movie_from_category), data.getName(),
                        getString(R.string.film_liked));
            }
        } else if (category.getType() ==
                0 && "-8".equals(category.getId())) {
            if (isDeleteAll) {
                title = String.format(getString(R.string.delete_all_movie_from_category),
                        getString(R.string.film_liked));
            } else {
                if (data == null) return;
                title = String.format(getString(R.string.delete_movie_from_category), data.getName(),
                        getString(R.string.film_liked));
            }
        } else if (category.getType() ==
                0 && "-6".equals(category.getId())) {  // watch later
            if (isDeleteAll) {
                title = String.format(getString(R.string.delete_all_movie_from_category),
                        getString(R.string.movie_watch_later));
            } else {
                if (data == null) return;
                title = String.format(getString(R.string.delete_movie_from_category), data.getName(),
                        getString(R.string.movie_watch_later));
            }
        }
        // An empty title means the category supports no deletion.
        if (TextUtils.isEmpty(title))
            return;
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
        confirmDialog.setShowCloseButton(true);
        confirmDialog.setMessage(title);
        confirmDialog.setPositiveLabel(getString(R.string.delete));
        confirmDialog.setNegativeLabel(getString(R.string.cancel));
        confirmDialog.setPositiveListener((DialogCallback2<Object>) object ->
                deleteMovie(isDeleteAll, data, object));
        confirmDialog.show();
    }

    /**
     * Chooses the server call by category id: removeWatched for -4, removeLiked for -5, -7 and -8,
     * and removeWatchLater for -6. Each branch shows a blocking loading dialog first and hides it
     * in onComplete. Only onSuccess changes the list, through removeMovieFromList.
     */
    private void deleteMovie(boolean isDeleteAll, Movie movie, Object object) {
        if (category != null && category.getType() == 0 && "-4".equals(category.getId())) {
            activity.showLoadingDialog("", R.string.loading);
            setupTabs().removeWatched(isDeleteAll, movie, new ApiCallback2<String>() {
                @Override
                public void onSuccess(String httpCode, String result) {
                    removeMovieFromList(isDeleteAll, movie);
                }

                @Override
                public void onError(String msgError) {
                    if (activity != null && !activity.isFinishing())
                        activity.showError(msgError);
                }

                @Override
                public void onComplete() {
                    if (activity != null && !activity.isFinishing())
                        activity.hideLoadingDialog();
                }
            });
        } else if (category != null && category.getType() == 0 && "-5".equals(category.getId())) {
            activity.showLoadingDialog("", R.string.loading);
            setupTabs().removeLiked(isDeleteAll, movie, new ApiCallback2<String>() {
                @Override
                public void onSuccess(String httpCode, String result) {
                    removeMovieFromList(isDeleteAll, movie);
                }

                @Override
                public void onError(String msgError) {
                    if (activity != null && !activity.isFinishing())
                        activity.showError(msgError);
                }

                @Override
                public void onComplete() {
                    if (activity != null && !activity.isFinishing())
                        activity.hideLoadingDialog();
                }
            });
        } else if (category != null && category.getType() == 0 && ("-7".equals(category.getId())
                || "-8".equals(category.getId()))) {
            activity.showLoadingDialog("", R.string.loading);
            setupTabs().removeLiked(isDeleteAll, movie, new ApiCallback2<String>() {
                @Override
                public void onSuccess(String httpCode, String result) {
                    removeMovieFromList(isDeleteAll, movie);
                }

                @Override
                public void onError(String msgError) {
                    if (activity != null && !activity.isFinishing())
                        activity.showError(msgError);
                }

                @Override
                public void onComplete() {
                    if (activity != null && !activity.isFinishing())
                        activity.hideLoadingDialog();
                }
            });
        } else if (category != null && category.getType() == 0 && "-6".equals(category.getId())) {
            activity.showLoadingDialog("", R.string.loading);
            // This request takes an ApiCallback, which also needs an onProgress handler; here it
            // is left empty.
            setupTabs().removeWatchLater(false, movie, new ApiCallback<String>() {
                @Override
                public void onComplete() {
                    if (activity != null && !activity.isFinishing())
                        activity.hideLoadingDialog();
                }

                @Override
                public void onSuccess(String httpCode, String result) throws JSONException {
                    removeMovieFromList(isDeleteAll, movie);
                }

                @Override
                public void onProgress(float byteLoaded) {

                }

                @Override
                public void onError(String msgError) {
                    if (activity != null && !activity.isFinishing())
                        activity.showError(msgError);
                }
            });
        }
    }

    /**
     * Runs only while the activity is alive. Delete-all clears the list, shows the empty view and
     * finishes the activity. A single delete removes the first element that equals the movie; if
     * none is found, nothing changes.
     */
    private void removeMovieFromList(boolean isDeleteAll, Movie movie) {
        if (activity != null && !activity.isFinishing()) {
            activity.showToast(R.string.deleted_successfully);
            if (isDeleteAll) {
                if (items != null)
                    items.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                if (loadingView != null) {
                    loadingView.showEmpty();
                }
                activity.finish();
            } else {
                if (items != null) {
                    // For example, with three items and the movie at index 1, that element is
                    // removed and two remain, so the overlays are hidden. Removing the last
                    // remaining item shows the empty view instead.
                    int index = items.indexOf(movie);
                    if (index >= 0) {
                        items.remove(index);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        if (ListUtils.isEmpty(items)) {
                            if (loadingView != null)
                                loadingView.showEmpty();
                        } else {
                            if (loadingView != null)
                                loadingView.hideAll();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only on events whose category matches this one according to ListUtils.isEqual.
     * Delete-all goes through the confirmation with a null movie; the delete-all branches of
     * confirmDelete never read it. The scroll request is handled only while the recycler view is
     * still bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryDetailEvent event) {
        Logger.debug(tag, "onMessageEvent CategoryDetailEvent: " + event);
        if (event.getCategory() != null && ListUtils.isEqual(category, event.getCategory())) {
            if (event.isDeleteAll()) {
                confirmDelete(true, null);
            } else if (event.isScrollToTop() && recyclerView != null) {
                recyclerView.a(0);
            }
        }
    }
}
