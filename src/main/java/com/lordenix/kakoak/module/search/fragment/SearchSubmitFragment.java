/*
 * Shows the search results for one searchType, using the keyword, resultItems, loading flags and
 * loaders it inherits from SearchFragment. setupViews picks a list layout by searchType and, for
 * most types, installs load-more and a ResultCallback that highlights each page against the
 * keyword and passes it to showRecentItems. searchKeyword then sends currentPage to the matching
 * page loader. showRecentItems replaces the list on a refresh or on page 0 and appends otherwise,
 * and onLoadMore moves to the next page only when the last page had more than ten items.
 * clearResults cancels pending requests and the search task and resets the loading flags.
 */
package com.lordenix.kakoak.module.search.fragment;

import android.os.Bundle;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.item.MediaItem;
import com.lordenix.kakoak.base.item.SuggestionItem;
import com.lordenix.kakoak.common.api.request.ApiRequest;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.search.adapter.SearchResultAdapter2;
import com.lordenix.kakoak.module.search.callback.ResultCallback;
import com.lordenix.kakoak.module.search.helper.SearchHelper;
import com.lordenix.kakoak.module.search.task.SearchTaskListener;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Implements ChannelFollowListener so that a follow change made elsewhere can be copied into the
 * matching channel rows by updateChannelFollow.
 */
public class SearchSubmitFragment extends SearchFragment implements RecyclerViewHelper.ChannelFollowListener {

    /**
     * Given resultItems in setupViews; the code below changes resultItems in place and then calls
     * notifyDataSetChanged instead of passing in a new list.
     */
    private SearchResultAdapter2 adapter;
    /**
     * Passed to each page loader and cancelled in clearResults.
     */
    private ApiRequest apiRequest;
    /**
     * Reset to false at the start of every searchKeyword and set again only by showRecentItems, so
     * onLoadMore does nothing while a page request is still pending.
     */
    private boolean canLoadMore = false;
    /**
     * Page index sent to the loaders: reset to 0 on refresh (1 for type 9) and incremented by
     * onLoadMore.
     */
    int currentPage;

