/*
 * Shows paged search results for one tab, chosen by currentTabId. initListener builds the shared
 * result list and adapter, then for each tab sets the list layout and an ApiCallback; doSearch
 * starts that tab's request for currentPage, and each callback filters the response against
 * keySearch before onSearchSuccess replaces or appends to data. Scrolling to the end calls
 * onLoadMore, which asks for the next page only while canLoadMore is set; doSearch clears the flag
 * at once, and only a page of more than ten items sets it again. cancelSearch stops pending work
 * and clears every busy flag.
 */
package com.tallaren.superapp.module.search.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.adapter.SearchDetailAdapter;
import com.tallaren.superapp.module.search.network.ApiCallback;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchSubmitFragment extends SearchFragment implements BaseAdapter.OnLoadMoreListener {
    private SearchDetailAdapter adapter;
    /**
     * Set only by onSearchSuccess when a page brings more than ten items, and cleared at the start
     * of every doSearch, so at most one load-more request is started per received page.
     */
    private boolean canLoadMore = false;
    /**
     * Page index sent with each request; a refresh resets it to 0, or to 1 for tab 9, and only
     * onLoadMore advances it.
     */
    int currentPage;
    /**
     * Passed to each tab's search call; cancelSearch cancels it when it is not null.
     */
    private Http lastRequest;

    /**
     * Sets an empty bundle so getArguments returns a bundle rather than null.
     */
    public static SearchSubmitFragment newInstance() {
        Bundle args = new Bundle();
        SearchSubmitFragment fragment = new SearchSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the caller's bundle as the arguments unchanged.
     */
    public static SearchSubmitFragment newInstance(Bundle args) {
        SearchSubmitFragment fragment = new SearchSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void cancelSearch() {
        // Reads the field once so the null check and the cancel act on the same reference.
        Http http = this.lastRequest;
        if (http != null) {
            http.cancel();
        }
        if (this.searchContactsTask != null) {
            // The listener is detached before cancelling so a task that still completes has no
            // listener to report contacts to.
            this.searchContactsTask.setListener(null);
            this.searchContactsTask.cancel(true);
            this.searchContactsTask = null;
        }
        // Every busy flag is cleared, including those of tabs whose request was not running.
        this.isSearchingChat = false;
        this.isSearchingChannel = false;
        this.isSearchingVideo = false;
        this.isSearchingNews = false;
        this.isSearchingMovies = false;
        this.isSearchingMusic = false;
        this.isSearchingTiin = false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter receives this list instance, so resetData and onSearchSuccess clear it in
        // place rather than replacing it.
        this.data = new ArrayList();
        this.adapter = new SearchDetailAdapter(this.searchActivity);
        this.adapter.setParentType(248);
        this.adapter.setItems(this.data);
        this.adapter.setListener(this);
        // Tabs 3 to 8 enable load-more and create the callback their search uses; tab 2 and the
        // default case get neither.
        switch (this.currentTabId) {
            case 2:
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, false);
                initComparatorSearchChat();
                initRecentList();
                return;
            case 3:
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, R.drawable.divider_default);
                BaseAdapter.setRecyclerViewLoadMore(this.recyclerView, this);
                this.apiCallbackVideo = new ApiCallback<ArrayList<Video>>() {
                    @Override
                    public void onSuccess(String response, ArrayList<Video> data) {
                        // The page goes through SearchUtils.filterSearchVideo with the current
                        // keySearch before it is merged into data.
                        SearchUtils.filterSearchVideo(SearchSubmitFragment.this.keySearch, data, false);
                        SearchSubmitFragment.this.onSearchSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        SearchSubmitFragment.this.onSearchFail();
                    }

                    @Override
                    public void onComplete() {
                        // The title shows the count of all loaded pages, not just this one: pages
                        // of 11 and 5 items give 16.
                        SearchSubmitFragment.this.isSearchingVideo = false;
                        SearchSubmitFragment.this.updateTabBarTitle(SearchSubmitFragment.this.data != null ? SearchSubmitFragment.this.data.size() : 0, 3);
                    }
                };
                return;
            case 4:
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, true);
                BaseAdapter.setRecyclerViewLoadMore(this.recyclerView, this);
                this.apiCallbackChannel = new ApiCallback<ArrayList<Channel>>() {
                    @Override
                    public void onSuccess(String response, ArrayList<Channel> data) {
                        SearchUtils.filterSearchChannel(SearchSubmitFragment.this.keySearch, data, false);
                        SearchSubmitFragment.this.onSearchSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        SearchSubmitFragment.this.onSearchFail();
                    }

                    @Override
                    public void onComplete() {
                        SearchSubmitFragment.this.isSearchingChannel = false;
                        SearchSubmitFragment.this.updateTabBarTitle(SearchSubmitFragment.this.data != null ? SearchSubmitFragment.this.data.size() : 0, 4);
                    }
                };
                return;
            case 5:
                // This tab lays results out in a two-column grid; the other tabs use vertical
                // lists.
                BaseAdapter.setupGridRecycler(this.searchActivity, this.recyclerView, null, this.adapter, 2, R.dimen.padding_16, true);
                BaseAdapter.setRecyclerViewLoadMore(this.recyclerView, this);
                this.apiCallbackMovies = new ApiCallback<ArrayList<Movie>>() {
                    @Override
                    public void onSuccess(String response, ArrayList<Movie> data) {
                        SearchUtils.filterSearchMovies(SearchSubmitFragment.this.keySearch, data, false);
                        SearchSubmitFragment.this.onSearchSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        SearchSubmitFragment.this.onSearchFail();
                    }

                    @Override
                    public void onComplete() {
                        SearchSubmitFragment.this.isSearchingMovies = false;
                        SearchSubmitFragment.this.updateTabBarTitle(SearchSubmitFragment.this.data != null ? SearchSubmitFragment.this.data.size() : 0, 5);
                    }
                };
                return;
            case 6:
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, R.drawable.divider_default);
                BaseAdapter.setRecyclerViewLoadMore(this.recyclerView, this);
                this.apiCallbackSong = new ApiCallback<ArrayList<SearchModel>>() {
                    @Override
                    public void onSuccess(String response, ArrayList<SearchModel> data) {
                        SearchUtils.filterSearchMusic(SearchSubmitFragment.this.keySearch, data, false, false);
                        SearchSubmitFragment.this.onSearchSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        SearchSubmitFragment.this.onSearchFail();
                    }

                    @Override
                    public void onComplete() {
                        SearchSubmitFragment.this.isSearchingMusic = false;
                        SearchSubmitFragment.this.updateTabBarTitle(SearchSubmitFragment.this.data != null ? SearchSubmitFragment.this.data.size() : 0, 6);
                    }
                };
                return;
            case 7:
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, R.drawable.divider_default);
                BaseAdapter.setRecyclerViewLoadMore(this.recyclerView, this);
                this.apiCallbackNews = new ApiCallback<ArrayList<NewsModel>>() {
                    @Override
                    public void onSuccess(String response, ArrayList<NewsModel> data) {
                        SearchUtils.filterSearchNews(SearchSubmitFragment.this.keySearch, data, false);
                        SearchSubmitFragment.this.onSearchSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        SearchSubmitFragment.this.onSearchFail();
                    }

                    @Override
                    public void onComplete() {
                        SearchSubmitFragment.this.isSearchingNews = false;
                        SearchSubmitFragment.this.updateTabBarTitle(SearchSubmitFragment.this.data != null ? SearchSubmitFragment.this.data.size() : 0, 7);
                    }
                };
                return;
            case 8:
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, R.drawable.divider_default);
                BaseAdapter.setRecyclerViewLoadMore(this.recyclerView, this);
                this.apiCallbackMV = new ApiCallback<ArrayList<SearchModel>>() {
                    @Override
                    public void onSuccess(String response, ArrayList<SearchModel> data) {
                        SearchUtils.filterSearchMusic(SearchSubmitFragment.this.keySearch, data, false, false);
                        SearchSubmitFragment.this.onSearchSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        SearchSubmitFragment.this.onSearchFail();
                    }

                    @Override
                    public void onComplete() {
                        // Tabs 6 and 8 share isSearchingMusic, so completing either clears the
                        // same flag.
                        SearchSubmitFragment.this.isSearchingMusic = false;
                        SearchSubmitFragment.this.updateTabBarTitle(SearchSubmitFragment.this.data != null ? SearchSubmitFragment.this.data.size() : 0, 8);
                    }
                };
                return;
            default:
                // Tabs without a case get a plain vertical list with no load-more and no callback.
                BaseAdapter.setupVerticalRecycler(this.searchActivity, this.recyclerView, null, this.adapter, false);
                return;
        }
    }

    @Override
    public void onLoadMore() {
        Log.d(this.TAG, "onLoadMore canLoadMore: " + this.canLoadMore + ", currentPage: " + this.currentPage);
        // Skipped while a request is pending or after a page of ten items or fewer; if page 0
        // returns 11 items, this asks for page 1.
        if (this.canLoadMore) {
            this.currentPage++;
            doSearch();
        }
    }

    @Override
    public void doSearch() {
        Log.d(this.TAG, "doSearch currentTabId: " + this.currentTabId + " - keySearch: " + this.keySearch);
        this.mustLoadData = false;
        // Cleared before the request so scroll events during loading cannot start a second page.
        this.canLoadMore = false;
        // The suggestion list is hidden only while the fragment is attached to the activity.
        if (this.searchActivity != null && isAdded()) {
            this.searchActivity.setShowDataSuggest(false);
        }
        // A refresh shows the loading state and restarts paging; isRefresh stays true until
        // onSearchSuccess clears it, so tab 9 below can see it.
        if (this.isRefresh) {
            showLoading();
            this.currentPage = 0;
        }
        // Dispatches on the tab; tabs without a case start no request.
        switch (this.currentTabId) {
            case 2:
                searchChat();
                return;
            case 3:
                searchVideo(this.lastRequest, this.currentPage);
                return;
            case 4:
                searchChannelVideo(this.lastRequest, this.currentPage);
                return;
            case 5:
                searchMovies(this.lastRequest, this.currentPage);
                return;
            case 6:
                searchSong(this.lastRequest, this.currentPage);
                return;
            case 8:
                searchMV(this.lastRequest, this.currentPage);
                return;
            case 9:
                // this tab counts pages from 1
                if (this.isRefresh) {
                    this.currentPage = 1;
                }
                searchTiin(this.lastRequest, this.currentPage);
                return;
            default:
                return;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    protected void resetData() {
        // Clears in place when the list exists so the adapter keeps the same list, then redraws
        // it.
        if (this.data == null) {
            this.data = new ArrayList();
        } else {
            this.data.clear();
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getName() {
        return "SearchAllSubmitFragment";
    }

    @Override
    public void onFinishedSearchContacts(String key, ArrayList<Object> contacts) {
        boolean z = false;
        this.isSearchingChat = false;
        // Results are dropped when the fragment is detached or the activity is showing
        // suggestions, but the busy flag is still cleared above.
        if (this.searchActivity != null && isAdded() && !this.searchActivity.isShowDataSuggest()) {
            onSearchSuccess(contacts);
            // A null contacts list counts as zero for the title and as empty for the recent list
            // status.
            int size = contacts == null ? 0 : contacts.size();
            updateTabBarTitle(size, 2);
            if (size == 0) {
                z = true;
            }
            updateRecentListStatus(z);
        }
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        // Every Channel item whose id matches is updated, so duplicates all change; the list
        // redraws once, and only if something changed.
        if (Utilities.notEmpty(this.data)) {
            boolean isUpdate = false;
            Iterator it = this.data.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (item instanceof Channel) {
                    Channel channelOld = (Channel) item;
                    if (channelOld.getId().equals(channel.getId())) {
                        channelOld.setFollow(channel.isFollow());
                        channelOld.setNumFollow(channel.getNumfollow());
                        isUpdate = true;
                    }
                }
            }
            if (isUpdate && this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClickMenuMore(Object object) {
        // Forwards to the activity and does nothing when the activity is null.
        if (this.searchActivity != null) {
            this.searchActivity.onClickMenuMore(object);
        }
    }

    protected void onSearchSuccess(ArrayList results) {
        boolean z = false;
        // The first page or a refresh replaces earlier results and clears isRefresh; any later
        // page is appended.
        if (this.isRefresh || this.currentPage == 0) {
            this.isRefresh = false;
            if (this.data == null) {
                this.data = new ArrayList();
            } else {
                this.data.clear();
            }
        }
        if (Utilities.notEmpty(results)) {
            // More than ten items means another page may exist: 11 sets canLoadMore, 10 leaves it
            // false. An empty or null page leaves the flag false as doSearch set it.
            if (results.size() > 10) {
                z = true;
            }
            this.canLoadMore = z;
            this.data.addAll(results);
        }
        if (this.adapter != null) {
            // The adapter receives the current term before redrawing.
            this.adapter.setKeySearch(this.keySearch);
            this.adapter.notifyDataSetChanged();
        }
        // The view state comes from all loaded items, so an empty later page still shows the
        // earlier pages.
        if (Utilities.isEmpty(this.data)) {
            showLoadedEmpty();
        } else {
            showLoadedSuccess(false);
        }
    }

    protected void onSearchFail() {
        // A failed page keeps earlier results visible and shows the error only when nothing is
        // loaded; canLoadMore stays false, so scrolling asks for no more pages until the next
        // search.
        if (Utilities.isEmpty(this.data)) {
            showLoadedError();
        }
    }
}
