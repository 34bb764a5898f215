/*
 * Runs one combined search over chat suggestions, videos, channels, contacts, movies and music,
 * and merges each source's result into a single RecyclerView list. searchKeyword resets all state,
 * starts the local search, and after a 500 ms debounce loadRecentItems starts the remote page
 * loads in an order that depends on position. Each loader callback built in setupViews fills a
 * group field and, on completion, passes that group to onSearchCompleted, which uses
 * onLoadDataSuccess to replace the group's old row at the index countSuggestions computes. The
 * group fields, resultItems, the loading flags, hasSearched and searchEnabled are shared by all of
 * these, so clearResults must run before each new search. Once enough sources are done, the list
 * is shown after a short delay, or an empty or error state is shown if nothing came back.
 */
package com.lordenix.kakoak.module.search.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.base.model.SuggestionItem;
import com.lordenix.kakoak.base.network.restpaser.model.MixedItem;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.common.api.request.ApiRequest;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.search.adapter.SearchResultAdapter;
import com.lordenix.kakoak.module.search.callback.ResultCallback;
import com.lordenix.kakoak.module.search.helper.SearchHelper;
import com.lordenix.kakoak.module.search.model.ChatGroup;
import com.lordenix.kakoak.module.search.model.ChatResult;
import com.lordenix.kakoak.module.search.model.ChannelGroup;
import com.lordenix.kakoak.module.search.model.CountableItem;
import com.lordenix.kakoak.module.search.model.EmptyResultItem;
import com.lordenix.kakoak.module.search.model.MediaResult;
import com.lordenix.kakoak.module.search.model.MovieGroup;
import com.lordenix.kakoak.module.search.model.MusicGroup;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Search tab that lists suggestions from every enabled source, grouped by source, in one scrolling
 * list.
 */
public class SearchSuggestFragment extends SearchFragment {
    /**
     * False until the first completion after clearResults, so that completion clears whatever the
     * previous keyword left in the list.
     */
    private boolean hasSearched;
    /**
     * Shared by the video and the channel loaders, so one MediaResult can hold both lists.
     */
    private MediaResult videoGroup;
    private ChannelGroup channelGroup;
    private MovieGroup movieGroup;
    private MusicGroup musicGroup;
    private ChatGroup chatGroup;
    /**
     * Chat results from the local search; when present, the rows of other groups are placed after
     * it.
     */
    private ChatResult suggestSection;
    /**
     * Placeholder row added by setupRecentList; kept so the same placeholder is not inserted
     * twice.
     */
    private EmptyResultItem emptyItem;
    private SearchResultAdapter resultAdapter;
    /**
     * Request handles are passed to the load methods and cancelled in clearResults.
     */
    private ApiRequest videoRequest;
    private ApiRequest channelRequest;
    private ApiRequest extraRequest;
    private ApiRequest movieRequest;
    private ApiRequest musicRequest;
    private ApiRequest chatRequest;
    private LinearLayoutManager layoutManager;
    /**
     * Cleared by searchKeyword and set again when the delayed loads start, so a fast empty result
     * cannot show the empty state during the debounce.
     */
    private boolean searchEnabled = true;
    /**
     * Stays null until onActivityCreated, and searchKeyword checks for that.
     */
    private Handler handler;
    /**
     * Kept as a single instance so removeCallbacks can drop a pending run before a new one is
     * posted.
     */
    private Runnable searchRunnable = () -> doSearchRunnable();

    /**
     * Runs on the handler after the debounce delay and starts the remote loads.
     */
    private void doSearchRunnable() {
        Logger.debug(TAG, "doSearchRunnable");
        loadRecentItems();
    }

