/*
 * Shows, inside a SearchSongActivity host, one RecyclerView that lists either top songs or online
 * search suggestions through a single SongAdapter. On view creation an AsyncTask loads cached top
 * songs from the local database and shows them, then page 1 is requested from the server; page 1
 * replaces the list and rewrites the cache, and later pages are appended as the user scrolls to
 * the end. actionSearchOnlineSuggest swaps in search results while a query is set, and an empty
 * query brings the top songs back. Every list redraw is posted through mHandler, so updates are
 * dropped while it is null, from onPause or onStop until onStart or onResume. Tapping an item
 * either hands a complete MediaModel to the host listener or first fetches the song's details.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SearchSongActivity;
import com.tallaren.superapp.adapter.SongAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.network.KeengApi;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.SearchQuery;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.MoreAppInteractHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.SearchHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.MusicRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.restful.ResfulSearchQueryObj;
import com.tallaren.superapp.restful.RestTopModel;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.TooltipShowcase.SimpleTooltip;
import com.tallaren.superapp.ui.dialog.PermissionDialog;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.utils.LinearItemDecoration;

import java.util.ArrayList;

/**
 * Also registers itself as the adapter's icon listener (mCallBack) while resumed; its icon
 * callback does nothing.
 */
public class TopSongFragment extends Fragment implements ClickListener.IconListener{
    private static final String TAG = TopSongFragment.class.getSimpleName();

    private ApplicationController mApplication;
    private Resources mRes;
    private SharedPreferences mPref;
    private MusicBusiness mMusicBusiness;
    private RecyclerView mListView;
    private SongAdapter mAdapter;
    private View rootView;

    /**
     * Last search results after SearchHelper filtering; replaced on each non-empty response.
     */
    private ArrayList<SearchQuery> mListSearch;
    /**
     * Current top-song list, shared by the DB load, page 1 (replace) and later pages (append), and
     * redrawn when the query is cleared.
     */
    private ArrayList<MediaModel> mListTopSong;

    private ProgressLoading mProgressLoading;
    private TextView mTvwNotFound;
    private TextView mTvwNoteEmpty;

    /**
     * Copy of whatever the adapter currently shows; the click handler indexes into it by position,
     * so it must match the adapter's contents.
     */
    private ArrayList<Object> mListObject;
    private ClickListener.IconListener mCallBack;

    private OnFragmentInteractionListener mListener;
    private GetTopSongFromDBAsyncTask getTopSongAsynctask;
    /**
     * Doubles as a lifecycle gate: the notify methods return early while it is null.
     */
    private Handler mHandler;
    /**
     * Set by each search; while non-empty, top-song updates change mListTopSong but are not drawn
     * over the search results.
     */
    private String currentQuery;
    private SearchSongActivity mParentActivity;

    /**
     * Value read from the "MUSIC_OFFLINE" preference (default -2) and passed to
     * Utilities.needGuideShow; navigateToUploadSong sets it to -1.
     */
    private long checkShowGuide;
    private SimpleTooltip simpleTooltip;
    /**
     * Last top-song page that returned data; load-more requests this plus one.
     */
    private int preloadPageTopSong = 1;
    private final int initialPage = 0;
    /**
     * Becomes true after the first non-empty server page, which allows load-more to start.
     */
    private boolean isLoadMoreReady = false;
    /**
     * Starts true, so scrolling requests nothing until a server page with data arrives; an empty
     * or null page sets it back to true.
     */
    private boolean isNoMore = true;
    private boolean isLoading = false;
    private View abView;