    /**
     * The Bundle becomes the fragment's arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static SearchSubmitFragment newInstance(Bundle args) {
        SearchSubmitFragment fragment = new SearchSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        resultItems = new ArrayList<>();
        adapter = new SearchResultAdapter2(activity);
        adapter.setScreenId(248);
        adapter.setItems(resultItems);
        adapter.setListener(this);
        // Each type gets its own list layout. Every case except 2 and the default also gets
        // load-more and a ResultCallback: onResult highlights and shows the page, onError shows
        // the error state only if the list is empty, and onComplete clears a loading flag and
        // shows the count.
        switch (searchType) {
            case 3:
                RecyclerViewHelper.setupListWithDivider(activity, recyclerView, null, adapter, R.drawable.divider_default);
                RecyclerViewHelper.setupLoadMore(recyclerView, this);
                videoLoader = new ResultCallback<ArrayList<Video>>() {
                    @Override
                    public void onResult(String s, ArrayList<Video> videos) {
                        // Only the new page is highlighted before it is merged, so earlier pages
                        // are not highlighted a second time.
                        SearchHelper.highlightVideos(keyword, videos, false);
                        showRecentItems(videos);
                    }

                    @Override
                    public void onError(String s) {
                        setupRecentList();
                    }

                    @Override
                    public void onComplete() {
                        videoLoading = false;
                        // resultItems holds every page loaded so far, so the count is cumulative;
                        // for example, 12 results and then 8 more shows 20.
                        showResultCount(resultItems != null ? resultItems.size() : 0, 3);
                    }
                };
                break;
            case 2:
                RecyclerViewHelper.setupVerticalList(activity, recyclerView, null, adapter, false);
                // Type 2 gets no load-more and no ResultCallback here; it searches at once, and
                // the onResult override below reports its count.
                initComparators();
                refreshSearch();
                break;
            case 5:
                // Type 5 is shown as a two-column grid instead of a list.
                RecyclerViewHelper.setupGridList(activity, recyclerView, null, adapter, 2, R.dimen.padding_16, true);
                RecyclerViewHelper.setupLoadMore(recyclerView, this);
                playlistLoader = new ResultCallback<ArrayList<Movie>>() {
                    @Override
                    public void onResult(String s, ArrayList<Movie> contacts) {
                        SearchHelper.highlightMovies(keyword, contacts, false);
                        showRecentItems(contacts);
                    }

                    @Override
                    public void onError(String s) {
                        setupRecentList();
                    }

                    @Override
                    public void onComplete() {
                        contactLoading = false;
                        showResultCount(resultItems != null ? resultItems.size() : 0, 5);
                    }
                };
                break;
            case 4:
                RecyclerViewHelper.setupVerticalList(activity, recyclerView, null, adapter, true);
                RecyclerViewHelper.setupLoadMore(recyclerView, this);
                channelLoader = new ResultCallback<ArrayList<Channel>>() {
                    @Override
                    public void onResult(String s, ArrayList<Channel> contacts) {
                        SearchHelper.highlightChannels(keyword, contacts, false);
                        showRecentItems(contacts);
                    }

                    @Override
                    public void onError(String s) {
                        setupRecentList();
                    }

                    @Override
                    public void onComplete() {
                        channelLoading = false;
                        showResultCount(resultItems != null ? resultItems.size() : 0, 4);
                    }
                };
                break;
            case 7:
                RecyclerViewHelper.setupListWithDivider(activity, recyclerView, null, adapter, R.drawable.divider_default);
                RecyclerViewHelper.setupLoadMore(recyclerView, this);
                contactLoader = new ResultCallback<ArrayList<SuggestionItem>>() {
                    @Override
                    public void onResult(String s, ArrayList<SuggestionItem> contacts) {
                        SearchHelper.highlightSuggestions(keyword, contacts, false);
                        showRecentItems(contacts);
                    }

                    @Override
                    public void onError(String s) {
                        setupRecentList();
                    }

                    @Override
                    public void onComplete() {
                        retrying = false;
                        showResultCount(resultItems != null ? resultItems.size() : 0, 7);
                    }
                };
                break;
            case 6:
                RecyclerViewHelper.setupListWithDivider(activity, recyclerView, null, adapter, R.drawable.divider_default);
                RecyclerViewHelper.setupLoadMore(recyclerView, this);
                songLoader = new ResultCallback<ArrayList<MediaItem>>() {
                    @Override
                    public void onResult(String s, ArrayList<MediaItem> contacts) {
                        SearchHelper.highlightMediaItems(keyword, contacts, false, false);
                        showRecentItems(contacts);
                    }

                    @Override
                    public void onError(String s) {
                        setupRecentList();
                    }

                    @Override
                    public void onComplete() {
                        mediaLoading = false;
                        showResultCount(resultItems != null ? resultItems.size() : 0, 6);
                    }
                };
                break;
            case 8:
                RecyclerViewHelper.setupListWithDivider(activity, recyclerView, null, adapter, R.drawable.divider_default);
                RecyclerViewHelper.setupLoadMore(recyclerView, this);
                videoOnlyLoader = new ResultCallback<ArrayList<MediaItem>>() {
                    @Override
                    public void onResult(String s, ArrayList<MediaItem> contacts) {
                        SearchHelper.highlightMediaItems(keyword, contacts, false, false);
                        showRecentItems(contacts);
                    }

                    @Override
                    public void onError(String s) {
                        setupRecentList();
                    }

                    @Override
                    public void onComplete() {
                        mediaLoading = false;
                        showResultCount(resultItems != null ? resultItems.size() : 0, 8);
                    }
                };
                break;
            default:
                // Other types, including 9, get a plain vertical list with no load-more and no
                // loader set up here.
                RecyclerViewHelper.setupVerticalList(activity, recyclerView, null, adapter, false);
                break;
        }
    }

    @Override
    public void clearResults() {
        if (apiRequest != null) {
            apiRequest.cancelAll();
        }
        if (searchTask != null) {
            searchTask.setListener((SearchTaskListener) null);
            searchTask.cancel(true);
            searchTask = null;
        }
        historyMode = false;
        channelLoading = false;
        videoLoading = false;
        retrying = false;
        contactLoading = false;
        mediaLoading = false;
        hasSpecialLoading = false;
    }

    @Override
    public void searchKeyword() {
        Logger.log(TAG, "doSearch currentTabId: " + searchType + " - keySearch: " + keyword);
        pendingLoad = false;
        canLoadMore = false;
        // The activity may be null or the fragment detached when this runs, so the suggestion list
        // is hidden only while attached.
        if (activity != null && isAdded()) {
            activity.setSuggestionVisible(false);
        }
        // On a refresh the page restarts at 0; otherwise currentPage keeps the value onLoadMore
        // gave it.
        if (refreshNeeded) {
            showLoading();
            currentPage = 0;
        }
        switch (searchType) {
            case 9:
                // paging for this tab starts at 1
                if (refreshNeeded) {
                    currentPage = 1;
                }
                markSpecialLoading(apiRequest, currentPage);
                break;
            case 8:
                loadVideoOnlyPage(apiRequest, currentPage);
                break;
            case 4:
                loadChannelPage(apiRequest, currentPage);
                break;
            case 5:
                loadContactPage(apiRequest, currentPage);
                break;
            case 3:
                loadVideoPage(apiRequest, currentPage);
                break;
            // Type 2 ignores currentPage and runs the whole search again.
            case 2:
                startSearch();
                break;
            case 6:
                loadSongPage(apiRequest, currentPage);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    protected void showRecentItems(ArrayList items) {
        // The list is replaced when refreshNeeded is set or on page 0, and refreshNeeded is
        // cleared so that later pages append.
        if (refreshNeeded || currentPage == 0) {
            refreshNeeded = false;
            if (resultItems == null) {
                resultItems = new ArrayList<>();
            } else {
                resultItems.clear();
            }
        }
        if (ListUtils.isNotEmpty(items)) {
            // More pages are assumed only when this page had more than ten items: 20 allows
            // another load, but exactly 10 does not. An empty page leaves canLoadMore false, as
            // searchKeyword set it.
            canLoadMore = items.size() > 10;
            resultItems.addAll(items);
        }
        if (adapter != null) {
            adapter.setKeyword(keyword);
            adapter.notifyDataSetChanged();
        }
        // The empty or success state follows the whole list, so an empty later page still shows
        // the earlier results.
        if (ListUtils.isEmpty(resultItems)) {
            showLoadedEmpty();
        } else {
            showLoadedSuccess(false);
        }
    }

    /**
     * The loaders' error path: the error state replaces the view only when nothing is listed, so
     * after a failed later page the earlier results stay visible.
     */
    protected void setupRecentList() {
        if (ListUtils.isEmpty(resultItems)) {
            showLoadedError();
        }
    }