    public static SearchSuggestFragment newInstance(Bundle args) {
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SearchSuggestFragment() {
        // Each new instance starts as "not yet searched", so its first completion wipes the list.
        hasSearched = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-argument Handler binds to the thread running onActivityCreated, so the delayed
        // search runs on that thread.
        handler = new Handler();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The list is created here and handed to the adapter; later code mutates this list and
        // then notifies the adapter.
        resultItems = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(activity);
        resultAdapter.setItems(resultItems);
        resultAdapter.setListener(this);
        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerViewHelper.setupRecyclerView(activity, recyclerView, layoutManager, resultAdapter, false);

        // With no app object, no loaders are created and no contacts are preloaded, so only the
        // local search can fill the list.
        if (app != null) {
            if (app.getFeatureManager().isVideoEnabled()) {
                // Video and channel results are both merged into videoGroup; each loader reports
                // its own count when it completes.
                videoLoader = new ResultCallback<ArrayList<Video>>() {
                    @Override
                    public void onResult(String keySearch, ArrayList<Video> data) {
                        // Uses the fragment's current keyword rather than the keySearch argument.
                        SearchHelper.processVideos(keyword, data, true);

                        if (ListUtils.isNotEmpty(data)) {
                            // Created lazily because the channel loader may already have created
                            // it.
                            if (videoGroup == null) {
                                videoGroup = new MediaResult();
                            }
                            videoGroup.setVideos(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onComplete() {
                        // The flag is cleared before onSearchCompleted, because that method counts
                        // finished sources from these flags.
                        videoLoading = false;
                        onSearchCompleted(videoGroup);
                        // A null group or list counts as zero results for this source.
                        showResultCount(videoGroup == null || videoGroup.getVideos() == null ? 0 : videoGroup.getVideos().size(), 3);
                    }
                };
                channelLoader = new ResultCallback<ArrayList<Channel>>() {
                    @Override
                    public void onResult(String keySearch, ArrayList<Channel> data) {
                        SearchHelper.processChannels(keyword, data, true);

                        if (ListUtils.isNotEmpty(data)) {
                            // Either loader can finish first, so each one creates the shared group
                            // only if it is still missing.
                            if (videoGroup == null) {
                                videoGroup = new MediaResult();
                            }
                            videoGroup.setChannels(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onComplete() {
                        channelLoading = false;
                        onSearchCompleted(videoGroup);
                        showResultCount(videoGroup == null || videoGroup.getChannels() == null ? 0 : videoGroup.getChannels().size(), 4);
                    }
                };
            }
            if (app.getFeatureManager().isContactEnabled()) {
                // Contact suggestions are wrapped in a ChannelGroup, which is the type
                // countSuggestions and onLoadDataSuccess key on for this row.
                contactLoader = new ResultCallback<ArrayList<SuggestionItem>>() {
                    @Override
                    public void onResult(String keySearch, ArrayList<SuggestionItem> data) {
                        if (ListUtils.isNotEmpty(data)) {
                            SearchHelper.processContacts(keyword, data, true);
                            // A non-empty result replaces the group; an empty one leaves it null,
                            // so completion passes null along.
                            channelGroup = new ChannelGroup(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onComplete() {
                        contactLoading = false;
                        onSearchCompleted(channelGroup);
                        showResultCount(channelGroup == null || channelGroup.getItems() == null ? 0 : channelGroup.getItems().size(), 7);
                    }
                };
            }
            if (app.getFeatureManager().isMovieEnabled()) {
                // Completion clears mediaLoading, so this movie loader is what the mediaLoading
                // flag tracks.
                playlistLoader = new ResultCallback<ArrayList<Movie>>() {
                    @Override
                    public void onResult(String keySearch, ArrayList<Movie> data) {
                        SearchHelper.processMovies(keyword, data, true);

                        if (ListUtils.isNotEmpty(data)) {
                            movieGroup = new MovieGroup(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onComplete() {
                        mediaLoading = false;
                        onSearchCompleted(movieGroup);
                        showResultCount(movieGroup == null || movieGroup.getItems() == null ? 0 : movieGroup.getItems().size(), 5);
                    }
                };
            }
            if (app.getFeatureManager().isMusicEnabled()) {
                // Walks the mixed sections: sections typed "song" fill the songs, sections typed
                // "video" fill the music videos, and null or empty sections are skipped; a later
                // section of the same type overwrites an earlier one.
                mixedLoader = new ResultCallback<ArrayList<MixedItem>>() {
                    @Override
                    public void onResult(String keySearch, ArrayList<MixedItem> data) {
                        if (ListUtils.isNotEmpty(data)) {

                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i) != null && data.get(i).content != null && ListUtils.isNotEmpty(data.get(i).content.items)) {
                                    if ("song".equals(data.get(i).type)) {
                                        SearchHelper.processMusic(keyword, data.get(i).content.items, true, false);
                                        if (ListUtils.isNotEmpty(data.get(i).content.items)) {
                                            if (musicGroup == null) {
                                                musicGroup = new MusicGroup();
                                            }
                                            musicGroup.setSongs(data.get(i).content.items);
                                        }
                                    } else if ("video".equals(data.get(i).type)) {
                                        SearchHelper.processMusic(keyword, data.get(i).content.items, true, false);
                                        if (ListUtils.isNotEmpty(data.get(i).content.items)) {
                                            if (musicGroup == null) {
                                                musicGroup = new MusicGroup();
                                            }
                                            musicGroup.setVideos(data.get(i).content.items);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onComplete() {
                        // Songs and music videos report separate counts from one completion,
                        // because both live in musicGroup.
                        musicLoading = false;
                        onSearchCompleted(musicGroup);
                        showResultCount(musicGroup == null || musicGroup.getSongs() == null ? 0 : musicGroup.getSongs().size(), 6);
                        showResultCount(musicGroup == null || musicGroup.getVideos() == null ? 0 : musicGroup.getVideos().size(), 8);
                    }
                };
            }

            // Contacts and numbers are loaded only when not already loaded, so repeated view
            // setups do not reload them.
            ContactManager contactManager = app.getContactManager();
            if (!contactManager.isContactsLoaded()) {
                contactManager.loadContacts();
            }
            if (!contactManager.isNumbersLoaded()) {
                contactManager.loadNumbers();
            }

            // Runs last, after every loader is in place.
            initComparators();
        }

    }

    /**
     * Starts the remote loads for the current keyword, each from page 0, then checks whether the
     * list is still empty.
     */
    private void loadRecentItems() {
        Logger.debug(TAG, "searchOther source: " + position);
        // Set first so completions arriving from here on may show the empty or error state.
        searchEnabled = true;

        // Every case starts the same four loads; only the order changes, so the source tied to the
        // current position is requested first.
        switch (position) {
            case 239:
                loadContactPage(movieRequest, 0);
                loadVideoPage(videoRequest, 0);
                loadChannelPage(channelRequest, 0);
                loadMixedPage(musicRequest, 0);
                break;
            case 240:
                loadVideoPage(videoRequest, 0);
                loadChannelPage(channelRequest, 0);
                loadContactPage(movieRequest, 0);
                loadMixedPage(musicRequest, 0);
                break;
            case 241:
                loadMixedPage(musicRequest, 0);
                loadVideoPage(videoRequest, 0);
                loadChannelPage(channelRequest, 0);
                loadContactPage(movieRequest, 0);
                break;
            case 268:
                loadVideoPage(videoRequest, 0);
                loadChannelPage(channelRequest, 0);
                loadContactPage(movieRequest, 0);
                loadMixedPage(musicRequest, 0);
                break;
            default:
                loadVideoPage(videoRequest, 0);
                loadChannelPage(channelRequest, 0);
                loadContactPage(movieRequest, 0);
                loadMixedPage(musicRequest, 0);
                break;
        }
        // If the list is empty and nothing is still loading, the state is settled now: empty when
        // the network is up, error when it is down.
        if (ListUtils.isEmpty(resultItems) && !isLoading() && searchEnabled) {
            if (NetworkUtils.isNetworkAvailable(activity))
                showLoadedEmpty();
            else showLoadedError();
        }
    }

    @Override
    public void searchKeyword() {
        // Dropping the pending flag first means this call satisfies any load that was waiting.
        pendingLoad = false;
        Logger.info(TAG, "doSearch keySearch: " + keyword);

        if (activity != null && isAdded()) {
            activity.setSearchCancelled(false);
        }

        // Old groups and requests are cleared before the loading view appears, and searchEnabled
        // is cleared before startSearch, so a fast local result cannot show the empty state early.
        clearResults();
        showLoading();
        searchEnabled = false;
        startSearch();

        // Each call removes the pending run and posts a new one, so typing quickly only starts
        // remote loads 500 ms after the last keystroke.
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        } else {
            // Before onActivityCreated there is no handler, so the loads start at once without the
            // debounce.
            loadRecentItems();
        }
    }

    @Override
    public void clearResults() {
        // Nulling the groups matters because countSuggestions and setupRecentList read them to
        // place rows.
        suggestSection = null;
        videoGroup = null;
        channelGroup = null;
        movieGroup = null;
        musicGroup = null;
        chatGroup = null;
        emptyItem = null;
        // Cancels any request still held from the previous keyword.
        if (videoRequest != null) {
            videoRequest.cancel();
        }
        if (channelRequest != null) {
            channelRequest.cancel();
        }
        if (extraRequest != null) {
            extraRequest.cancel();
        }
        if (movieRequest != null) {
            movieRequest.cancel();
        }
        if (musicRequest != null) {
            musicRequest.cancel();
        }
        if (chatRequest != null) {
            chatRequest.cancel();
        }
        // The listener is detached before the task is cancelled, so the old task is no longer
        // wired to this fragment.
        if (searchTask != null) {
            searchTask.setListener(null);
            searchTask.cancel(true);
            searchTask = null;
        }
        // Resetting hasSearched makes the next completion replace the list instead of adding to
        // it.
        hasSearched = false;
        historyMode = false;

        // All loading flags start cleared; onSearchCompleted counts finished sources from them.
        channelLoading = false;
        videoLoading = false;
        contactLoading = false;
        mediaLoading = false;
        musicLoading = false;
        hasSpecialLoading = false;
    }

    /**
     * Common completion path for every source, including a null group when that source found
     * nothing.
     */
    private void onSearchCompleted(Serializable dataItem) {
        if (dataItem != null) {
            Logger.debug(TAG, "onSearchCompleted " + dataItem.getClass().getCanonicalName());
        } else {
            Logger.debug(TAG, "onSearchCompleted serializable is null");
        }
        // the first result of a new search replaces the old list
        boolean isClearData = !hasSearched || activity.isSearchCancelled();
        // A cancelled search also forces a clear, so results from a resumed search never mix with
        // the earlier ones.
        hasSearched = true;
        if (resultAdapter != null) {
            resultAdapter.setKeySearch(keyword);
        }
        onLoadDataSuccess(resultAdapter, resultItems, dataItem, isClearData, true);
        if (!activity.isSearchCancelled()) {
            // Counts how many of the seven tracked flags are clear, so 7 means nothing is pending.
            int doneCount = 0;
            if (!historyMode) {
                doneCount++;
            }
            if (!channelLoading) {
                doneCount++;
            }
            if (!videoLoading) {
                doneCount++;
            }
            if (!contactLoading) {
                doneCount++;
            }
            if (!mediaLoading) {
                doneCount++;
            }
            if (!musicLoading) {
                doneCount++;
            }
            if (!hasSpecialLoading) {
                doneCount++;
            }

            // With no rows, nothing loading and the loads already started, the empty or error
            // state is shown instead of the list.
            if (ListUtils.isEmpty(resultItems) && !isLoading() && searchEnabled) {
                if (NetworkUtils.isNetworkAvailable(activity))
                    showLoadedEmpty();
                else showLoadedError();
            } else {
                // The list is shown only when at least four flags are clear; for example,
                // videoLoading and musicLoading set with the other five clear gives 5, so the list
                // is shown after 250 ms.
                if(doneCount > 3 && ListUtils.isNotEmpty(resultItems)){
                    new Handler().postDelayed(() -> {
                        queryRecentItems();
                    }, 250);
                }
            }
        }
    }

    /**
     * Shows the populated list.
     */
    private void queryRecentItems() {
        showLoadedSuccess(true);
    }

    /**
     * Returns the index where dataItem's row goes: 0 for chat results; on a group's own tab, just
     * after the suggestion row; otherwise after the suggestion row plus the item counts of the
     * other groups.
     */
    private int countSuggestions(ArrayList<Object> dataItems, Serializable suggestItem, Serializable videoGroup, Serializable channelGroup,
                                 Serializable movieGroup, Serializable musicGroup, Serializable chatGroup, Serializable dataItem) {
        int indexSuggest = 0;
        // Chat results keep index 0.
        if (dataItem instanceof ChatResult) {
            // chat results always go first
        } else if (dataItem instanceof MediaResult) { // video
            // For example, off the video tab, with a countable suggestion row, a channel group
            // counting 2 and a music group counting 1, the video row goes to 1 + 2 + 1 = 4.
            if (videoGroup == null || position != 238) {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
                if (channelGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) channelGroup).getItemCount();
                }
                if (movieGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) movieGroup).getItemCount();
                }
                // Groups that are null or not CountableItem add nothing here.
                if (musicGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) musicGroup).getItemCount();
                }
                if (chatGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) chatGroup).getItemCount();
                }
            } else {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
            }
        } else if (dataItem instanceof ChannelGroup) { // channel
            if (channelGroup == null || position != 240) {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
                if (videoGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) videoGroup).getItemCount();
                }
                if (movieGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) movieGroup).getItemCount();
                }
                if (musicGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) musicGroup).getItemCount();
                }
                if (chatGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) chatGroup).getItemCount();
                }
            } else {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
            }
        } else if (dataItem instanceof MovieGroup) {
            if (movieGroup == null || position != 239) {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
                if (videoGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) videoGroup).getItemCount();
                }
                if (channelGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) channelGroup).getItemCount();
                }
                if (musicGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) musicGroup).getItemCount();
                }
                if (chatGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) chatGroup).getItemCount();
                }
            } else {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
            }
        } else if (dataItem instanceof MusicGroup) {
            if (musicGroup == null || position != 241) {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
                if (videoGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) videoGroup).getItemCount();
                }
                if (channelGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) channelGroup).getItemCount();
                }
                if (movieGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) movieGroup).getItemCount();
                }
                if (chatGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) chatGroup).getItemCount();
                }
            } else {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
            }
        } else if (dataItem instanceof ChatGroup) {
            if (chatGroup == null || position != 268) {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
                if (videoGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) videoGroup).getItemCount();
                }
                if (channelGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) channelGroup).getItemCount();
                }
                if (movieGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) movieGroup).getItemCount();
                }
                if (musicGroup instanceof CountableItem) {
                    indexSuggest += ((CountableItem) musicGroup).getItemCount();
                }
            } else {
                if (suggestItem instanceof CountableItem) {
                    indexSuggest++;
                }
            }
        } else {
            // An unknown type, including null, gives -1; in onLoadDataSuccess this only turns off
            // the item-insert notice, since a null item is never added.
            indexSuggest = -1;
        }

        // The counts include groups not yet in the list, so the result is capped: an index of 4
        // with 3 rows becomes 3, which appends.
        return dataItems != null && indexSuggest > dataItems.size() ? dataItems.size() : indexSuggest;
    }

    /**
     * On tabs 238, 239, 241 and 247, adds a "no results" row when that tab's own source returned
     * nothing but other sources filled the list.
     */
    private void setupRecentList() {
        if (app == null) {
            return;
        }
        // The contains check stops a second placeholder once one is already in the list.
        if (ListUtils.isNotEmpty(resultItems) && !isLoading() && searchEnabled && !resultItems.contains(emptyItem)) {
            switch (position) {
                case 238:
                    if (videoGroup == null || ListUtils.isEmpty(videoGroup.getVideos())) { // video khong co ket qua tra ve
                        emptyItem = new EmptyResultItem(app.getString(R.string.search_tab_video),
                            app.getString(R.string.no_results_found_video, keyword), 2);
                        // The placeholder goes just below the suggestion row if there is one,
                        // otherwise at the top.
                        resultItems.add(suggestSection != null ? 1 : 0, emptyItem);
                    }
                    break;
                case 239:
                    if (movieGroup == null) { // movie khong co ket qua tra ve
                        emptyItem = new EmptyResultItem(app.getString(R.string.search_tab_movies),
                            app.getString(R.string.no_results_found_movies, keyword), 4);
                        resultItems.add(suggestSection != null ? 1 : 0, emptyItem);
                    }
                    break;
                case 241:
                    if (musicGroup == null) { // music khong co ket qua tra ve
                        emptyItem = new EmptyResultItem(app.getString(R.string.search_tab_music),
                            app.getString(R.string.no_results_found_music, keyword), 5);
                        resultItems.add(suggestSection != null ? 1 : 0, emptyItem);
                    }
                    break;
                case 247:
                    // On this tab the missing chat suggestion row is the empty case, so the
                    // placeholder always takes the top slot.
                    if (suggestSection == null) { // chat khong co ket qua tra ve
                        emptyItem = new EmptyResultItem(app.getString(R.string.search_tab_chat),
                            app.getString(R.string.no_results_found_contact, keyword), 1);
                        resultItems.add(0, emptyItem);
                    }
                    break;
            }
        }
    }

    /**
     * Puts one group's row into the list: clears first when asked, removes that group's old rows,
     * inserts the new row at the computed index, then refreshes the adapter and scrolls back to
     * the top.
     */
    protected void onLoadDataSuccess(SearchResultAdapter adapter, ArrayList<Object> dataItems, Serializable dataItem, boolean isClearData, boolean isUseAd) {
        Logger.debug(TAG, "onLoadDataSuccess isClearData: " + isClearData);
        // A null list is replaced only by a local list, so the rows added below are not stored in
        // resultItems.
        if (dataItems == null) {
            dataItems = new ArrayList<>();
        }
        // Clearing notifies the adapter at once, so it never holds stale positions while rows are
        // being removed.
        if (isClearData) {
            dataItems.clear();
            if (adapter != null) {
                adapter.setKeySearch(keyword);
                adapter.notifyDataSetChanged();
            }
        }


        if (ListUtils.isNotEmpty(dataItems)) {
            // Remove old items of the same group, they will be added again after loading
            for (int index = dataItems.size() - 1; index >= 0; index--) {
                if (dataItem instanceof ChatResult && dataItems.get(index) instanceof ChatResult) {
                    dataItems.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                } else if (dataItem instanceof MediaResult && dataItems.get(index) instanceof MediaResult) {
                    dataItems.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                } else if (dataItem instanceof ChannelGroup && dataItems.get(index) instanceof ChannelGroup) {
                    dataItems.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                } else if (dataItem instanceof MovieGroup && dataItems.get(index) instanceof MovieGroup) {
                    dataItems.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                } else if (dataItem instanceof MusicGroup && dataItems.get(index) instanceof MusicGroup) {
                    dataItems.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                } else if (dataItem instanceof ChatGroup && dataItems.get(index) instanceof ChatGroup) {
                    dataItems.remove(index);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                }
            }
        }

        // Computed after the removals, so this group's old row no longer affects the index.
        int indexSuggest = countSuggestions(dataItems, suggestSection, videoGroup, channelGroup, movieGroup, musicGroup, chatGroup, dataItem);

        boolean isNotify = false;
        // Insert animation is used only for a real middle position; appending (index equals size)
        // or -1 gets a full refresh.
        if (indexSuggest < dataItems.size() && indexSuggest >= 0) {
            isNotify = true;
        }
        if (indexSuggest > dataItems.size()) {
            indexSuggest = dataItems.size();
        }

        // The contains check stops the same group object from being added twice.
        if (dataItem != null && !dataItems.contains(dataItem)) {
            if (dataItem instanceof MediaResult) {
                MediaResult mediaResult = (MediaResult) dataItem;

                // Channels are inserted first and videos at the same index after, so the video row
                // ends up above the channel row.
                if (mediaResult.getChannels() != null) {
                    MediaResult mediaChannel = new MediaResult();
                    mediaChannel.setChannels(mediaResult.getChannels());
                    dataItems.add(indexSuggest, mediaChannel);
                }

                if (mediaResult.getVideos() != null) {
                    MediaResult mediaVideo = new MediaResult();
                    mediaVideo.setVideos(mediaResult.getVideos());
                    dataItems.add(indexSuggest, mediaVideo);
                }

            } else {
                dataItems.add(indexSuggest, dataItem);
            }
        }

        // Runs after the insert so the placeholder decision sees the new row.
        setupRecentList();

        if (adapter != null) {
            adapter.setKeySearch(keyword);
            // Only one insertion is reported even when a MediaResult adds two rows.
            if (isNotify) {
                Logger.debug(TAG, "onLoadDataSuccess notifyItemInserted " + indexSuggest);
                adapter.notifyItemInserted(indexSuggest);
            } else {
                Logger.debug(TAG, "onLoadDataSuccess notifyDataSetChanged " + indexSuggest);
                adapter.notifyDataSetChanged();
            }
        }

        if (layoutManager != null) {
            // The list goes back to the top after every update, so newly placed rows are visible.
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onSearchResult(String key, ArrayList<Object> data) {
        historyMode = false;
        // historyMode is cleared before the early return, so even an ignored result marks the
        // history state as finished.
        if (activity == null || !isAdded() || activity.isSearchCancelled()) {
            return;
        }
        // An empty result leaves suggestSection null, so later inserts no longer reserve the top
        // slot and a null item goes through the completion path.
        suggestSection = null;
        if (ListUtils.isNotEmpty(data)) {
            suggestSection = new ChatResult();
            suggestSection.setItems(data);
        }
        onSearchCompleted(suggestSection);
        showResultCount(suggestSection == null || suggestSection.getItems() == null ? 0 : suggestSection.getItems().size(), 2);
    }

    @Override
    protected void showHistoryState() {
        // Reuses the existing list instance when there is one, clearing it in place, and then
        // refreshes the adapter.
        if (resultItems == null) {
            resultItems = new ArrayList<>();
        } else {
            resultItems.clear();
        }
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dispatchCallback(Object object) {
        if (activity != null) {
            activity.onSearchItemClick(object);
        }
    }

    @Override
    public String getFragmentTag() {
        return "SearchAllSuggestFragment";
    }
}