    /**
     * Scratch values for the load-more check in the scroll listener.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    public TopSongFragment() {
        // Required empty public constructor
    }
    /**
     * The argument bundle is empty; no arguments are read back.
     */
    public static TopSongFragment newInstance(
    ) {
        TopSongFragment fragment = new TopSongFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host is not a SearchSongActivity, before the
        // listener check below is reached.
        mParentActivity = (SearchSongActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Resources and MusicBusiness are taken here because onCreateView and the DB task use
        // them, so attach must come first.
        mRes = mParentActivity.getResources();
        mMusicBusiness = mApplication.getMusicBusiness();
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        // Any open tooltip is dismissed on rotation or other configuration change.
        if (simpleTooltip != null && simpleTooltip.isShowing()) {
            simpleTooltip.dismiss(mParentActivity);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_top_song, container, false);
        // Order matters: findComponentViews creates mProgressLoading and mAdapter, which the DB
        // task and the listeners use, and initDataAndView sets mPref, which is read just below.
        findComponentViews(rootView, inflater);
        initDataAndView();
        setViewListeners();
        checkShowGuide = mPref.getLong("MUSIC_OFFLINE", -2);
        return rootView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * nghiep vu tim kiem online
     */
    public void actionSearchOnlineSuggest(final String query){

        // Stored first so top-song results arriving while the search runs do not overwrite the
        // search list.
        currentQuery = query;
        mTvwNotFound.setVisibility(View.GONE);
        mTvwNoteEmpty.setVisibility(View.GONE);

        // Cancels pending requests under the search tag, so an older query's request is dropped
        // before the new one is sent.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_SONG");
        if (!TextUtils.isEmpty(query)) {
            mProgressLoading.setVisibility(View.VISIBLE);
            new KeengApi().getSearchSong(query, new Response.Listener<ResfulSearchQueryObj>() {
                @Override
                public void onResponse(ResfulSearchQueryObj response) {
                    handleSearchRespose(response, query);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG,"VolleyError", error);
                    mProgressLoading.setVisibility(View.GONE);
                }
            });
        } else {
            // An empty query redraws top songs; updateTopSong also rewrites the DB cache with the
            // same list.
            mProgressLoading.setVisibility(View.GONE);
            //ve lai view top song
            updateTopSong(mListTopSong);
        }
    }
    /**
     * Walks grouped → type → groups[0] → doclists → results. A null grouped, type or groups leaves
     * the view as it is; an empty or null first group, null doclists or null results shows "not
     * found"; an empty result list also leaves the view unchanged.
     */
    private void handleSearchRespose(ResfulSearchQueryObj response, String qry) {
        mProgressLoading.setVisibility(View.GONE);
        if(response.getGrouped() == null)
            return;
        if(response.getGrouped().getType() == null)
            return;
        if(response.getGrouped().getType().getGroups() == null)
            return;
        if(response.getGrouped().getType().getGroups().isEmpty() || response.getGrouped().getType().getGroups().get(0) ==null){
            notifyAdapterSearchList(new ArrayList<SearchQuery>());
            return;
        }
        if(response.getGrouped().getType().getGroups().get(0).getDoclists() == null){
            notifyAdapterSearchList(new ArrayList<SearchQuery>());
            return;
        }
        if(response.getGrouped().getType().getGroups().get(0).getDoclists().getResSearchQuerys() == null){
            notifyAdapterSearchList(new ArrayList<SearchQuery>());
            return;
        }
        ArrayList<SearchQuery> m_list = response.getGrouped().getType().getGroups().get(0).getDoclists().getResSearchQuerys();
        if (m_list.isEmpty()) {
            return;
        } else {
            mListSearch.clear();
            mListSearch = SearchHelper.filterSearchData(qry, m_list);
            notifyAdapterSearchList(mListSearch);
        }
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        Log.d(TAG, "OnPause");
        // With mHandler null, posts from late callbacks are skipped, and the DB task is cancelled
        // so it does not redraw a paused fragment.
        mHandler = null;
        if (getTopSongAsynctask != null) {
            getTopSongAsynctask.cancel(true);
            getTopSongAsynctask = null;
        }
        mCallBack = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult ( int requestCode,
                                             String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDialog.dismissDialogPermission(getFragmentManager());
        // For request code 16, the upload screen opens and the app folder is created only when
        // both read and write storage permissions are granted.
        if (requestCode == 16) {
            if (PermissionHelper.allowedPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionHelper.allowedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                navigateToUploadSong();
                mApplication.initFolder();
            }
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "OnResume");
        // Recreated here as well as in onStart, because onPause clears it.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // The adapter callback is set only while resumed and cleared in onPause.
        mCallBack = this;
        // The guide condition requires upload to be enabled, needGuideShow to accept
        // checkShowGuide, and no tooltip created yet.
        if(isEnableUpload() && Utilities.needGuideShow(checkShowGuide) && simpleTooltip == null){
            new SimpleTooltip.OnDismissListener() {
                @Override
                public void onDismiss(SimpleTooltip tooltip) {
                    checkShowGuide = System.currentTimeMillis();
                    mPref.edit()
                            .putLong("MUSIC_OFFLINE",
                                    checkShowGuide).apply();
                    Log.i(TAG,"putlong dismiss");
                }
            };
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        mHandler = new Handler();
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        mHandler = null;
        // Stopping cancels both the search and top-song requests by tag, and clearing mHandler
        // means late responses draw nothing.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_SEARCH_SONG");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_TOP_SONG");
        super.onStop();
    }

    @TargetApi(11)
    private void initDataAndView() {
        Log.d(TAG, "initDataAndView");
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        mListSearch = new ArrayList<>();

        // Any earlier DB load is cancelled so only one task feeds the list.
        if (getTopSongAsynctask != null) {
            getTopSongAsynctask.cancel(true);
            getTopSongAsynctask = null;
        }
        getTopSongAsynctask = new GetTopSongFromDBAsyncTask();
        getTopSongAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class GetTopSongFromDBAsyncTask extends
            AsyncTask<Void, Void, ArrayList<MediaModel>> {

        @Override
        protected void onPreExecute() {
            mProgressLoading.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected ArrayList<MediaModel> doInBackground(Void... params) {
            // Runs on the thread pool; the database read stays off the main thread.
            return mMusicBusiness.getListTopSongFromDb();
        }

        @Override
        protected void onPostExecute(ArrayList<MediaModel> result) {
            if (result !=null && !result.isEmpty())
                mProgressLoading.setVisibility(View.GONE);
            // The cached list is shown and written back to the DB, then page 1 is requested from
            // the server to refresh it; an empty cache shows the empty note until the server
            // answers.
            mListTopSong = result;
            updateTopSong(mListTopSong);
            getListTopSong(1);
            super.onPostExecute(result);
        }
    }

    /**
     * update giao dien top song, insert vao db
     */
    private void updateTopSong(ArrayList<MediaModel> list) {
        mProgressLoading.setVisibility(View.GONE);
        mListTopSong = list;
        if (currentQuery == null || currentQuery.isEmpty()) {
            notifyAdapterListTop(mListTopSong);
        }
        // delete top song in db
        mMusicBusiness.deleteTopSongFromDb();
        // insert new list top into db
        mMusicBusiness.insertListTopSongToDb(mListTopSong);
    }

    /**
     * Appends pages after the first; these are not written to the DB, so the cache holds only the
     * last list passed to updateTopSong.
     */
    private void addToTopSong(ArrayList<MediaModel> list) {
        mProgressLoading.setVisibility(View.GONE);

        mListTopSong.addAll(list);
        if (currentQuery == null || currentQuery.isEmpty()) {
            notifyAdapterListTop(mListTopSong);
        }
    }

    /**
     * Copies the list into a new mListObject, so a later addAll on mListTopSong does not change
     * the adapter's data until the next notify.
     */
    private void notifyAdapterListTop(ArrayList<MediaModel> list) {
        if (mHandler == null) {
            return;
        }
        Log.d(TAG, "Flag1");
        if (list == null) {
            Log.d(TAG, "Flag2");
            mListObject = new ArrayList<>();
        } else {
            Log.d(TAG, "Flag3");
            mListObject = new ArrayList<>(list);
        }
        // The adapter change runs as a posted Runnable on mHandler's thread rather than inline.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter == null) {
                    Log.d(TAG, "Flag4");
                    mAdapter = new SongAdapter(mParentActivity, mListObject, mCallBack);
                    mListView.setAdapter(mAdapter);
                } else {
                    Log.d(TAG, "Flag5");
                    mListView.setAdapter(mAdapter);
                    mAdapter.setListObject(mListObject);
                    mAdapter.notifyDataSetChanged();
                }
                mTvwNotFound.setVisibility(View.GONE);
                // For the top list, an empty result shows the "no data" note and hides "not
                // found"; the search variant below does the reverse.
                if (mListObject == null || mListObject.isEmpty()) {
                    Log.d(TAG, "Flag6");
                    mTvwNoteEmpty.setVisibility(View.VISIBLE);
                    mTvwNoteEmpty.setText(mRes
                            .getString(AppResources.string.search_song_nodata));
                } else {
                    Log.d(TAG, "Flag7");
                    mTvwNoteEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same flow as notifyAdapterListTop but for search results; an empty list shows "not found".
     */
    private void notifyAdapterSearchList(ArrayList<SearchQuery> list) {
        if (mHandler == null) {
            return;
        }

        if (list == null) {
            mListObject = new ArrayList<>();
        } else {
            mListObject = new ArrayList<>(list);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter == null) {
                    mAdapter = new SongAdapter(mParentActivity, mListObject, mCallBack);
                    mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.setListObject(mListObject);
                    mAdapter.notifyDataSetChanged();
                }
                mTvwNoteEmpty.setVisibility(View.GONE);
                if (mListObject == null || mListObject.isEmpty()) {
                    mTvwNotFound.setVisibility(View.VISIBLE);
                    mTvwNotFound.setText(mRes.getString(AppResources.string.search_song_not_found));
                } else {
                    mTvwNotFound.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks for 30 songs of the given page, after cancelling any pending top-song request under its
     * tag.
     */
    private void getListTopSong( int page) {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("TAG_GET_TOP_SONG");
        new KeengApi().getTopSong(30,page, new Response.Listener<RestTopModel>() {
            @Override
            public void onResponse(RestTopModel response) {

                Log.d(TAG, "getListTopSong:repone");
                // A null or empty page marks the end, so the scroll listener stops calling
                // onLoadMore.
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    isNoMore = true;
                    isLoading = false;
                    return;
                }
                ArrayList<MediaModel> m_list =   response.getData();
                // Example: page 3 returns data → preloadPageTopSong = 3, and the next load-more
                // asks for page 4.
                preloadPageTopSong = page;
                isLoadMoreReady = true;
                isNoMore = false;
                // Page 1 replaces the list and the cache; any later page is appended.
                if (page == 1) {
                    // ve lai view top song
                    updateTopSong(m_list);
                    return;
                }
                addToTopSong(m_list);
                isLoading = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error only a log is written; the paging flags keep their previous values.
                Log.e(TAG,"VolleyError", error);
            }
        });
    }

    private void findComponentViews(View view, LayoutInflater layoutInflater) {
        mListView = (RecyclerView) view.findViewById(AppResources.id.search_song_listview);
        mListView.setLayoutManager(new LinearLayoutManager(mApplication, LinearLayoutManager.VERTICAL, false));
        mListView.addItemDecoration(new LinearItemDecoration(ViewUtils.dpToPx(15)));
        // The adapter is created here so setItemListViewListener can attach its click listener
        // before any data arrives.
        mAdapter = new SongAdapter(mParentActivity, mListObject, mCallBack);
        mListView.setAdapter(mAdapter);

        mProgressLoading = (ProgressLoading) view.findViewById(AppResources.id.search_song_progressbar);
        mTvwNoteEmpty = (TextView) view.findViewById(AppResources.id.search_song_note_empty);
        mTvwNotFound = (TextView) view.findViewById(AppResources.id.search_song_note_not_found);
        // The spinner stays visible until the first list update hides it.
        mProgressLoading.setVisibility(View.VISIBLE);

        InputMethodUtils.hideKeyboardWhenTouch(view, mParentActivity);
    }

    private void setViewListeners() {
        setItemListViewListener();
        setButtonBackListener();
        setReengSearchViewListener();
        setLogoKeengListener();
        setFabListener();
        setListViewLoadMoreListener();
    }

    private void setButtonBackListener() {

    }

    private void setLogoKeengListener() {

    }



    private void setReengSearchViewListener() {

    }

    private void setFabListener() {

    }

    private void setItemListViewListener() {
        // Any touch hides the keyboard; returning false lets scrolling and item clicks go on as
        // normal.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.hideSoftKeyboard(mParentActivity);
                return false;
            }
        });

        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                // A click does nothing without an attached host, and shows an error toast when the
                // XMPP connection is not authenticated.
                if (mListener == null) {
                    return;
                }
                if(!mApplication.getXmppManager().isAuthenticated()){
                    mParentActivity.showToast(AppResources.string.connect_server_error);
                    return;
                }
                // The item is read from mListObject by position, so it relies on mListObject
                // matching what the adapter shows.
                Object obj = mListObject.get(position);
                if (obj instanceof MediaModel) {
                    MediaModel mediaModel = (MediaModel) obj;
                    // A song that already has both a media URL and an image goes straight to the
                    // host; one missing either is first completed by a detail request.
                    if (TextUtils.isEmpty(mediaModel.getMedia_url()) || TextUtils.isEmpty(mediaModel.getImage())) {
                        // get detail when song doesn't have url or image
                        getDetailInfoOfSongWhenClick(mediaModel.getIdInt(), mediaModel.getIdentify(), false);
                    } else {
                        Log.i(TAG, "found song --> don't need to request");
                        processResultSong(mediaModel);
                    }
                } else if (obj instanceof SearchQuery) {
                    SearchQuery query = (SearchQuery) obj;
                    // A search suggestion always needs a detail request to build a playable
                    // MediaModel.
                    getDetailInfoOfSongWhenClick(query.getId(), query.getIdentify(), false);
                }
            }

            @Override
            public void onLongClick(View view, int position, Object object) {
            }
        });
    }

    private void setListViewLoadMoreListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger loading.
                if(dy > 0) //check for scroll down
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: first visible 25, 6 visible, 30 total → 31 ≥ 30, so the end is
                    // reached and the next page is requested unless loading or finished.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        if (isLoading || isNoMore) {
                            return;
                        }
                        Log.i(TAG, "needToLoad");
                        onLoadMore();
                    }
                }
            }
        };
        // Wrapped by the application's pause-on-scroll listener, which forwards to this one.
        mListView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(onScrollListener));
    }

    private void navigateToUploadSong() {
        mParentActivity.navigateToUploadSong(true);
        // The -1 value is stored once in "MUSIC_OFFLINE" and passed to needGuideShow on later
        // visits.
        if(checkShowGuide != -1){
            checkShowGuide = -1L;
            mPref.edit()
                    .putLong("MUSIC_OFFLINE",
                            checkShowGuide).apply();
            Log.i(TAG,"putlong finish");
        }
    }

    private void onLoadMore(){
        // The next page is requested only when the account's isTimorLeste() check passes, more
        // pages remain and a page has loaded; otherwise isLoading is reset.
        if (mApplication.getReengAccountBusiness().isTimorLeste()) {
            if (!isNoMore && isLoadMoreReady) {
                getListTopSong(preloadPageTopSong + 1);
            } else {
                isLoading = false;
            }
        } else{
            isLoading = false;
        }
    }

    private boolean isEnableUpload() {
        Config.UrlKeengEnum key = Config.UrlKeengEnum.MEDIA_UPLOAD_SONG;
        String urlPath = UrlConfigHelper.getInstance(mApplication).getUrlKeengByKey(key);
        // A configured upload URL of "-" turns upload off; any other value, including null, counts
        // as enabled.
        return !"-".equals(urlPath);
    }

    private void processResultSong(MediaModel mediaModel) {
        mListener.processResultSong(mediaModel);
    }

    private void tryPlaySong(MediaModel mediaModel){
        MoreAppInteractHelper.onPlayMediaClick(mParentActivity, mediaModel, mApplication, true);
    }

    /**
     * get detail of song --> truong hop ko co link hoac ko co image
     */
    public void getDetailInfoOfSongWhenClick(long songId, String songName, final boolean isTryPlay) {
        // Both callbacks hide the spinner. An invalid model shows an error toast; a valid one is
        // played directly when isTryPlay is set, otherwise it goes to the host listener. The click
        // path always passes false.
        MusicRequestHelper.getInstance(mApplication).getMediaDetail(songId, songName, new MusicRequestHelper.GetSongListener() {
            @Override
            public void onError(String message) {
                if(mProgressLoading != null) {
                    mProgressLoading.setVisibility(View.GONE);
                }
                if(mParentActivity != null)
                    mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onResponse(MediaModel mediaModel) {
                if (mProgressLoading != null) {
                    mProgressLoading.setVisibility(View.GONE);
                }
                if (!mediaModel.isValid()) {
                    if(mParentActivity != null)
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                } else {
                    if (isTryPlay) {
                        tryPlaySong(mediaModel);
                    } else {
                        processResultSong(mediaModel);
                    }
                }
            }
        }, "GET_SONG");
        // The spinner is shown after the request is issued and stays up until one of the callbacks
        // runs.
        mProgressLoading.setVisibility(View.VISIBLE);
    }
    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        public void processResultSong(MediaModel mediaModel);

        public void navigateToWebView(String url);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
    }
}
