/*
 * Shows a list of top songs, searches songs by keyword, and hands the song the user picks back to
 * the host activity. The cached top-song list is read first on a background task and shown, then
 * page 1 is requested from the server and replaces the list and the cache. Later pages are
 * appended as the user scrolls down. A non-empty keyword swaps the list for server search results,
 * and an empty one restores the top songs. List redraws go through a Handler that exists only
 * between onStart and onPause, so results that arrive while the fragment is paused are not drawn.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.activity.SearchSongActivity;
import com.lordenix.kakoak.adapter.SearchSongAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.network.MusicApi;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.SearchQuery;
import com.lordenix.kakoak.manager.AppManager;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.SearchTextNormalizer;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.ExternalLinkHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.song.SongDetailHelper;
import com.lordenix.kakoak.restful.ResfulSearchQueryObj;
import com.lordenix.kakoak.restful.RestTopModel;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.TooltipShowcase.ShowcaseTooltip;
import com.lordenix.kakoak.ui.dialog.PermissionDialog;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.v5.decoration.SpaceDecoration;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Acts as its own icon-click listener, but only while resumed, because itemListener is set in
 * onResume and cleared in onPause.
 */
public class TopSongFragment extends Fragment implements AppManager.IconClickListener {
    //widget
    private TextView emptyNoteText;
    private TextView notFoundText;
    private ProgressLoading progressBar;
    private RecyclerView songList;
    private SearchSongAdapter songAdapter;
    private SearchSongActivity searchActivity;
    /**
     * At most one cache-loading task runs at a time: a new load cancels the previous one, and
     * onPause cancels it too.
     */
    private LoadLocalSongsTask loadTask;
    //data
    private ApplicationController appController;
    private OnMediaSelectedListener interactionListener;
    private MusicRoomManager mediaManager;
    private ArrayList<MediaModel> localSongs;
    private Resources resources;
    private String searchKeyword;
    /**
     * Null while paused or stopped; showSearchResults and showLocalSongs check it to decide
     * whether to redraw at all.
     */
    private Handler handler;
    private View rootView;
    private AppManager.IconClickListener itemListener;
    private static final String TAG = TopSongFragment.class.getSimpleName();
    private ArrayList<SearchQuery> searchQueries;
    private ArrayList<Object> displayItems;
    private SharedPreferences prefs;
    /**
     * Read from prefs with -2 when the key is absent, set to -1 once storage permission is
     * granted, and set to the current time in the dismiss listener.
     */
    private long offlineTimestamp;
    private final int initialValue = 0;
    /**
     * Set to the requested page only after that page returns data, so a failed request leaves it
     * unchanged and the next scroll asks for the same page again.
     */
    private int currentPage = 1;
    private boolean hasLoadedPage = false;
    /**
     * Starts true so scroll paging stays off until the first page returns data.
     */
    private boolean reachedEnd = true;
    private boolean isLoadingMore = false;
    /**
     * Filled on each downward scroll and used only for the load-more check.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;

    public TopSongFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host activity is not a SearchSongActivity or does not
        // implement OnMediaSelectedListener.
        searchActivity = (SearchSongActivity) activity;
        appController = (ApplicationController) searchActivity.getApplication();
        try {
            interactionListener = (OnMediaSelectedListener) activity;

        } catch (ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        resources = searchActivity.getResources();
        mediaManager = appController.getCallLogManager();
        super.onAttach(activity);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_top_song, container, false);
        initViews(rootView, inflater);//init view
        // Must run before the prefs read below, because loadLocalSongs is what assigns prefs.
        loadLocalSongs();//load local music
        setupListeners();
        offlineTimestamp = prefs.getLong("MUSIC_OFFLINE", -2L);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.i(TAG, "onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.updatePosition(searchActivity);
        }
    }

    @Override
    public void onStart() {
        // Recreated on every start because onPause and onStop set it to null.
        handler = new Handler();
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.i(TAG, "OnResume");
        if (handler == null) {
            handler = new Handler();
        }
        // Set here rather than in the constructor, so adapters created after this point get a live
        // listener.
        itemListener = this;
        if (isUploadEnabled() && ListUtils.shouldShowTooltip(offlineTimestamp) && tooltip == null) {
            new ShowcaseTooltip.OnDismissListener() {
                @Override
                public void onDismiss(ShowcaseTooltip dismissedTooltip) {
                    offlineTimestamp = System.currentTimeMillis();
                    prefs.edit()
                            .putLong("MUSIC_OFFLINE", offlineTimestamp).apply();
                    Logger.d(TAG, "putlong dismiss");
                }
            };
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "OnPause");
        // With the handler cleared, list updates that arrive while paused are skipped, although
        // localSongs is still updated by setLocalSongs.
        handler = null;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        itemListener = null;
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.i(TAG, "onStop");
        handler = null;
        // Cancels in-flight search and top-song requests under the same tags that search and
        // loadTopSongPage cancel, so their callbacks do not touch views after stop.
        RequestManager.getInstance(appController).cancelPendingRequests(
                "TAG_SEARCH_SONG");
        RequestManager.getInstance(appController).cancelPendingRequests(
                "TAG_GET_TOP_SONG");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Logger.i(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The click handler checks this field for null, so clicks after detach do nothing.
        interactionListener = null;

    }

    private void initViews(View convertView, LayoutInflater inflater) {
        songList = (RecyclerView) convertView.findViewById(R.id.search_song_listview);

        songList.setLayoutManager(new LinearLayoutManager(
                appController, LinearLayoutManager.VERTICAL, false));
        // Spacing of 15 dp is converted to pixels before it goes to the decoration.
        SpaceDecoration dividerItemDecoration = new SpaceDecoration(PackageUtils.dpToPx(15));

        songList.a(dividerItemDecoration);
        // Built when the view is created; later updates reuse this adapter through setListItems.
        songAdapter = new SearchSongAdapter(searchActivity,
                displayItems, itemListener);
        //set adapter
        songList.setAdapter(songAdapter);

        progressBar = (ProgressLoading) convertView
                .findViewById(R.id.search_song_progressbar);
        emptyNoteText = (TextView) convertView
                .findViewById(R.id.search_song_note_empty);
        notFoundText = (TextView) convertView
                .findViewById(R.id.search_song_note_not_found);
        // Stays visible until setLocalSongs, a search response or a fetch callback hides it.
        progressBar.setVisibility(View.VISIBLE);

        KeyboardHelper.setupUI(convertView, searchActivity);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void loadLocalSongs() {
        Logger.i(TAG, "initDataAndView");

        // Assigned here, not in onCreateView, so every caller of loadLocalSongs has prefs ready.
        prefs = appController.getSharedPreferences(
                "com.viettel.reeng.app", Context.MODE_PRIVATE);
        searchQueries = new ArrayList<>();

        // Cancels a still-running task, so two tasks never both call setLocalSongs and request
        // page 1.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadLocalSongsTask();
        // Runs on the shared thread pool rather than the serial executor, so other AsyncTasks
        // queued in the app do not delay it.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void playSong(MediaModel song) {
        ExternalLinkHelper.openMedia(searchActivity, song, appController, true);
    }

    private void setupListeners() {

        setupItemListeners();

        setupHeader();

        setupFooter();

        setupSwipeRefresh();

        setupEmptyState();

        setupScrollListener();
    }

    private ShowcaseTooltip tooltip;

    /**
     * Saves only when the value is not already -1, so repeated grants do not rewrite prefs.
     */
    private void clearOfflineFlag() {
        searchActivity.setStoragePermissionGranted(true);
        if (offlineTimestamp != -1) {
            offlineTimestamp = -1;
            prefs.edit()
                    .putLong("MUSIC_OFFLINE",
                            offlineTimestamp).apply();
            Logger.d(TAG, "putlong finish");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission dialog is dismissed for any request code, even codes other than 16.
        PermissionDialog.dismissDialog(getFragmentManager());
        if (requestCode == 16) {
            // Both read and write storage must be granted; if only one is, the flag stays as it is
            // and no folders are created.
            if (PermissionHelper.isPermissionGranted(
                    getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionHelper
                    .isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                clearOfflineFlag();
                appController.createAppFolders();
            }
        }
    }

    private void setupHeader() {
    }

    private void setupFooter() {
    }

    private void setupEmptyState() {
    }

    private void setupScrollListener() {
        RecyclerView.OnScrollListener recyclerViewScroll = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) {
                    LinearLayoutManager manager = ((LinearLayoutManager) songList.getLayoutManager());

                    if (manager == null) return;

                    firstVisibleItem = manager.A();
                    totalItemCount = manager.G();
                    visibleItemCount = manager.o();
                    // Example: firstVisibleItem 25, visibleItemCount 5, totalItemCount 30 gives 30
                    // >= 30, so the next page is requested, provided the last page was not empty
                    // and isLoadingMore is false.
                    if ((firstVisibleItem + visibleItemCount) >= totalItemCount && !isLoadingMore && !reachedEnd) {
                        //need to load next
                        {
                            Logger.d(TAG, "needToLoad");

                            loadNextPage();
                        }
                    }
                }
            }
        };

