/*
 * Runs a combined search across chat contacts and several content categories and merges the
 * results into one vertical list. doSearch resets state through cancelSearch, starts searchChat at
 * once and posts searchOther after a 500 ms delay. searchOther then calls searchVideo,
 * searchChannelVideo, searchMovies and searchMusic. The ApiCallback objects built in initListener
 * store filtered results in per-category Provisional holders. On completion they call
 * onSearchCompleted, which merges that holder into the shared data list through onLoadDataSuccess,
 * placing it at the position getIndexOfData computes. isClearDataSearch and isSearchOtherDone
 * decide when the list is wiped and when an empty or error state may be shown.
 */
package com.tallaren.superapp.module.search.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.network.restpaser.RestSearchSuggest;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.adapter.SearchAllAdapter;
import com.tallaren.superapp.module.search.model.ChatProvisional;
import com.tallaren.superapp.module.search.model.MoviesProvisional;
import com.tallaren.superapp.module.search.model.MusicProvisional;
import com.tallaren.superapp.module.search.model.NewsProvisional;
import com.tallaren.superapp.module.search.model.NotFound;
import com.tallaren.superapp.module.search.model.Provisional;
import com.tallaren.superapp.module.search.model.TiinProvisional;
import com.tallaren.superapp.module.search.model.VideoProvisional;
import com.tallaren.superapp.module.search.network.ApiCallback;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchSuggestFragment extends SearchFragment {
    private SearchAllAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The six request handles are cancelled in cancelSearch when non-null and passed to the search
     * methods by searchOther.
     */
    private Http lastRequestVideo;
    private Http lastRequestChannel;
    private Http lastRequestNews;
    private Http lastRequestMovies;
    private Http lastRequestMusic;
    private Http lastRequestTiin;
    /**
     * Created in onActivityCreated; while it is still null, doSearch runs searchOther right away
     * instead of after the delay.
     */
    private Handler handlerSearch;
    /**
     * False until the first onSearchCompleted after cancelSearch; that first completion clears the
     * list and sets this to true, so later completions of the same search only merge into it.
     */
    private boolean isClearDataSearch = false;
    /* Kết quả tìm từ những tab khác */
    private ChatProvisional listChat;
    /**
     * Shared by the video and channel callbacks: either one may create it, and each fills only its
     * own half.
     */
    private VideoProvisional listVideo;
    private NewsProvisional listNews;
    private MoviesProvisional listMovies;
    private MusicProvisional listMusic;
    private TiinProvisional listTiin;
    /**
     * The placeholder row currently in data; addItemNotFound checks data.contains(notFound) so the
     * same placeholder is not inserted twice.
     */
    private NotFound notFound;
    /**
     * False from doSearch until searchOther starts, so empty or error states are not shown during
     * the 500 ms gap, while only the chat search has run.
     */
    private boolean isSearchOtherDone = true;

    /**
     * Computes where a category block is inserted in listData. Chat always goes to 0. For another
     * category, when its holder is non-null and source equals the value that branch checks, it
     * goes right after chat (1 if a chat holder exists, else 0). Otherwise the offset is 1 for
     * chat plus getSize() of every other existing holder except its own. Example: video with
     * source not 238, chat present, news size 2, music size 3 gives 1+2+3=6; with a 4-item list
     * the clamp below turns it into 4.
     */
    private int getIndexOfData(ArrayList<Object> listData, Serializable serializableChat, Serializable serializableVideo, Serializable serializableNews, Serializable serializableMovies, Serializable serializableMusic, Serializable serializableTiin, Serializable serializable) {
        int index = 0;
        if (serializable instanceof ChatProvisional) {
            index = 0;
        } else if (serializable instanceof VideoProvisional) {
            // source is the parent's field, so the same holder lands in different places depending
            // on which source the search was opened from.
            if (serializableVideo != null && source == 238) {
                /* category là video thì ưu tiên vị trí ngay sau chat */
                if (serializableChat instanceof Provisional) {
                    index = 1;
                }
            } else {
                /* khong uu tien* */
                if (serializableChat instanceof Provisional) {
                    index += 1;
                }
                if (serializableNews instanceof Provisional) {
                    index += ((Provisional) serializableNews).getSize();
                }
                if (serializableMovies instanceof Provisional) {
                    index += ((Provisional) serializableMovies).getSize();
                }
                if (serializableMusic instanceof Provisional) {
                    index += ((Provisional) serializableMusic).getSize();
                }
                if (serializableTiin instanceof Provisional) {
                    index += ((Provisional) serializableTiin).getSize();
                }
            }
        } else if (serializable instanceof NewsProvisional) {
            if (serializableNews != null && source == 240) {
                /* category là news thì ưu tiên vị trí ngay sau chat */
                if (serializableChat instanceof Provisional) {
                    index = 1;
                }
            } else {
                /* khong uu tien* */
                if (serializableChat instanceof Provisional) {
                    index += 1;
                }
                if (serializableVideo instanceof Provisional) {
                    index += ((Provisional) serializableVideo).getSize();
                }
                if (serializableMovies instanceof Provisional) {
                    index += ((Provisional) serializableMovies).getSize();
                }
                if (serializableMusic instanceof Provisional) {
                    index += ((Provisional) serializableMusic).getSize();
                }
                if (serializableTiin instanceof Provisional) {
                    index += ((Provisional) serializableTiin).getSize();
                }
            }
        } else if (serializable instanceof MoviesProvisional) {
            if (serializableMovies != null && source == 239) {
                /* category là movies thì ưu tiên vị trí ngay sau chat */
                if (serializableChat instanceof Provisional) {
                    index = 1;
                }
            } else {
                /* khong uu tien* */
                if (serializableChat instanceof Provisional) {
                    index += 1;
                }
                if (serializableVideo instanceof Provisional) {
                    index += ((Provisional) serializableVideo).getSize();
                }
                if (serializableNews instanceof Provisional) {
                    index += ((Provisional) serializableNews).getSize();
                }
                if (serializableMusic instanceof Provisional) {
                    index += ((Provisional) serializableMusic).getSize();
                }
                if (serializableTiin instanceof Provisional) {
                    index += ((Provisional) serializableTiin).getSize();
                }
            }
        } else if (serializable instanceof MusicProvisional) {
            if (serializableMusic != null && source == 241) {
                /* category là music thì ưu tiên vị trí ngay sau chat */
                if (serializableChat instanceof Provisional) {
                    index = 1;
                }
            } else {
                /* khong uu tien* */
                if (serializableChat instanceof Provisional) {
                    index += 1;
                }
                if (serializableVideo instanceof Provisional) {
                    index += ((Provisional) serializableVideo).getSize();
                }
                if (serializableNews instanceof Provisional) {
                    index += ((Provisional) serializableNews).getSize();
                }
                if (serializableMovies instanceof Provisional) {
                    index += ((Provisional) serializableMovies).getSize();
                }
                if (serializableTiin instanceof Provisional) {
                    index += ((Provisional) serializableTiin).getSize();
                }
            }
        } else if (serializable instanceof TiinProvisional) {
            if (serializableTiin != null && source == 268) {
                /* category là tiin thì ưu tiên vị trí ngay sau chat */
                if (serializableChat instanceof Provisional) {
                    index = 1;
                }
            } else {
                /* khong uu tien* */
                if (serializableChat instanceof Provisional) {
                    index += 1;
                }
                if (serializableVideo instanceof Provisional) {
                    index += ((Provisional) serializableVideo).getSize();
                }
                if (serializableNews instanceof Provisional) {
                    index += ((Provisional) serializableNews).getSize();
                }
                if (serializableMovies instanceof Provisional) {
                    index += ((Provisional) serializableMovies).getSize();
                }
                if (serializableMusic instanceof Provisional) {
                    index += ((Provisional) serializableMusic).getSize();
                }
            }
        } else {
            // A null or unrecognised argument yields -1; onLoadDataSuccess inserts nothing for a
            // null argument, and -1 makes its notifyFlag false, so the adapter gets a full
            // refresh.
            index = -1;
        }
        /* tránh trường hợp có category trước đó nên mà kết quả search bị lệch */
        if (listData != null && index > listData.size()) {
            index = listData.size();
        }

        return index;
    }

    /**
     * Android fragments need a public no-argument constructor to be re-created by the framework;
     * the factories below supply arguments instead.
     */
    public SearchSuggestFragment() {
    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null even when the caller passes nothing.
     */
    public static SearchSuggestFragment newInstance() {
        Bundle args = new Bundle();
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchSuggestFragment newInstance(Bundle args) {
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return "SearchAllSuggestFragment";
    }

    /**
     * Builds the list, the adapter and the result callbacks. A callback is created only for a tab
     * that the config enables, and none are created when mApplication is null.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is given this same list instance, so later edits to data followed by notify
        // calls are what drive the view; resetData clears it in place to keep that link.
        data = new ArrayList<>();
        adapter = new SearchAllAdapter(searchActivity);
        adapter.setItems(data);
        adapter.setListener(this);
        layoutManager = new CustomLinearLayoutManager(searchActivity, LinearLayoutManager.VERTICAL, false);
        // The cast is needed because the helper takes the custom manager type; the field is
        // declared with the base type.
        BaseAdapter.setupVerticalRecycler(searchActivity, recyclerView, (CustomLinearLayoutManager) layoutManager, adapter, false);

        if (mApplication != null) {
            if (mApplication.getConfigBusiness().isEnableTabVideo()) {
                apiCallbackVideo = new ApiCallback<ArrayList<Video>>() {
                    @Override
                    public void onComplete() {
                        // The flag is cleared before onSearchCompleted because that method counts
                        // finished searches from these flags.
                        isSearchingVideo = false;
                        // Merges whatever listVideo holds at this point, which may be null or may
                        // carry only channels from the other callback.
                        onSearchCompleted(listVideo);
                        updateTabBarTitle(listVideo != null && listVideo.getVideos() != null ? listVideo.getVideos().size() : 0, 3);
                    }

                    @Override
                    public void onSuccess(String url, ArrayList<Video> data) {
                        // Filtering runs before the emptiness check, so a response that filters
                        // down to nothing leaves listVideo as it was.
                        SearchUtils.filterSearchVideo(keySearch, data, true);
                        if (Utilities.notEmpty(data)) {
                            if (listVideo == null) {
                                listVideo = new VideoProvisional();
                            }
                            listVideo.setVideos(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                };

                apiCallbackChannel = new ApiCallback<ArrayList<Channel>>() {
                    @Override
                    public void onComplete() {
                        // Passes listVideo as well, so the combined holder is re-placed whenever
                        // either half finishes.
                        isSearchingChannel = false;
                        onSearchCompleted(listVideo);
                        updateTabBarTitle(listVideo != null && listVideo.getChannels() != null ? listVideo.getChannels().size() : 0, 4);
                    }

                    @Override
                    public void onSuccess(String url, ArrayList<Channel> data) {
                        // Same order as the video callback: filter in place first, then store only
                        // a non-empty result.
                        SearchUtils.filterSearchChannel(keySearch, data, true);
                        if (Utilities.notEmpty(data)) {
                            if (listVideo == null) {
                                listVideo = new VideoProvisional();
                            }
                            listVideo.setChannels(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                };
            }

            if (mApplication.getConfigBusiness().isEnableTabNews()) {
                apiCallbackNews = new ApiCallback<ArrayList<NewsModel>>() {
                    @Override
                    public void onComplete() {
                        isSearchingNews = false;
                        onSearchCompleted(listNews);
                        updateTabBarTitle(listNews != null && listNews.getData() != null ? listNews.getData().size() : 0, 7);
                    }

                    @Override
                    public void onSuccess(String url, ArrayList<NewsModel> data) {
                        // Here the emptiness check runs before filtering, so a non-empty response
                        // that filters to nothing still yields a NewsProvisional around an empty
                        // list.
                        if (Utilities.notEmpty(data)) {
                            SearchUtils.filterSearchNews(keySearch, data, true);
                            // Replaces any earlier holder outright, unlike the video and music
                            // holders, which are created once and filled per part.
                            listNews = new NewsProvisional(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                };
            }

            if (mApplication.getConfigBusiness().isEnableTabMovie()) {
                apiCallbackMovies = new ApiCallback<ArrayList<Movie>>() {
                    @Override
                    public void onComplete() {
                        isSearchingMovies = false;
                        onSearchCompleted(listMovies);
                        updateTabBarTitle(listMovies != null && listMovies.getData() != null ? listMovies.getData().size() : 0, 5);
                    }

                    @Override
                    public void onSuccess(String url, ArrayList<Movie> data) {
                        // Filters before checking, so an empty filtered result leaves listMovies
                        // null.
                        SearchUtils.filterSearchMovies(keySearch, data, true);
                        if (Utilities.notEmpty(data)) {
                            listMovies = new MoviesProvisional(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                };
            }

            if (mApplication.getConfigBusiness().isEnableTabMusic()) {
                apiCallbackMusic = new ApiCallback<ArrayList<RestSearchSuggest.Group>>() {
                    @Override
                    public void onComplete() {
                        // The flag is cleared before onSearchCompleted so the finished count there
                        // includes music.
                        isSearchingMusic = false;
                        onSearchCompleted(listMusic);
                        // Music updates two titles: one with the song count and one with the MV
                        // count, each 0 when that part is missing.
                        updateTabBarTitle(listMusic != null && listMusic.getDataSong() != null ? listMusic.getDataSong().size() : 0, 6);
                        updateTabBarTitle(listMusic != null && listMusic.getDataMV() != null ? listMusic.getDataMV().size() : 0, 8);
                    }

                    @Override
                    public void onSuccess(String url, ArrayList<RestSearchSuggest.Group> data) {
                        // Walks the response groups; a null group, a null doclist or empty docs is
                        // skipped, and any groupValue other than "song" or "video" is ignored.
                        if (Utilities.notEmpty(data)) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i) != null && data.get(i).doclist != null && Utilities.notEmpty(data.get(i).doclist.docs)) {
                                    if ("song".equals(data.get(i).groupValue)) {
                                        // The filter edits docs in place, so emptiness is checked
                                        // again afterwards before the holder is created or filled.
                                        SearchUtils.filterSearchMusic(keySearch, data.get(i).doclist.docs, true, false);
                                        if (Utilities.notEmpty(data.get(i).doclist.docs)) {
                                            if (listMusic == null) {
                                                listMusic = new MusicProvisional();
                                            }
                                            listMusic.setDataSong(data.get(i).doclist.docs);
                                        }
                                    } else if ("video".equals(data.get(i).groupValue)) {
                                        // A "video" group fills the MV half of the same music
                                        // holder through the same filter and re-check.
                                        SearchUtils.filterSearchMusic(keySearch, data.get(i).doclist.docs, true, false);
                                        if (Utilities.notEmpty(data.get(i).doclist.docs)) {
                                            if (listMusic == null) {
                                                listMusic = new MusicProvisional();
                                            }
                                            listMusic.setDataMV(data.get(i).doclist.docs);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                };
            }

            // Prepares contact data, initialising it and the phone-number list only when not
            // ready, before the chat comparator is set up.
            ContactBusiness contactBusiness = mApplication.getContactBusiness();

            if (!contactBusiness.isContactReady()) {
                contactBusiness.initContact();
            }

            if (!contactBusiness.isInitArrayListReady()) {
                contactBusiness.initArrayListPhoneNumber();
            }

            initComparatorSearchChat();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handler() binds to the Looper of the calling thread; until this runs, doSearch cannot
        // post the delayed searchOther.
        handlerSearch = new Handler();
    }

    /**
     * Drops every holder so results of the previous key cannot be merged into the next search, and
     * cancels pending requests. The contact task's listener is detached before cancelling, so a
     * late result does not reach onFinishedSearchContacts. It resets all flags, but leaves data
     * itself untouched.
     */
    @Override
    public void cancelSearch() {
        listChat = null;
        listVideo = null;
        listNews = null;
        listMovies = null;
        listMusic = null;
        listTiin = null;
        notFound = null;

        if (lastRequestVideo != null) {
            lastRequestVideo.cancel();
        }

        if (lastRequestChannel != null) {
            lastRequestChannel.cancel();
        }

        if (lastRequestNews != null) {
            lastRequestNews.cancel();
        }

        if (lastRequestMovies != null) {
            lastRequestMovies.cancel();
        }

        if (lastRequestMusic != null) {
            lastRequestMusic.cancel();
        }

        if (lastRequestTiin != null) {
            lastRequestTiin.cancel();
        }

        if (searchContactsTask != null) {
            searchContactsTask.setListener(null);
            searchContactsTask.cancel(true);
            searchContactsTask = null;
        }

        // Resetting this makes the next search's first completion clear the list again.
        isClearDataSearch = false;
        isSearchingChat = false;
        isSearchingChannel = false;
        isSearchingVideo = false;
        isSearchingNews = false;
        isSearchingMovies = false;
        isSearchingMusic = false;
        isSearchingTiin = false;
    }

    /**
     * Order matters: cancelSearch, then the loading view, then marking other searches pending,
     * then chat at once and the rest after the delay.
     */
    @Override
    public void doSearch() {
        mustLoadData = false;
        Log.d(TAG, "doSearch " + "keySearch: " + keySearch);

        if (this.searchActivity != null && isAdded()) {
            // Turning suggestions off matters because onSearchCompleted and
            // onFinishedSearchContacts drop or clear results while suggestions are shown.
            this.searchActivity.setShowDataSuggest(false);
        }

        cancelSearch();
        showLoading();
        isSearchOtherDone = false;
        searchChat();
        if (handlerSearch != null) {
            // Removing any pending runnable means rapid calls start only one searchOther. Example:
            // calls 300 ms apart run it once, 500 ms after the second call.
            handlerSearch.removeCallbacks(doSearchRunnable);
            /* Tìm các tab khác sau 500ms */
            handlerSearch.postDelayed(doSearchRunnable, 500);
        } else {
            searchOther();
        }
    }

    private Runnable doSearchRunnable = () -> {
        Log.i(TAG, "doSearchRunnable");
        searchOther();
    };

    /**
     * Sets isSearchOtherDone before starting anything so completions may show empty states. Every
     * case starts the same four searches and differs only in call order.
     */
    private void searchOther() {
        Log.i(TAG, "searchOther " + "source: " + source);
        isSearchOtherDone = true;
        switch (source) {
            case 240:
                /* Tìm video */
                searchVideo(lastRequestVideo, 0);
                /* Tìm kênh */
                searchChannelVideo(lastRequestChannel, 0);
                /* Tìm Movies */
                searchMovies(lastRequestMovies, 0);
                /* Tìm Music */
                searchMusic(lastRequestMusic, 0);
                break;

            case 239:
                /* Tìm Movies */
                searchMovies(lastRequestMovies, 0);
                /* Tìm video */
                searchVideo(lastRequestVideo, 0);
                /* Tìm kênh */
                searchChannelVideo(lastRequestChannel, 0);
                /* Tìm Music */
                searchMusic(lastRequestMusic, 0);
                break;

            case 241:
                /* Tìm Music */
                searchMusic(lastRequestMusic, 0);
                /* Tìm video */
                searchVideo(lastRequestVideo, 0);
                /* Tìm kênh */
                searchChannelVideo(lastRequestChannel, 0);
                /* Tìm Movies */
                searchMovies(lastRequestMovies, 0);
                break;

            case 268:
                /* Tìm video */
                searchVideo(lastRequestVideo, 0);
                /* Tìm kênh */
                searchChannelVideo(lastRequestChannel, 0);
                /* Tìm Movies */
                searchMovies(lastRequestMovies, 0);
                /* Tìm Music */
                searchMusic(lastRequestMusic, 0);
                break;

            default:
                /* Tìm video */
                searchVideo(lastRequestVideo, 0);
                /* Tìm kênh */
                searchChannelVideo(lastRequestChannel, 0);
                /* Tìm Movies */
                searchMovies(lastRequestMovies, 0);
                /* Tìm Music */
                searchMusic(lastRequestMusic, 0);
                break;
        }

        // If nothing is listed and the parent reports no loading, the result depends on
        // connectivity: an empty view when connected, an error view otherwise.
        if (Utilities.isEmpty(data) && !isLoading() && isSearchOtherDone) {
            if (NetworkHelper.isConnectInternet(searchActivity)) {
                showLoadedEmpty();
            } else {
                showLoadedError();
            }
        }
    }


    /**
     * Merges one category into list. It optionally clears the list, removes any block of the same
     * type, and inserts the new block at the computed index. It then adds a not-found row when
     * needed, notifies the adapter and scrolls to the top. notifyData is not read.
     */
    protected void onLoadDataSuccess(SearchAllAdapter adapter, ArrayList<Object> list, Serializable serializable, boolean isClearData, boolean notifyData) {
        Log.i(TAG, "onLoadDataSuccess " + "isClearData: " + isClearData);
        if (list == null) {
            list = new ArrayList<>();
        }

        if (isClearData) {
            // On clearing, the adapter is refreshed right away so it never holds positions of
            // removed rows.
            list.clear();
            if (adapter != null) {
                adapter.setKeySearch(keySearch);
                adapter.notifyDataSetChanged();
            }
        }

        if (Utilities.notEmpty(list)) {
            // Iterates backwards so that removing an item does not shift the indices still to be
            // visited; each removal is announced at its own position.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (serializable instanceof ChatProvisional && list.get(i) instanceof ChatProvisional) {
                    list.remove(i);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                } else if (serializable instanceof VideoProvisional && list.get(i) instanceof VideoProvisional) {
                    list.remove(i);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                } else if (serializable instanceof NewsProvisional && list.get(i) instanceof NewsProvisional) {
                    list.remove(i);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                } else if (serializable instanceof MoviesProvisional && list.get(i) instanceof MoviesProvisional) {
                    list.remove(i);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                } else if (serializable instanceof MusicProvisional && list.get(i) instanceof MusicProvisional) {
                    list.remove(i);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                } else if (serializable instanceof TiinProvisional && list.get(i) instanceof TiinProvisional) {
                    list.remove(i);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                }
            }
        }

        // The index is computed after the old block is removed, so its size no longer counts
        // toward the offset.
        int indexOfData = getIndexOfData(list, listChat, listVideo, listNews, listMovies, listMusic, listTiin, serializable);
        // Computed before clamping and inserting: true only when the block goes strictly inside
        // the existing list, so appends and -1 fall back to a full refresh.
        boolean notifyFlag = indexOfData < list.size() && indexOfData >= 0;

        if (indexOfData > list.size()) {
            indexOfData = list.size();
        }

        // A video holder is split into separate channel and video items, both added at the same
        // index. Videos are added second, so they end up above channels. Example: [chat, news] at
        // index 1 becomes [chat, videos, channels, news].
        if (serializable != null && !list.contains(serializable)) {
            if (serializable instanceof VideoProvisional) {
                if (((VideoProvisional) serializable).getChannels() != null) {
                    VideoProvisional items = new VideoProvisional();
                    items.setChannels(((VideoProvisional) serializable).getChannels());
                    list.add(indexOfData, items);
                }
                if (((VideoProvisional) serializable).getVideos() != null) {
                    VideoProvisional items = new VideoProvisional();
                    items.setVideos(((VideoProvisional) serializable).getVideos());
                    list.add(indexOfData, items);
                }
            } else {
                list.add(indexOfData, serializable);
            }
        }

        // Works on the data field rather than on the list parameter, and runs before the adapter
        // is notified.
        addItemNotFound();

        if (adapter != null) {
            adapter.setKeySearch(keySearch);
            if (notifyFlag) {
                Log.i(TAG, "onLoadDataSuccess " + "notifyItemInserted " + indexOfData);
                // Only one insertion at indexOfData is announced, even when a video holder added
                // two rows.
                adapter.notifyItemInserted(indexOfData);
            } else {
                Log.i(TAG, "onLoadDataSuccess " + "notifyDataSetChanged " + indexOfData);
                adapter.notifyDataSetChanged();
            }
        }

        if (layoutManager != null) {
            // Every merge jumps back to the top, so the block placed near the top is visible.
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

    }

    @Override
    protected void resetData() {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges one finished category, then decides which view to show. Example: chat finishes first
     * with isClearDataSearch false, so the list is cleared; when video finishes next, the flag is
     * true and it is merged without clearing.
     */
    private void onSearchCompleted(Serializable serializable) {
        if (serializable != null) {
            Log.i(TAG, "onSearchCompleted " + serializable.getClass().getCanonicalName());
        } else {
            Log.i(TAG, "onSearchCompleted serializable is null");
        }

        // The list is also cleared on every completion while suggestions are shown.
        boolean isClearData = !isClearDataSearch || searchActivity.isShowDataSuggest();

        isClearDataSearch = true;

        if (adapter != null) {
            adapter.setKeySearch(keySearch);
        }

        onLoadDataSuccess(adapter, data, serializable, isClearData, true);

        // Counts how many of the seven isSearching flags are false; a flag left false since
        // cancelSearch counts as finished, even for a category that was never started.
        if (!searchActivity.isShowDataSuggest()) {
            int countSearch = 0;

            if (!isSearchingChat) {
                countSearch += 1;
            }

            if (!isSearchingChannel) {
                countSearch += 1;
            }

            if (!isSearchingVideo) {
                countSearch += 1;
            }

            if (!isSearchingNews) {
                countSearch += 1;
            }

            if (!isSearchingMovies) {
                countSearch += 1;
            }

            if (!isSearchingMusic) {
                countSearch += 1;
            }

            if (!isSearchingTiin) {
                countSearch += 1;
            }

            // An empty list with no loading and other searches started shows error or empty by
            // connectivity; otherwise results appear once at least four flags are clear.
            if (Utilities.isEmpty(data) && !isLoading() && isSearchOtherDone) {
                if (!NetworkHelper.isConnectInternet(searchActivity)) {
                    showLoadedError();
                } else {
                    showLoadedEmpty();
                }
            } else if (countSearch > 3 /* hiện thị data khi có hơn 3 api đã trả về */
                    && Utilities.notEmpty(data)) {
                // A new Handler on the current thread shows the results 250 ms later.
                new Handler().postDelayed(() -> showLoadedSuccess(true), 250);
            }
        }
    }

    /**
     * Adds a not-found row only when some results exist, loading is over and the other searches
     * have started; a fully empty list is left to the empty view. Only sources 247, 238, 239 and
     * 241 get a row, at 0 or right after chat.
     */
    private void addItemNotFound() {
        if (mApplication != null && Utilities.notEmpty(data) && !isLoading() && isSearchOtherDone && !data.contains(notFound)) {
            switch (source) {
                case 247:     /* TAB CONTACT */
                    /* Ưu tiên vị trí đầu tiên */
                    if (listChat == null) {
                        notFound = new NotFound(mApplication.getString(R.string.search_tab_chat), mApplication.getString(R.string.no_results_found_contact, keySearch), 1);
                        data.add(0, notFound);
                    }
                    break;

                case 238:    /* TAB VIDEO */
                    /* Vị trí ngay sau chat */
                    if (listVideo == null || Utilities.isEmpty(listVideo.getVideos())) {
                        notFound = new NotFound(mApplication.getString(R.string.search_tab_video), mApplication.getString(R.string.no_results_found_video, keySearch), 2);
                        data.add(listChat == null ? 0 : 1, notFound);
                    }
                    break;

                case 239:    /* TAB MOVIES */
                    /* Vị trí ngay sau chat */
                    if (listMovies == null) {
                        notFound = new NotFound(mApplication.getString(R.string.search_tab_movies), mApplication.getString(R.string.no_results_found_movies, keySearch), 4);
                        data.add(listChat == null ? 0 : 1, notFound);
                    }
                    break;

                case 241:    /* TAB MUSIC */
                    /* Vị trí ngay sau chat */
                    if (listMusic == null) {
                        notFound = new NotFound(mApplication.getString(R.string.search_tab_music), mApplication.getString(R.string.no_results_found_music, keySearch), 5);
                        data.add(listChat == null ? 0 : 1, notFound);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClickMenuMore(Object o) {
        if (searchActivity != null) {
            searchActivity.onClickMenuMore(o);
        }
    }

    /*Chat @{**/
    @Override
    public void onFinishedSearchContacts(String key, ArrayList<Object> msisdnList) {
        isSearchingChat = false;

        /* Màn tìm kiếm đang hiển thị dữ liệu gợi ý thì không hiện thị */
        if (searchActivity == null || !isAdded() || searchActivity.isShowDataSuggest()) {
            return;
        }

        // An empty result leaves listChat null, yet onSearchCompleted still runs, so the
        // empty-state and not-found logic sees chat as finished.
        listChat = null;

        if (Utilities.notEmpty(msisdnList)) {
            listChat = new ChatProvisional();
            listChat.setListChat(msisdnList);
        }

        onSearchCompleted(listChat);
        // Reports the contact count, or 0 when nothing matched.
        updateTabBarTitle(listChat != null && listChat.getListChat() != null ? listChat.getListChat().size() : 0, 2);
    }
    /*@}*/
}
