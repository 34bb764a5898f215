/*
 * Lists songs found on the device by a background scan, merges in songs the server reports as
 * already uploaded, and lets the user filter that list or pick a song. Picking an uploaded song
 * hands a media model straight to the hosting activity's listener. Picking a local song first
 * makes sure a profile with an id and a session token is available, loading it and holding the
 * song as pending if needed, then resolves a file path and uploads the file while a popup shows
 * progress. The scan and the profile load run independently, and the flags scanComplete,
 * profileLoading and profileLoaded decide which of them hides the shared progress view. onAttach
 * must run before onCreateView, because it sets the activity, the application controller and the
 * profile manager that later code reads.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordenix.kakoak.activity.SearchSongActivity;
import com.lordenix.kakoak.adapter.SongAdapter;
import com.lordenix.kakoak.api.UserProfileManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.common.api.client.UploadBuilder;
import com.lordenix.kakoak.common.api.request.RequestType;
import com.lordenix.kakoak.common.api.request.UploadListener;
import com.lordenix.kakoak.common.device.FileCleaner;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.SongItem;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.SearchTextNormalizer;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.network.file.UploadItem;
import com.lordenix.kakoak.restful.RestfulRequestBuilder;
import com.lordenix.kakoak.songsearch.SongScanTask;
import com.lordenix.kakoak.ui.UploadSongPopupFragment;
import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.widget.SpaceItemDecoration;
import com.tallaren.superapp.R;

import io.reactivex.functions.Consumer;
import io.reactivex.o;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hosting context must be a SearchSongActivity that also implements OnSongSelectedListener,
 * and both casts happen in onAttach. Scan results, filter results and server results all end in
 * the same adapter, through showSongs or refreshAdapter.
 */
public class UploadSongFragment extends Fragment implements ChannelEventListener, SongScanTask.ScanListener, UploadSongPopupFragment.PopupListener {
    private static final String logTag = "UploadSongFragment";

    private View rootView;
    private SongScanTask songScanTask;

    /**
     * Receives the chosen song, either directly for an uploaded song or through the popup after an
     * upload.
     */
    private OnSongSelectedListener songSelectedListener;
    /**
     * The master list that filtering reads and server results merge into. onResume makes sure it
     * is not null, and onScanFinished replaces it with the scan result.
     */
    private ArrayList<SongItem> allSongs;
    /**
     * Scratch list for one server response; it is rebuilt on each response and cleared after
     * merging.
     */
    private ArrayList<SongItem> uploadedSongs;

    private View emptyView;
    private AppCompatEditText searchEdit;
    private AppCompatImageView backButton;
    private AppCompatImageView clearSearchButton;
    private TextView noResultsNote;
    private RecyclerView recyclerView;
    private View appBarLayout;

    private SongAdapter songAdapter;
    /**
     * Set when an upload is waiting for a profile load. The profile callback then resumes
     * pendingSong, and any upload failure clears it.
     */
    private boolean waitingForProfile = false;
    private ApplicationController appController;

    private View progressView;
    /**
     * Raw text of the last search. An empty list shows the no-results note only when this is
     * non-empty; otherwise it shows the empty view.
     */
    private String lastQuery;
    private UserInfo userInfo;

    private Resources resources;
    private UserProfileManager userProfileManager;
    private SongFilterTask songFilterTask;
    private SongItem pendingSong;
    private Handler handler;
    private  SearchSongActivity activity;

    /**
     * Stays false until a scan reports its end, so each onResume starts a new scan until one
     * finishes.
     */
    private boolean scanComplete = false;
    /**
     * Set on both success and failure of a profile load, so onResume and onNetworkRestored stop
     * asking for it.
     */
    private boolean profileLoaded = false;
    private boolean profileLoading = false;
    private String userId = "";
    private ProgressDialog scanDialog;
    private SharedPreferences preferences;
    private UploadItem fileUploadRequest;
    private UploadSongPopupFragment uploadPopup;