    @Override
    public void updateChannelFollow(Channel c) {
        if (ListUtils.isNotEmpty(resultItems)) {
            boolean changeData = false;
            for (Object obj : resultItems) {
                if (obj instanceof Channel) {
                    Channel temp = (Channel) obj;
                    if (temp.getId().equals(c.getId())) {
                        temp.setFollow(c.isFollow());
                        temp.setNumFollow(c.getNumfollow());
                        changeData = true;
                    }
                }
            }
            if (changeData && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore() {
        Logger.log(TAG, "onLoadMore canLoadMore: " + canLoadMore + ", currentPage: " + currentPage);
        if (canLoadMore) {
            currentPage++;
            searchKeyword();
        }
    }

    @Override
    public void onResult(String s, ArrayList<Object> objects) {
        historyMode = false;
        if (activity == null || !isAdded() || activity.isSearchCancelled()) {
            return;
        }
        showRecentItems(objects);

        int size = objects == null ? 0 : objects.size();
        showResultCount(size, 2);
        updateRecentVisibility(size == 0);
    }

    @Override
    protected void showHistoryState() {
        if (resultItems == null) {
            resultItems = new ArrayList<>();
        } else {
            resultItems.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(Object item) {
        if (activity != null) {
            activity.openItem(item);
        }
    }

    @Override
    public String getFragmentTag() {
        return "SearchAllSubmitFragment";
    }
}