        songList.a(appController.wrapScrollListener(recyclerViewScroll));
    }

    private void loadNextPage() {
        // Logged-out users never page past the first page.
        if (appController.getAccountManager().isLogin()) {
            if (!reachedEnd && hasLoadedPage) { //chi load page khi ket qua tra ve hop le & khong phai page cuoi cung
                loadTopSongPage(currentPage + 1);
            } else {
                isLoadingMore = false;
            }
        } else {
            isLoadingMore = false;
        }
    }

    private void setupSwipeRefresh() {
    }

    private void setupItemListeners() {
        // hide the keyboard when the list is touched
        songList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardHelper.hideKeyboard(searchActivity);
                return false;
            }
        });

        songAdapter.setRecyclerClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {

                if (interactionListener == null) return;
                // Even a fully loaded song cannot be selected without a server connection; the
                // user gets a toast instead.
                if (!appController.getImClient().isConnected()) {
                    searchActivity.showToast(R.string.connect_server_error);
                    return;
                }
                // The position indexes displayItems, which holds either MediaModel items (top
                // songs) or SearchQuery items (search results), depending on what was last shown.
                Object item = displayItems.get(position);

                if (item instanceof MediaModel) {
                    MediaModel song = (MediaModel) item;
                    // A song missing its media URL or image is fetched in full first, and
                    // selectMedia then runs from the fetch callback.
                    if (TextUtils.isEmpty(song.getMedia_url()) || TextUtils.isEmpty(song.getImage())) {
                        fetchSong(song.getIdInt(), song.getIdentify(), false);
                        return;
                    }

                    Logger.d(TAG, "found song --> don't need to request");
                    //select music, return music data.
                    selectMedia(song);

                } else if (item instanceof SearchQuery) {
                    SearchQuery song = (SearchQuery) item;
                    // Search hits never carry full media data, so they are always fetched.
                    fetchSong(song.getId(), song.getIdentify(), false);
                }


            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
    }

    /**
     * Every call clears both notes first, and showSearchResults or showLocalSongs then shows the
     * one that applies.
     */
    public void search(final String keyword) {
        searchKeyword = keyword;
        notFoundText.setVisibility(View.GONE);
        emptyNoteText.setVisibility(View.GONE);
        // Cancels an earlier search still in flight, so a slower response for an old keyword is
        // not shown over the new one.
        RequestManager.getInstance(appController).cancelPendingRequests(
                "TAG_SEARCH_SONG");
        if (!TextUtils.isEmpty(keyword)) {
            progressBar.setVisibility(View.VISIBLE);
            //search with server

            new MusicApi().searchSong(keyword,
                    new Response.Listener<ResfulSearchQueryObj>() {
                        @Override
                        public void onResponse(ResfulSearchQueryObj response) {
                            progressBar.setVisibility(View.GONE);
                            // When any of the outer levels is null, the old list stays on screen,
                            // with only the progress bar hidden.
                            if (response.getGrouped() == null)
                                return;
                            if (response.getGrouped().getGroupInfo() == null)
                                return;
                            if (response.getGrouped().getGroupInfo().getGroups() == null)
                                return;
                            // A response that has groups but no usable documents counts as "not
                            // found", and showSearchResults shows the not-found text.
                            if (response.getGrouped().getGroupInfo().getGroups().isEmpty() || response.getGrouped().getGroupInfo().getGroups().get(0) == null) {
                                showSearchResults(new ArrayList<SearchQuery>());//not found
                                return;
                            }
                            if (response.getGrouped().getGroupInfo().getGroups().get(0).getDocList() == null) {
                                showSearchResults(new ArrayList<SearchQuery>());//not found
                                return;
                            }
                            if (response.getGrouped().getGroupInfo().getGroups().get(0).getDocList().getDocs() == null) {
                                showSearchResults(new ArrayList<SearchQuery>());//not found
                                return;
                            }
                            ArrayList<SearchQuery> data = response.getGrouped().getGroupInfo().getGroups().get(0).getDocList().getDocs();
                            // An empty document list returns without redrawing, so whatever list
                            // was showing stays.
                            if (data.isEmpty()) {
                                return;//no data
                            }
                            searchQueries.clear();

                            // The field gets the normalized list; clear() above only empties the
                            // previous list object.
                            searchQueries = SearchTextNormalizer.normalize(keyword, data);
                            showSearchResults(searchQueries);


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.e(TAG, "VolleyError", error);
                            progressBar.setVisibility(View.GONE);
                        }
                    });

        } else {
            // An empty keyword restores the top songs; setLocalSongs shows them because
            // searchKeyword is now empty, and it re-saves them to the cache.
            progressBar.setVisibility(View.GONE);
            //set top song
            setLocalSongs(localSongs);
        }
    }

    /**
     * Shows the not-found text when the list is empty, whereas showLocalSongs shows the no-data
     * text.
     */
    private void showSearchResults(final ArrayList<SearchQuery> data) {
        if (handler == null)
            return;
        // Copies the data into a new list, so later changes to the caller's list do not reach the
        // adapter until the next show call.
        if (data == null)
            displayItems = new ArrayList<>();
        else
            displayItems = new ArrayList<>(data);
        // Posted to the main thread through the handler, so it is safe to call from any callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (songAdapter == null) {
                    songAdapter = new SearchSongAdapter(
                            searchActivity, displayItems, itemListener);
                    songList.setAdapter(songAdapter);
                } else {
                    songAdapter.setListItems(displayItems);
                    songAdapter.notifyDataSetChanged();
                }
                emptyNoteText.setVisibility(View.GONE);

                if (displayItems == null || displayItems.isEmpty()) {
                    notFoundText.setVisibility(View.VISIBLE);
                    notFoundText.setText(resources
                            .getString(R.string.search_song_not_found));
                } else {
                    notFoundText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns early while paused (handler null), which leaves displayItems unchanged.
     */
    private void showLocalSongs(final ArrayList<MediaModel> data) {
        if (handler == null)
            return;
        Logger.i(TAG, "Flag1");
        if (data == null) {
            Logger.i(TAG, "Flag2");
            displayItems = new ArrayList<>();
        } else
        {
            Logger.i(TAG, "Flag3");
            // A copy is needed because appendSongs adds to localSongs in place.
            displayItems = new ArrayList<>(data);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (songAdapter == null) {
                    Logger.i(TAG, "Flag4");
                    songAdapter = new SearchSongAdapter(
                            searchActivity, displayItems, itemListener);
                    songList.setAdapter(songAdapter);
                } else {
                    Logger.i(TAG, "Flag5");
                    // Attaches the adapter to the list again before swapping the data;
                    // showSearchResults only swaps.
                    songList.setAdapter(songAdapter);
                    songAdapter.setListItems(displayItems);
                    songAdapter.notifyDataSetChanged();
                }
                notFoundText.setVisibility(View.GONE);

                if (displayItems == null || displayItems.isEmpty()) {
                    Logger.i(TAG, "Flag6");
                    emptyNoteText.setVisibility(View.VISIBLE);
                    emptyNoteText.setText(resources
                            .getString(R.string.search_song_nodata));
                } else {
                    Logger.i(TAG, "Flag7");
                    emptyNoteText.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Requests 30 songs per page; page 1 replaces the list and the cache, and higher pages are
     * appended.
     */
    private void loadTopSongPage(final int page) {
        // Only one top-song request is pending at a time.
        RequestManager.getInstance(appController).cancelPendingRequests("TAG_GET_TOP_SONG");
        new MusicApi().getListTopSong(30, page, new Response.Listener<RestTopModel>() {
            @Override
            public void onResponse(RestTopModel response) {
                Logger.i(TAG, "getListTopSong:repone");

                // A null or empty response marks the end of the list, which turns off scroll
                // paging from then on.
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    reachedEnd = true;
                    isLoadingMore = false;//ko load tiep nua
                    return;
                }

                ArrayList<MediaModel> data = response.getData();
                currentPage = page; //sau khi da load thanh cong moi thay doi trang hien tai
                hasLoadedPage = true;
                reachedEnd = false;

                //neu page dau tien
                if (page == 1) {
                    // The first page runs through setLocalSongs, which also rewrites the cache
                    // with this page.
                    setLocalSongs(data);
                } else {
                    // Later pages are added to localSongs without calling saveTopSongs.
                    appendSongs(data);
                    isLoadingMore = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only log; paging flags stay the same, and on a first-page failure the
                // cached list stays on screen.
                Logger.e(TAG, "VolleyError", error);
            }
        });
    }

    /**
     * Shows the list only when no keyword is active, so a page that arrives during a search
     * updates data but keeps the search results on screen.
     */
    private void setLocalSongs(ArrayList<MediaModel> data) {
        progressBar.setVisibility(View.GONE);
        localSongs = data;
        if (searchKeyword == null || searchKeyword.isEmpty()) {
            showLocalSongs(localSongs);
        }
        // Clears the stored top songs, then saves this list, so the cache holds exactly what was
        // passed in.
        mediaManager.clearTopSongs();
        mediaManager.saveTopSongs(localSongs);
    }

    private void appendSongs(ArrayList<MediaModel> data) {
        progressBar.setVisibility(View.GONE);
        // Requires localSongs to be non-null; this holds on the paging path, because a later page
        // is only requested after page 1 has assigned its data here.
        localSongs.addAll(data);
        if (searchKeyword == null || searchKeyword.isEmpty()) {
            showLocalSongs(localSongs);
        }
    }

    /**
     * Callers in this fragment pass false, so a successful fetch selects the song; true opens it
     * through playSong instead.
     */
    public void fetchSong(long songId, String encryptedKey, final boolean isPlayAfterFetchSuccess) {
        SongDetailHelper.getInstance(appController).getSongDetail(songId, encryptedKey, new SongDetailHelper.Callback() {
            @Override
            public void onSuccess(MediaModel mediaModel) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // A detail response that fails isValid gets the same toast as a network error.
                if (!mediaModel.isValid()) {
                    if (searchActivity != null) {
                        searchActivity.showToast(R.string.e601_error_but_undefined);
                    }
                } else {
                    if (isPlayAfterFetchSuccess) {
                        playSong(mediaModel);
                    } else {
                        selectMedia(mediaModel);
                    }
                }
            }

            @Override
            public void onError(String errorCode) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (searchActivity != null) {
                    searchActivity.showToast(R.string.e601_error_but_undefined);
                }
            }
        }, "GET_SONG");

        // The progress bar is shown after the request is issued, and both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Callers check interactionListener for null first (the click handler does it directly).
     */
    private void selectMedia(MediaModel song) {
        interactionListener.onMediaSelected(song);
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    public interface OnMediaSelectedListener {
        void onMediaSelected(MediaModel music);
    }


    /**
     * Does nothing; the fragment is passed to adapters only as the icon listener.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {

    }

    /**
     * Upload counts as enabled for any config value other than "-", including null.
     */
    private boolean isUploadEnabled() {
        return !"-".equals(ServerConfig.getInstance(appController).getConfig(AppStorage.ConfigKey.MEDIA_UPLOAD_SONG));
    }


    /**
     * async get all song local
     */
    private class LoadLocalSongsTask extends AsyncTask<Void, Void, ArrayList<MediaModel>> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected ArrayList<MediaModel> doInBackground(Void... params) {
            // Runs off the main thread and reads only the stored top-song list; no views are
            // touched here.
            ArrayList<MediaModel> songList = mediaManager.getTopSongs();
            return songList;
        }

        @Override
        protected void onPostExecute(ArrayList<MediaModel> list) {
            // An empty or null cache leaves the progress bar visible here, although setLocalSongs
            // below hides it in every case.
            if (list != null && !list.isEmpty()) {
                progressBar.setVisibility(View.GONE);
            }
            localSongs = list;
            //return music data
            setLocalSongs(localSongs);

            // The network refresh starts only after the cache has been shown; if onPause cancelled
            // the task, onPostExecute never runs and page 1 is not requested.
            loadTopSongPage(1);

            super.onPostExecute(list);
        }

    }

}