    /**
     * Both outcomes clear profileLoading and hide the progress view only if the scan has finished,
     * so whichever task ends last hides it.
     */
    private UserProfileManager.ProfileCallback profileCallback = new UserProfileManager.ProfileCallback() {
        @Override
        public void onProfileLoaded(UserInfo profile) {
            activity.dismissLoadingDialog();
            Logger.info(logTag, "User id" + profile.getId());
            userInfo = profile;
            profileLoaded = true;
            profileLoading = false;
            if (progressView != null && scanComplete) {
                progressView.setVisibility(View.GONE);
            }
            // Resumes the held upload with shouldWait false, so a profile that is still missing
            // shows an error instead of starting another load.
            if (waitingForProfile) {
                waitingForProfile = false;
                requestUpload(pendingSong, false);
            }
        }

        @Override
        public void onProfileFailed(boolean shouldRetry) {
            Logger.error(logTag, "onRequestProfileFail");
            activity.dismissLoadingDialog();
            profileLoading = false;
            // A failed load still counts as loaded. This stops automatic retries, but a later
            // click on a local song still goes through requestUpload and can start a load with a
            // wait dialog.
            profileLoaded = true;
            if (progressView != null && scanComplete) {
                progressView.setVisibility(View.GONE);
            }
            // The toast appears only when the manager passes shouldRetry as true.
            if (shouldRetry) {
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        }
    };

    /**
     * Sets no arguments, so getArguments() is null and initViews shows the app bar with its search
     * field.
     */
    public static UploadSongFragment newInstance() {
        UploadSongFragment fragment = new UploadSongFragment();
        return fragment;
    }

    public UploadSongFragment() {
    }

    @Override
    public void onAttach(Context context) {
        Logger.info(logTag, "onAttach");
        // Throws ClassCastException right here if the context is not a SearchSongActivity; only
        // the listener cast below is caught and rethrown with a message.
        activity = (SearchSongActivity) context;
        appController = (ApplicationController) activity.getApplication();
        resources = activity.getResources();
        userProfileManager = appController.getMediaStore();

        preferences = appController.getSharedPreferences("com.viettel.reeng.app", 0);
        // Defaults to an empty string when the preference has never been written.
        userId = preferences.getString("PREF_KEENG_USER_ID", "");
        try {
            // The same context must also implement OnSongSelectedListener. A failed cast is logged
            // and rethrown with a descriptive message.
            songSelectedListener = (OnSongSelectedListener) context;
        } catch (ClassCastException e) {
            Logger.error(logTag, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // The superclass call comes last, after all fields that depend on the context have been
        // set.
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(logTag, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_upload_song, container, false);
        initViews();

        // May be null; requestUpload treats a null profile as a reason to load one.
        userInfo = userProfileManager.getCurrentUser();

        // onResume replaces this task through startSongScan before it runs, as long as no scan has
        // finished yet.
        songScanTask = new SongScanTask(this, appController);

        songAdapter = new SongAdapter(getActivity());
        // add click listener for outerclass
        songAdapter.getClickObservable()
                .b((Consumer) o -> {
                    // Adapter click events carry the clicked SongItem, which is cast back here.
                    SongItem clickedItem = (SongItem) o;
                    onSongClicked(clickedItem);
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(PackageUtils.dpToPx(15)));
        recyclerView.setAdapter(songAdapter);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(logTag, "onPause");
        // Pairs with the register call in onResume, so connection callbacks such as
        // onNetworkRestored arrive only while the fragment is resumed.
        ChatConnection.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(logTag, "onResume");

        if (handler == null) {
            // Created once and kept across resumes; onNetworkRestored posts to it only if it
            // exists.
            handler = new Handler();
        }
        ChatConnection.register(this);
        if (!scanComplete) {
            startSongScan();
        }
        if (!profileLoaded) {
            loadProfile(false);
        }
        // Keeps filtering and merging from seeing a null list before the first scan result
        // arrives.
        if (allSongs == null) {
            allSongs = new ArrayList<>();
        }
    }

    private void initViews() {
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        // getBoolean defaults to true, so any arguments bundle hides the app bar unless it sets
        // "hide_appbar" to false. In that case the search field and its listeners are never set
        // up.
        if (getArguments() != null && getArguments().getBoolean("hide_appbar", true)) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            searchEdit = (AppCompatEditText) appBarLayout.findViewById(R.id.edtSearch);
            backButton = (AppCompatImageView) appBarLayout.findViewById(R.id.icBackToolbar);
            clearSearchButton = (AppCompatImageView) appBarLayout.findViewById(R.id.icDeleteSearch);
            setupToolbarListeners();
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        noResultsNote = (TextView) rootView.findViewById(R.id.search_song_note_not_found);
        progressView = rootView.findViewById(R.id.progressLoading);
        emptyView = rootView.findViewById(R.id.viewEmpty);

        // The dialog is hidden on creation and hidden again when the scan or the uploaded-song
        // request ends.
        scanDialog = new ProgressDialog(activity);
        scanDialog.setCancelable(true);
        scanDialog.setTitle("SCANNING SONG");
        scanDialog.hide();
    }

    private void setupToolbarListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard((EditText) searchEdit, (Context) activity);
                activity.onBackPressed();
            }
        });
        setupSearchListeners();
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this button and restores the
                // full list.
                searchEdit.setText("");
            }
        });
    }

    private void setupSearchListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The normalized text only decides whether the clear button shows; the raw text is
                // passed on and normalized again in onSearchTextChanged.
                String txtContent = SearchTextNormalizer.normalize(s.toString());
                if (txtContent == null || txtContent.isEmpty()) {
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
                onSearchTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardHelper.hideKeyboard((EditText) searchEdit, (Context) activity);
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });

        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardHelper.showKeyboard((Context) activity, (EditText) searchEdit);
                // Returning false lets the touch still reach the field, for cursor placement and
                // focus.
                return false;
            }
        });
    }

    /**
     * Called for every text change. It hides the no-results note first, and showSongs may show it
     * again for the new result.
     */
    public void onSearchTextChanged(String query) {
        lastQuery = query;
        noResultsNote.setVisibility(View.GONE);
        String normalized = CommonUtils.normalizeText(query).trim();
        // Whitespace-only or empty input shows the full list at once, without starting a filter
        // task.
        if (TextUtils.isEmpty(normalized)) {
            showSongs(allSongs);
        } else {
            filterSongs(normalized);
        }
    }

    private void startSongScan() {
        // Cancels any running scan before starting a new one, so only the newest scan is live.
        if (songScanTask != null) {
            songScanTask.cancel(true);
            songScanTask = null;
        }
        songScanTask = new SongScanTask(this, appController);
        // From API 11 the task runs on the shared thread pool instead of the serial default, so it
        // does not queue behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            songScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            songScanTask.execute();
        }
    }

    /**
     * A null profile either waits for a load, when shouldWait is true and the song is kept in
     * pendingSong, or shows an error. A profile that lacks an id or a session token shows a
     * session error. Only a complete profile reaches the upload.
     */
    private void requestUpload(SongItem song, boolean shouldWait) {
        if (userInfo == null) {
            if (shouldWait) {
                waitingForProfile = true;
                pendingSong = song;
                loadProfile(true);
            } else {
                activity.showDialogWithTitleRes(R.string.e601_error_but_undefined, resources.getString(R.string.error));
            }
            return;
        } else if (TextUtils.isEmpty(userInfo.getId()) || TextUtils.isEmpty(userInfo.getSessionToken())) {
            activity.showDialogWithTitleRes(R.string.error_session_token, resources.getString(R.string.error));
            return;
        }
        startUploadWithProfile(userInfo, song);
    }

    @SuppressLint("CheckResult")
    private void startUploadWithProfile(UserInfo profile, SongItem song) {

        // The popup opens before the path is resolved, with this fragment as its listener, so
        // onSongChosen and onNoClicked come back here.
        uploadPopup = DialogHelper.getUploadPopupBuilder().showUploadPopup(activity.getSupportFragmentManager(),
                String.format(resources.getString(R.string.popup_upload_text_upload), song.getName()), UploadSongFragment.this, song);

        //prepare path
        io.reactivex.m.a((o<String>) it -> {
            preparePath(song, it);
        }).b(io.reactivex.h.a_2.d()).a(io.reactivex.a.b.a_2.a())
                .a((Consumer<String>) n -> {
                    // The string "true" or a null result means no new path was produced, so the
                    // song's own path is uploaded. Any other value is uploaded in its place and
                    // later treated as a temporary copy.
                    if (n != null && !n.equals("true")) {
                        uploadFile(profile, song, n);
                    } else {
                        uploadFile(profile, song, song.getPath());
                    }
                }, (Consumer<Throwable>) e -> {
                    // Any error while preparing the path is reported as a failure with code -1 and
                    // the internal server error text.
                    onUploadFailed(-1, getContext().getString(R.string.e500_internal_server_error));
                });
    }

    private void preparePath(SongItem song, io.reactivex.n<String> e) throws Exception {
        // The string "false" from resolveSongPath marks failure, and a new Throwable is passed to
        // e. Any other result is passed to e as the path, followed by the S_ call.
        String path = CommonUtils.resolveSongPath(song.getPath(), getContext(), true);
        if (path != null && path.equals("false")) {
            e.a(new Throwable());
        } else {
            e.a(path);
            e.S_();
        }
    }

    private void uploadFile(UserInfo profile, SongItem song, String filePath) {
        String url = ServerConfig.getInstance(appController).getUrl(AppStorage.UrlKey.MEDIA_UPLOAD_SONG);
        // Splits the configured URL at its last slash, so "x/y/upload" gives base "x/y/" and path
        // "upload". A URL with no slash gives index 0, an empty base and the whole URL as the
        // path.
        int index = url.lastIndexOf("/") + 1;
        String baseUrl = url.substring(0, index);
        String path = url.substring(index);
        // Sends a file request with the audio under the field "media", plus the user id, the
        // session token, the song name and the singer.
        UploadBuilder.getInstance(appController)
                .setBaseUrl(baseUrl)
                .setPath(path)
                .setType(RequestType.FILE)
                .addFile("media", filePath)
                .addParam("userid", profile.getId())
                .addParam("sessiontoken", profile.getSessionToken())
                .addParam("media_name", song.getName())
                .addParam("singer_name", song.getSinger())
                .setListener(new UploadListener() {

                    @Override
                    public void onUploadStart() {
                        super.onUploadStart();
                    }

                    @Override
                    public void onUploadProgress(int totalTransfered, int totalFileLength, int progressPercentage) {
                        Logger.info(logTag, "percentage: " + progressPercentage);
                        // Progress reaches the popup only while one exists; the percentage comes
                        // straight from the upload listener.
                        if (uploadPopup != null) {
                            uploadPopup.setUploadProgress(progressPercentage);
                        }
                    }

                    @Override
                    public void onUploadError(String message) {
                        super.onUploadError(message);
                        onUploadFailed(-1, message);
                        //delete file copy of song
                        if (!song.getPath().equals(filePath)) {
                            FileCleaner.deleteFile(filePath);
                            Logger.info(logTag, "deleted file copy");
                        }
                    }

                    @Override
                    public void onUploadComplete(String response) {
                        Logger.info(logTag, "onUploadComplete: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.optInt("status");
                            String songId = jsonObject.optString("song_id");
                            String content = jsonObject.optString("content");
                            // Success needs status 1 and a non-empty song_id and content. For
                            // example, status 1 with an empty content value is still reported as a
                            // failure.
                            if (status != 1 || TextUtils.isEmpty(songId) || TextUtils.isEmpty(content)) {
                                onUploadFailed(-1, ("status != 1 || songId<0 || media null"));
                                return;
                            }
                            String image = jsonObject.optString("singer_image");
                            waitingForProfile = false;
                            MediaModel resultSong = new MediaModel();
                            resultSong.setId(songId);
                            // Song type 1 matches the type used for uploaded songs in
                            // onSongClicked.
                            resultSong.setSongType(1);
                            resultSong.setMedia_url(content);
                            resultSong.setUrl(null);
                            resultSong.setImage(image);
                            resultSong.setName(song.getName());
                            resultSong.setSinger(song.getSinger());
                            // Marking the local item as uploaded, with its media URL, sends the
                            // next click on it down the direct-selection branch of onSongClicked.
                            song.setUploaded(true);
                            song.setMediaUrl(content);

                            if (uploadPopup != null) {
                                uploadPopup.setResultSong(resultSong);
                                uploadPopup.finishUpload();
                            }
                            refreshAdapter();
                        } catch (Exception e) {
                            Logger.error(logTag, "Exception", e);
                            onUploadFailed(-1, ("JSONException"));
                        } finally {
                            // The finally block runs after success, after the validation return
                            // and after a parse exception, so a copied file is removed in each
                            // case.
                            if (!song.getPath().equals(filePath)) {
                                FileCleaner.deleteFile(filePath);
                                Logger.info(logTag, "deleted file copy");
                            }
                        }
                    }

                }).execute();
    }

    private void filterSongs(String query) {
        // Cancels the previous filter, so its onPostExecute does not run and a stale result cannot
        // overwrite a newer one.
        if (songFilterTask != null) {
            songFilterTask.cancel(true);
            songFilterTask = null;
        }
        songFilterTask = new SongFilterTask();
        // The task gets a reference to allSongs itself, not a copy, and reads it in the
        // background.
        songFilterTask.setSongs(allSongs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            songFilterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
        } else {
            songFilterTask.execute(query);
        }
    }

    @Override
    public void onSongChosen(MediaModel song) {
        if (songSelectedListener != null) {
            songSelectedListener.onMediaSelected(song);
        }
    }

    @Override
    public void onPopupShown() {

    }

    @Override
    public void onPopupHidden() {

    }

    @Override
    public void onNoClicked() {
        Logger.info(logTag, "onBtnNoClicked");
        // Passes fileUploadRequest to the contact manager's cancelUpload. onDestroyView makes the
        // same call.
        appController.getContactManager().cancelUpload(fileUploadRequest);
    }

    public void onUploadFailed(int what, String message) {
        Logger.error(logTag, "onUploadFailed: " + message);
        // Clearing this flag stops a later profile callback from restarting the failed upload.
        waitingForProfile = false;
        // Code 1008 skips the popup error. Every call in this class passes -1, so the error is
        // shown whenever a popup exists.
        if (uploadPopup != null && what != 1008) {
            uploadPopup.showUploadError(R.string.connect_server_error);
        }
    }

    public void onSongClicked(SongItem song) {
        // An uploaded song is turned into a type 1 media model with no page URL and an empty
        // image, and it is handed on without any network call.
        if (song.isUploaded()) {
            MediaModel cloudSong = new MediaModel();
            cloudSong.setSongType(1);
            cloudSong.setId(String.valueOf(song.getId()));
            cloudSong.setMedia_url(song.getMediaUrl());
            cloudSong.setName(song.getName());
            cloudSong.setSinger(song.getSinger());
            cloudSong.setUrl(null);
            cloudSong.setImage("");
            if (songSelectedListener != null) {
                songSelectedListener.onMediaSelected(cloudSong);
            }
        } else {
            // Uploading is attempted only when the network is reported available, and it waits for
            // a profile if none is loaded yet.
            if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                requestUpload(song, true);
            } else {
                activity.showDialogWithTitleRes(R.string.e500_internal_server_error, resources.getString(R.string.error));
            }
        }
    }

    @Override
    public void onNetworkRestored() {
        // Reloads the profile only if no earlier attempt has finished. The Handler posts it as a
        // separate task instead of running it inside the connection callback.
        if (!profileLoaded) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadProfile(false);
                    }
                });
            }
        }
    }

    public interface OnSongSelectedListener {
        void onMediaSelected(MediaModel song);
    }

    /**
     * Each whitespace-separated term of the normalized query narrows the previous result. For
     * example, "love song" keeps only songs whose search text contains both "love" and "song", in
     * list order. A null list gives null, and a query that normalizes to empty gives the input
     * list unchanged.
     */
    private ArrayList<SongItem> filterByQuery(String filter, ArrayList<SongItem> songList) {
        if (songList == null) {
            return null;
        }
        filter = filter.trim();
        filter = ClipboardHelper.getInstance().toSearchKey(filter);
        if (filter == null || filter.length() <= 0) {
            return songList;
        }
        String[] terms = filter.split("\\s+");
        ArrayList<SongItem> filteredList = new ArrayList<>(songList);
        for (String term : terms) {
            if (term.trim().length() > 0) {
                ArrayList<SongItem> matched = new ArrayList<>();
                for (SongItem s : filteredList) {
                    // A song with a null name never matches, even though the match itself is made
                    // against the search text.
                    if (s.getName() != null && s.getSearchText().contains(term)) {
                        matched.add(s);
                    }
                }
                filteredList = matched;
            }
        }
        return filteredList;
    }

    /**
     * The adapter always gets the list. An empty or null result shows the no-results note while a
     * query is active and the empty view otherwise.
     */
    private void showSongs(ArrayList<SongItem> songs) {
        songAdapter.setSongs(songs);
        if (songs == null || songs.isEmpty()) {
            //show note
            if (lastQuery != null && !lastQuery.isEmpty()) {
                noResultsNote.setVisibility(View.VISIBLE);
                hideEmptyView();
            } else {
                noResultsNote.setVisibility(View.GONE);
                showEmptyView();
            }
        } else {
            noResultsNote.setVisibility(View.GONE);
            hideEmptyView();
        }
    }

    private class SongFilterTask extends AsyncTask<String, Void, ArrayList<SongItem>> {
        private ArrayList<SongItem> songs;

        public void setSongs(ArrayList<SongItem> list) {
            songs = list;
        }

        /**
         * Runs filterByQuery off the main thread, using only the first filter argument.
         */
        protected ArrayList<SongItem> doInBackground(String... filters) {
            return loadMatches(filters);
        }

        protected ArrayList<SongItem> loadMatches(String... filters) {
            String filter = filters[0];
            return filterByQuery(filter, songs);
        }

        protected void onPostExecute(ArrayList<SongItem> matched) {
            onFiltered(matched);
        }

        /**
         * Called from onPostExecute, so it updates the adapter and the views on the main thread.
         */
        protected void onFiltered(ArrayList<SongItem> matched) {
            showSongs(matched);
            super.onPostExecute(matched);
        }
    }

    /**
     * Compares names only, so two different songs with the same name count as the same song.
     */
    private boolean containsSong(SongItem song, ArrayList<SongItem> songs) {
        String songName = song.getName();
        for (SongItem s : songs) {
            if (songName.equals(s.getName())) {
                return true;
            }
        }
        return false;
    }

    private void loadProfile(boolean shouldWait) {
        // a profile fetched less than 300 seconds ago with a session token is reused
        long cachedAge = (System.currentTimeMillis() - userProfileManager.getLastProfileTime()) / 1000L;
        if (cachedAge < 300L && userInfo != null && !TextUtils.isEmpty(userInfo.getSessionToken())) {
            profileLoaded = true;
        } else {
            profileLoading = true;
            if (shouldWait) {
                // A load the user is waiting on shows a blocking message dialog; a background load
                // shows only the inline progress view.
                activity.showDialogWithMessageRes(null, R.string.waiting);
            } else if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            userProfileManager.requestProfile(profileCallback, shouldWait);
        }
    }

    private void fetchUploadedSongs() {
        // Asks for the first page of 20 entries of type 1 for this user's number.
        String url = ServerConfig.getInstance(activity).getUrl(AppStorage.UrlKey.SERVICE_GET_SONG_UPLOAD);
        RestfulRequestBuilder restfulRequestBuilder = new RestfulRequestBuilder(url);
        restfulRequestBuilder.addParam("msisdn", CommonUtils.getMsisdn(appController));
        restfulRequestBuilder.addParam("page", 1);
        restfulRequestBuilder.addParam("num", 20);
        restfulRequestBuilder.addParam("type", 1);
        Logger.debug(logTag, "url: " + restfulRequestBuilder.toString());

        StringRequest jsObjRequest =
                        new StringRequest(Request.Method.GET,
                                restfulRequestBuilder.toString(), new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                String result = (String) response;
                                Logger.debug(logTag, "onResponse: " + result);
                                // Both progress indicators are hidden before parsing, so they also
                                // go away when the response is malformed.
                                scanDialog.hide();
                                progressView.setVisibility(View.GONE);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    // A missing or empty data array leaves allSongs as it was.
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        uploadedSongs = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject item = jsonArray.optJSONObject(i);
                                            if (item != null) {
                                                SongItem uploaded = new SongItem();
                                                // Server entries get empty search text and an empty
                                                // path, so search terms never match them and their
                                                // path never equals a prepared copy.
                                                uploaded.setId((long) item.optInt("id"));
                                                uploaded.setSinger(item.optString("singer"));
                                                uploaded.setName(item.optString("name"));
                                                uploaded.setMediaUrl(item.optString("media_url"));
                                                uploaded.setUploaded(true);
                                                uploaded.setStatus(0);
                                                uploaded.setSearchText("");
                                                uploaded.setPath("");
                                                Logger.info(logTag, uploaded.toString());
                                                uploadedSongs.add(uploaded);
                                            }
                                        }
                                        Logger.info(logTag, "song upload: " + uploadedSongs.size());
                                        if (uploadedSongs.size() > 0) {
                                            // With no local songs, the server list is copied in as
                                            // the whole list.
                                            if (allSongs.isEmpty()) {
                                                allSongs.addAll(uploadedSongs);
                                            } else {
                                                // Server songs come first, followed by local songs
                                                // whose names are not on the server. For example,
                                                // local [A, B] and server [B, C] give [B, C, A], and
                                                // the server's B replaces the local one.
                                                for (SongItem song : allSongs) {
                                                    if (!containsSong(song, uploadedSongs)) {
                                                        uploadedSongs.add(song);
                                                    }
                                                }
                                                allSongs.clear();
                                                allSongs.addAll(uploadedSongs);
                                                uploadedSongs.clear();
                                                refreshAdapter();
                                            }
                                        }
                                        Logger.debug(logTag, "song list: " + allSongs.size());
                                    }
                                } catch (Exception e) {
                                    Logger.error(logTag, "Exception", e);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a request error the local scan list stays as the content, and
                                // the adapter is refreshed with it.
                                progressView.setVisibility(View.GONE);
                                scanDialog.hide();
                                refreshAdapter();
                            }
                        });

        RequestManager.getInstance(appController).addRequest(jsObjRequest, null, false);
    }

    /**
     * Pushes the full master list to the adapter whatever the current search text, and leaves the
     * empty view and the no-results note unchanged.
     */
    private void refreshAdapter() {
        if (allSongs == null) {
            return;
        }
        songAdapter.setSongs(allSongs);
    }

    @Override
    public void onConnectionStateChanged(int newState) {

    }

    @Override
    public void onScanStarted() {
        // Marks the scan as running, so the profile callback does not hide the progress view
        // early.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        scanComplete = false;
    }

    @Override
    public void onScanFinished(ArrayList<SongItem> songList) {
        scanDialog.hide();
        Logger.info(logTag, "scan song file finish");
        // An empty scan keeps the previous allSongs and skips the server request, so no uploaded
        // songs are merged in.
        if (songList.size() <= 0) {
            if (lastQuery != null && !lastQuery.isEmpty()) {
                noResultsNote.setVisibility(View.VISIBLE);
                hideEmptyView();
            } else {
                showEmptyView();
                noResultsNote.setVisibility(View.GONE);
            }
        } else {
            noResultsNote.setVisibility(View.GONE);
            hideEmptyView();
            // The scan's list becomes the master list by reference, and the server merge then
            // changes it in place.
            allSongs = songList;
            refreshAdapter();
            // The server request runs only after a non-empty scan, so its merge has local songs to
            // combine with.
            fetchUploadedSongs();
        }
        scanComplete = true;
        // The view is hidden only when no profile load is running; otherwise the profile callback
        // hides it.
        if (progressView != null && !profileLoading) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        Logger.info(logTag, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the contact manager to cancel the upload request and stops any running scan.
        // scanComplete is not reset, so a finished scan is not repeated when the view is created
        // again.
        appController.getContactManager().cancelUpload(fileUploadRequest);
        if (songScanTask != null) {
            songScanTask.cancel(true);
            songScanTask = null;
        }
    }


    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Public and null-safe, so it can be called before the views exist.
     */
    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

    }
}
