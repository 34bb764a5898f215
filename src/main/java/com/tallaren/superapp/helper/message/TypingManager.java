/*
 * Drives a suggestion panel under a chat input while the typed text starts with "@". It matches
 * the leading tag against a list of typing items, then fills one RecyclerView with either matching
 * tags (vertical) or song and video results (horizontal). onTextChanged is the entry point: it
 * chooses between tag suggestions, a content search, or closing the panel. The search paths fetch
 * data through KeengApi or the music business layer and render it through the shared listData
 * buffer and setAdapter. initViewController must run first, because the footer view, error text
 * and listener it wires are used without null checks. Taps come back through the adapter listener
 * methods, which fetch song or video details when needed, send the music message or hand the video
 * to TypingManagerInterface, and then clear the input.
 */
package com.tallaren.superapp.helper.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.message.TypingMessageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.network.KeengApi;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.SearchQuery;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.TypingItem;
import com.tallaren.superapp.helper.SearchHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.MusicRequestHelper;
import com.tallaren.superapp.restful.ResfulSearchQueryObj;
import com.tallaren.superapp.restful.RestTopModel;
import com.tallaren.superapp.ui.MaterialProgressBar;
import com.tallaren.superapp.ui.chatviews.MultiLineEdittextTag;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Acts as the adapter's click listener, so one instance owns both the panel state and the
 * reactions to taps on tags, songs and videos.
 */
public class TypingManager implements TypingMessageAdapter.TypingMessageListener {
    private static final String TAG = "TypingManager";
    /**
     * Compared against TypingItem.getType() in showSearchContent; only ITEM_TYPE_MUSIC is tested
     * there, so every other type, ITEM_TYPE_VIDEO included, takes the video path.
     */
    public static final int ITEM_TYPE_MUSIC = 1;
    public static final int ITEM_TYPE_VIDEO = 2;
    public static final String KEY_TYPE_MUSIC = "@music";
    public static final String KEY_TYPE_VIDEO = "@video";

    private ApplicationController mApplication;
    /**
     * Reusable buffer for horizontal content results; each draw method clears and refills it
     * before handing it to setAdapter, so its contents are what the row shows after a content
     * load.
     */
    private ArrayList<Object> listData = new ArrayList<>();


    // data trien khai
    private ArrayList<TypingItem> typingItems = new ArrayList<>();
    /**
     * Tags whose key contains the typed text; recomputed on every keystroke that has no space yet.
     */
    private ArrayList<TypingItem> searchTypingItems = new ArrayList<>();
    /**
     * Text before the first space, or the whole text while no space has been typed.
     */
    private String keyWord;
    private String searchKey;

    // acitivty
    private BaseSlidingFragmentActivity mActivity;

    // view
    private TypingMessageAdapter mAdapter;
    // thang header
    private HeaderAndFooterRecyclerViewAdapter mWrapperAdapter;

    // hien thi khi gõ tiếp tag
    private View mViewFooterTyping;
    /**
     * Header row inside the wrapper adapter; the text paths keep it hidden, and tapping it
     * forwards to onClickUploadSong.
     */
    private View mHeader;
    private MaterialProgressBar mProgressLoading;
    private TextView mTvwError;

    private RecyclerView mRecyclerView;
    /**
     * Two managers let setAdapter switch the same RecyclerView between a vertical tag list and a
     * horizontal content row without building new managers on each keystroke.
     */
    private LinearLayoutManager mVerticalLayoutManager;
    private LinearLayoutManager mHorizontalLayoutManager;

    // xu ly khi gap call back du lieu
    private TypingManagerInterface listener;

    /**
     * Input field; a tag tap writes into it, and selecting content empties it.
     */
    private MultiLineEdittextTag mEdtText;

    /**
     * Stores only the application; views, thread and listener arrive later through
     * initViewController.
     */
    public TypingManager(ApplicationController application) {
        mApplication = application;
    }

    /**
     * Fetches the full media record by id and identify under the "GET_SONG" tag behind a blocking
     * loading dialog; a valid result goes on to showConfirmLeaveAndReInviteOrChangeSong, while an
     * error or an invalid model ends in a generic error toast.
     */
    private void getDetailInfoOfSongWhenClick(long songId, String identify) {
        // di lay link bai hat
        mActivity.showLoadingDialog(null, R.string.waiting);
        MusicRequestHelper.getInstance(mApplication).getMediaDetail(songId, identify,
                new MusicRequestHelper.GetSongListener() {
                    @Override
                    public void onError(String s) {
                        mActivity.hideLoadingDialog();
                        mActivity.showToast(R.string.e601_error_but_undefined);
                    }

                    @Override
                    public void onResponse(MediaModel song) {
                        mActivity.hideLoadingDialog();
                        if (song.isValid()) {
                            showConfirmLeaveAndReInviteOrChangeSong(song);
                        } else {
                            mActivity.showToast(R.string.e601_error_but_undefined);
                        }
                    }
                }, "GET_SONG");
        // The panel spinner starts after the request is issued; the null check matters because
        // releaseController clears mProgressLoading.
        if (mProgressLoading != null) {
            mProgressLoading.setStart(true);
            mProgressLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemTypeClick(TypingItem item) {
        // chi them vao va de search tim content
        Log.d(TAG, "onItemClick: ");
        // Writes the tag plus a space and puts the caret after it, e.g. key "@music" (6 chars)
        // gives "@music " with selection 7; text in that form is what onTextChanged treats as a
        // content search with an empty query.
        mEdtText.setText(item.getKey() + " ");
        mEdtText.setSelection(item.getKey().length() + 1);
    }

    @Override
    public void onSongClick(Object item) {
        Log.d(TAG, "onSongClick: ");
        // A MediaModel is used as it is only when both its media url and image are present,
        // otherwise its details are refetched; a SearchQuery is always resolved through a detail
        // fetch; any other item type is ignored.
        if (item instanceof MediaModel) {
            MediaModel song = (MediaModel) item;
            // check xem da co song hay chua
            if (TextUtils.isEmpty(song.getMedia_url()) || TextUtils.isEmpty(song.getImage())) {
                // mSongInfo khong co image load lai
                getDetailInfoOfSongWhenClick(song.getIdInt(), song.getIdentify());
            } else {
                Log.i(TAG, "found song --> don't need to request");
                showConfirmLeaveAndReInviteOrChangeSong(song);
            }
        } else if (item instanceof SearchQuery) {
            SearchQuery song = (SearchQuery) item;
            // load lai item
            getDetailInfoOfSongWhenClick(song.getId(), song.getIdentify());
        }
    }


    /**
     * No thread, thread types 2 and 4, and type 3 unless getStateOnlineStar() is 1 all return at
     * once, so the panel keeps whatever state it had.
     */
    public void onTextChanged(String s) {
        long timeS = System.nanoTime();
        if (currentThreadMessage == null || currentThreadMessage.getThreadType() == 2
                || currentThreadMessage.getThreadType() == 4
        ) {
            return;
        } else if (currentThreadMessage.getThreadType() == 3
                && currentThreadMessage.getStateOnlineStar() != 1) {
            return;
        }

        // kiem tra key typing
        if (s.startsWith("@")) {
            // Index 0 cannot occur because the first char is "@", so index > 0 means a space
            // exists: "@music hello" gives index 6, keyWord "@music" and searchKey "hello".
            int index = s.indexOf(" ");
            // tren da co @ nhap xuong dong
            if (index > 0) {
                // text co dang search content : kiem tra xem dang search the nao
                keyWord = s.substring(0, index);
                // The tag must equal a key exactly after lowercasing, so a key stored as "@music"
                // is found by "@Music x" but not by "@mus x", which closes the panel.
                TypingItem item = getCurrentTypingItem(keyWord.toLowerCase());
                if (item == null) {
                    closeTyingView();
                    if (mHeader != null) {
                        mHeader.setVisibility(View.GONE);
                    }
                } else {
                    // service hien content
                    mViewFooterTyping.setVisibility(View.VISIBLE);
                    if (mHeader != null) {
                        mHeader.setVisibility(View.GONE);
                    }
                    searchKey = s.substring(index + 1).trim();
                    showSearchContent(item, searchKey);
                    // The literal 1 equals STATE_VISIBLE.
                    listener.onStateChange(1);
                }
            } else {
                // text chi co key search : co the la key type search hoac ko ton tai
                keyWord = s;

                // No space yet: every key containing the lowercased text is offered, e.g. "@mu"
                // matches any key containing "@mu"; no match closes the panel.
                searchTypingItems = searchTypingItem(s.toLowerCase());
                if (searchTypingItems.isEmpty()) {
                    // dan phai khong ton tai => hide view
                    closeTyingView();
                    if (mHeader != null) {
                        mHeader.setVisibility(View.GONE);
                    }
                } else {
                    mViewFooterTyping.setVisibility(View.VISIBLE);
                    if (mProgressLoading != null) {
                        mProgressLoading.setStart(false);
                        mProgressLoading.setVisibility(View.GONE);
                    }
                    if (mHeader != null) {
                        mHeader.setVisibility(View.GONE);
                    }
                    mTvwError.setVisibility(View.GONE);
                    // Clearing listData makes the first setAdapter(listData, false) in
                    // showSearchContent show an empty row while loading instead of old results;
                    // the tags are passed as a fresh copy because setAdapter takes
                    // ArrayList<Object>, and they are shown vertically.
                    listData.clear();
                    setAdapter(new ArrayList<>(searchTypingItems), true);
                    listener.onStateChange(1);
                }
            }
            Log.d(TAG, "process input - index: " + index + " - " + keyWord + " - " + searchKey);
        } else {
            closeTyingView();
        }
        Log.d(TAG, "[perform] textChanged take: " + (System.nanoTime() - timeS));
    }

    /**
     * Shows the spinner and the current listData horizontally at once, then starts the async load;
     * the callbacks replace the list when results arrive.
     */
    private void showSearchContent(TypingItem item, String key) {
        if (mProgressLoading != null) {
            mProgressLoading.setStart(true);
            mProgressLoading.setVisibility(View.VISIBLE);
        }
        setAdapter(listData, false);

        if (item.getType() == ITEM_TYPE_MUSIC) {
            // search song
            getDataAndDisplaySong(key);
        } else {
            // search video
            getDataAndDisplayVideo(key);
        }


    }

    /**
     * Cancels whatever is still queued under both song tags before a new load; an empty query
     * shows top songs, and any other query runs a search whose hits go through
     * handleSearchResponse.
     */
    private void getDataAndDisplaySong(final String key) {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_TOP_SONG");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_SONG");
        if (TextUtils.isEmpty(key)) {
            // Top songs are fetched only while the cache is empty; later empty queries redraw from
            // topSongs without a request.
            if (topSongs.isEmpty()) {
                new KeengApi().getTopSong(30, 1, new Response.Listener<RestTopModel>() {
                    @Override
                    public void onResponse(RestTopModel response) {
                        // A null response, null data or empty data shows the error state and
                        // leaves the cache empty, so the next empty query tries again.
                        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                            topSongs = response.getData();
                            drawTopSong();
                        } else {
                            showError();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "VolleyError", error);
                        showError();
                    }
                });
            } else {
                drawTopSong();
            }
        } else {
            // search song
            new KeengApi().getSearchSong(key, new Response.Listener<ResfulSearchQueryObj>() {
                @Override
                public void onResponse(ResfulSearchQueryObj response) {
                    drawSearchSong(handleSearchResponse(response, key));
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "VolleyError", error);
                    showError();
                }
            });
        }
    }

    /**
     * Top-song cache for the lifetime of this manager; it is filled only from a non-empty
     * response.
     */
    private ArrayList<MediaModel> topSongs = new ArrayList<>();

    /**
     * Hides the spinner first, then walks grouped, type, the first group, doclists and the result
     * list; a missing link or an empty list yields null, which drawSearchSong turns into the error
     * state, while non-empty hits are filtered against query q by SearchHelper.
     */
    private ArrayList<SearchQuery> handleSearchResponse(ResfulSearchQueryObj mSearchSongObj, String q) {
        if (mProgressLoading != null) {
            mProgressLoading.setStart(false);
            mProgressLoading.setVisibility(View.GONE);
        }
        ArrayList<SearchQuery> songs = null;
        if (mSearchSongObj.getGrouped() != null && mSearchSongObj.getGrouped().getType() != null
                && mSearchSongObj.getGrouped().getType().getGroups() != null
                && !mSearchSongObj.getGrouped().getType().getGroups().isEmpty()
                && mSearchSongObj.getGrouped().getType().getGroups().get(0) != null
                && mSearchSongObj.getGrouped().getType().getGroups().get(0).getDoclists() != null
                && mSearchSongObj.getGrouped().getType().getGroups().get(0).getDoclists().getResSearchQuerys() != null) {
            songs = mSearchSongObj.getGrouped().getType().getGroups().get(0).getDoclists().getResSearchQuerys();
            if (songs.isEmpty()) {
                songs = null;
            } else {
                songs = SearchHelper.filterSearchData(q, songs);
            }
        }
        return songs;
    }

    /**
     * Needs no empty check because topSongs is only assigned from a non-empty response.
     */
    private void drawTopSong() {
        hideLoading();
        listData.clear();
        listData.addAll(topSongs);
        setAdapter(listData, false);
    }

    /**
     * Null or empty search results show the error state instead of an empty row.
     */
    private void drawSearchSong(ArrayList<SearchQuery> searchs) {
        if (searchs != null && !searchs.isEmpty()) {
            hideLoading();
            listData.clear();
            listData.addAll(searchs);
            setAdapter(listData, false);
        } else {
            showError();
        }
    }

    /**
     * Same pattern for videos: cancel both video tags, list watch videos for an empty key or
     * search otherwise, and show the error state on an empty list or an error callback.
     */
    private void getDataAndDisplayVideo(String key) {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_LIST_WATCH_VIDEO");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_VIDEO");
        if (TextUtils.isEmpty(key)) {
            mApplication.getMusicBusiness().getListWatchVideo(new MusicBusiness.OnGetListWatchVideoListener() {
                @Override
                public void onResponse(ArrayList<MediaModel> list) {
                    Log.i(TAG, "getListVideo size: " + list.size());
                    if (list.isEmpty()) {
                        showError();
                    } else {
                        drawTopVideo(list);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    showError();
                }
            }, 1);
        } else {
            // search
            mApplication.getMusicBusiness().getListSearchVideo(new MusicBusiness.OnGetListWatchVideoListener() {
                @Override
                public void onResponse(ArrayList<MediaModel> list) {
                    Log.i(TAG, "searchListVideo size: " + list.size());
                    if (list.isEmpty()) {
                        showError();
                    } else {
                        drawSearchVideo(list);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    showError();
                }
            }, key);
        }
    }

    /**
     * Error state: spinner stopped and hidden, error text shown, and the row emptied in horizontal
     * layout.
     */
    private void showError() {
        if (mProgressLoading != null) {
            mProgressLoading.setStart(false);
            mProgressLoading.setVisibility(View.GONE);
        }
        mTvwError.setVisibility(View.VISIBLE);
        listData.clear();
        setAdapter(listData, false);
    }

    /**
     * Also hides the error text, so every successful draw removes an error left by an earlier
     * query.
     */
    private void hideLoading() {
        if (mProgressLoading != null) {
            mProgressLoading.setStart(false);
            mProgressLoading.setVisibility(View.GONE);
        }
        mTvwError.setVisibility(View.GONE);
    }

    private void drawTopVideo(ArrayList<MediaModel> videos) {
        hideLoading();
        listData.clear();
        listData.addAll(videos);
        setAdapter(listData, false);
    }

    /**
     * Unlike the other draw methods, this one also hides the upload header.
     */
    private void drawSearchVideo(ArrayList<MediaModel> videos) {
        if (videos != null && !videos.isEmpty()) {
            hideLoading();
            listData.clear();
            listData.addAll(videos);
            setAdapter(listData, false);
            mHeader.setVisibility(View.GONE);
        } else {
            showError();
        }
    }

    /**
     * tìm kiếm item phù hợp để hiện thị
     */
    private TypingItem getCurrentTypingItem(String sKey) {
        // The first key equal to sKey wins; null when none match.
        for (TypingItem item : typingItems) {
            if (item.getKey().equals(sKey)) {
                return item;
            }
        }
        return null;
    }


    /**
     * Thread the input belongs to; its type gates onTextChanged and chooses how a selected song is
     * sent.
     */
    private ThreadMessage currentThreadMessage;

    /**
     * Resets the tag list, looks up the recycler, spinner and empty text inside the footer view,
     * and builds the adapter chain, so it must run before onTextChanged or any draw method.
     */
    public void initViewController(BaseSlidingFragmentActivity activity, ThreadMessage message,
                                   View view, MultiLineEdittextTag multiLineEdittextTag, TypingManagerInterface listener) {
        mActivity = activity;
        currentThreadMessage = message;

        initTypingItem();

        mViewFooterTyping = view;
        this.listener = listener; // co khi ko can
        mEdtText = multiLineEdittextTag;

        mRecyclerView = (RecyclerView) mViewFooterTyping.findViewById(R.id.typing_manager_recycler_view);
        mProgressLoading = (MaterialProgressBar) mViewFooterTyping.findViewById(R.id.typing_manager_progress);
        mTvwError = (TextView) mViewFooterTyping.findViewById(R.id.typing_manager_empty_text);
        // Setting a click listener makes the footer clickable, so taps on its empty area are
        // handled here and only logged.
        mViewFooterTyping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nghet echay lenh no trong box chatt
                Log.d(TAG, "parent click listener");
            }
        });

        // Phai su dung 1 Linearlayout rieng
        // tao 2 cai rieng de quan ly - dat gia tri cho vertical nhe
        mVerticalLayoutManager = new LinearLayoutManager(mActivity,
                OrientationHelper.VERTICAL, false);
        mHorizontalLayoutManager = new LinearLayoutManager(mActivity,
                OrientationHelper.HORIZONTAL, false);

        mAdapter = new TypingMessageAdapter(mApplication, this);
        // thang hien thi header
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        // add view header
        View headerView = LayoutInflater.from(mApplication).inflate(R.layout.item_upload_song_typing, null);
        // The header is inflated without a parent, hidden, and added to the wrapper, which places
        // it before the adapter's items.
        mHeader = headerView.findViewById(R.id.viewHeader);
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click vao va hide view
                if (TypingManager.this.listener != null) {
                    TypingManager.this.listener.onClickUploadSong();
                }
            }
        });
        mHeader.setVisibility(View.GONE);
        mWrapperAdapter.addHeaderView(headerView);
        // The list starts empty in horizontal layout.
        mAdapter.setListItems(new ArrayList<>());
        mRecyclerView.setAdapter(mWrapperAdapter);
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
        // su dung cai nay
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mHorizontalLayoutManager);
    }

    /**
     * Clears the listener and spinner reference and cancels all four request tags; later spinner
     * updates are skipped by their null checks.
     */
    public void releaseController() {
        listener = null;
        mProgressLoading = null;
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_LIST_WATCH_VIDEO");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_VIDEO");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_TOP_SONG");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_SONG");
    }

    private void closeTyingView() {
        // Acts only while the panel is visible, so STATE_GONE is reported once per close and not
        // on every keystroke without "@".
        if (mViewFooterTyping.getVisibility() == View.VISIBLE) {
            VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_LIST_WATCH_VIDEO");
            VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_VIDEO");
            VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_TOP_SONG");
            VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_SONG");
            mViewFooterTyping.setVisibility(View.GONE);
            listener.onStateChange(STATE_GONE);
        }
    }

    /**
     * Fetches video details behind a loading dialog; on success the returned model goes to the
     * listener and the input is cleared, while on error a toast is shown and the input is kept.
     */
    @Override
    public void onVideoClick(MediaModel video) {
        Log.d(TAG, "onVideoClick: ");
        mActivity.showLoadingDialog(null, R.string.waiting);
        mApplication.getMusicBusiness().getDetailWatchVideo(new MusicBusiness.OnGetDetailWatchVideoListener() {
            @Override
            public void onResponse(MediaModel video) {
                mActivity.hideLoadingDialog();
                listener.onSelectedVideo(video);
                clearInputWhenSelectedItem();
            }

            @Override
            public void onError(int code, String message) {
                mActivity.hideLoadingDialog();
                mActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, video);
    }

    /**
     * States reported through onStateChange: 1 when the panel is shown, 2 when it closes, 3 after
     * a selection empties the input.
     */
    public static final int STATE_VISIBLE = 1;
    public static final int STATE_GONE = 2;
    public static final int STATE_INSERT_MESAGE = 3;

    public interface TypingManagerInterface {
        void onSelectedVideo(MediaModel video);

        void onStateChange(int state);

        void onClickUploadSong();
    }

    /**
     * Empties the input after a selection and reports STATE_INSERT_MESAGE to the listener.
     */
    private void clearInputWhenSelectedItem() {
        // xoa tag di
        mEdtText.setText("");
        listener.onStateChange(STATE_INSERT_MESAGE);
    }

    /**
     * Without a thread the input is just cleared.
     */
    private void showConfirmLeaveAndReInviteOrChangeSong(final MediaModel songModel) {
        if (currentThreadMessage == null) {
            clearInputWhenSelectedItem();
            return;
        }
        // Thread type 3 sends a music invite directly, with no confirmation step.
        if (currentThreadMessage.getThreadType() == 3) {
            mApplication.getMessageBusiness().createAndSendMessageInviteMusic(currentThreadMessage, songModel, mActivity);
            clearInputWhenSelectedItem();
        } else {
            int threadType = currentThreadMessage.getThreadType();
            // Type 0 uses the solo number and the friend's name; every other type uses the server
            // id and the thread name.
            String number = threadType == 0 ? currentThreadMessage.getSoloNumber() : currentThreadMessage.getServerId();
            String name = threadType == 0 ?
                    mApplication.getMessageBusiness().getFriendName(currentThreadMessage.getSoloNumber()) :
                    currentThreadMessage.getThreadName();
            // Check xem sao
            mApplication.getMusicBusiness().showConfirmOrNavigateToSelectSong(mActivity, threadType,
                    number, name, new MusicBusiness.OnConfirmMusic() {

                        @Override
                        public void onGotoSelect() {
                            mApplication.getMessageBusiness().createAndSendMessageInviteMusic(
                                    currentThreadMessage, songModel, mActivity);
                            clearInputWhenSelectedItem();
                        }

                        @Override
                        public void onGotoChange() {
                            mApplication.getMessageBusiness().createAndSendMessageChangeMusic(
                                    currentThreadMessage, songModel, mActivity, !currentThreadMessage.isAdmin());
                            clearInputWhenSelectedItem();
                        }
                    });
        }
    }

    /**
     * Builds the adapter, wrapper and header the same way initViewController does when mAdapter is
     * null; otherwise it swaps the layout manager, replaces the items and refreshes everything.
     */
    private void setAdapter(ArrayList<Object> items, boolean isVertical) {
        if (mAdapter == null) {
            mAdapter = new TypingMessageAdapter(mApplication, this);
            // thang hien thi header
            mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);

            // add view header
            View headerView = LayoutInflater.from(mApplication).inflate(R.layout.item_upload_song_typing, null);
            mHeader = headerView.findViewById(R.id.viewHeader);
            mHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // click vao va hide view
                    if (listener != null) {
                        listener.onClickUploadSong();
                    }
                }
            });
            mHeader.setVisibility(View.GONE);
            mWrapperAdapter.addHeaderView(headerView);

            mAdapter.setListItems(items);
            mRecyclerView.setAdapter(mWrapperAdapter);
            mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
            // su dung cai nay
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setLayoutManager(isVertical ? mVerticalLayoutManager :
                    mHorizontalLayoutManager);
        } else {
            mRecyclerView.setLayoutManager(isVertical ? mVerticalLayoutManager :

                    mHorizontalLayoutManager);
            mAdapter.setListItems(items);
            mAdapter.notifyDataSetChanged();

            // scroll to begin
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**************************************************************************
     * khoi tao danh sach tag
     *************************************************************************/
    private void initTypingItem() {
        // Each initViewController call starts from a new empty tag list.
        typingItems = new ArrayList<>();
    }

    /**
     * Substring match against the stored keys, case-sensitive, so callers pass lowercased text; it
     * returns a new list, empty when nothing matches.
     */
    private ArrayList<TypingItem> searchTypingItem(String key) {
        ArrayList<TypingItem> items = new ArrayList<>();

        for (TypingItem item : typingItems) {
            if (item.getKey().contains(key)) {
                items.add(item);
            }
        }
        return items;

    }
}
