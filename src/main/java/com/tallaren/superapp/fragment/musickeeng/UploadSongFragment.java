/*
 * Lists audio files found on the device together with songs the user has already uploaded to the
 * media server, filters them by typed words, and either hands an uploaded song to the host
 * activity or uploads a local one first. onResume starts a ScanSongAsyncTask and a profile
 * request; onScanFinish shows the scanned list and then fetches the uploaded list, which is merged
 * in front of it. A tap goes through onClicked: uploaded songs go straight to
 * OnFragmentInteractionListener.processResultSong, while others go through uploadFile, which may
 * wait for the profile, then checkAndUploadSong and uploadSong, with progress shown in a popup.
 * The shared flags scanDone and isRequestingProfile keep the loading view visible until both the
 * scan and the profile request have finished.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SearchSongActivity;
import com.tallaren.superapp.adapter.LocalSongListAdapter;
import com.tallaren.superapp.adapter.UploadSongAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.business.KeengProfileBusiness;
import com.tallaren.superapp.common.api.http.HttpMethod;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.common.api.video.HttpUtils;
import com.tallaren.superapp.common.utils.FileUtils;
import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.SearchHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.task.ScanSongAsyncTask;
import com.tallaren.superapp.ui.UploadSongPopupFragment;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.utils.LinearItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives four kinds of callbacks: scan results from ScanSongAsyncTask, popup buttons from
 * UploadSongPopupFragment, item taps, and XMPP connection changes used to retry the profile
 * request.
 */
public class UploadSongFragment extends Fragment implements ScanSongAsyncTask.ScanSongInterface, UploadSongPopupFragment.OnClick,
        LocalSongListAdapter.OnItemClicked, XMPPConnectivityChangeListener {

    private static final String TAG = "UploadSongFragment";
    private SearchSongActivity mActivity;
    private View mAppBar;
    private AppCompatEditText mSearchView;
    private AppCompatImageView icBack, icDeleteSearch;
    private View mRootView;
    private ProgressDialog mLoadingDialog;
    private TextView mTvwNotFound;
    private View mLoadingView;
    private Resources mResources;
    /**
     * mSongList is the full list shown when no query is typed. mSongUploaded is a scratch list
     * that is rebuilt from each server response and cleared again once merged.
     */
    private ArrayList<LocalSongInfo> mSongList, mSongUploaded;
    private SearchSong mSearchSong;
    private ApplicationController mApplication;
    private ScanSongAsyncTask mScanTask;
    private UploadRequest uploadSongRequest;
    /**
     * True while an upload is waiting for the profile request; the song it waits for is kept in
     * mPendingSongInfo.
     */
    private boolean mPending = false;
    private KeengProfileBusiness mKeengProfileBusiness;
    private SharedPreferences mPref;
    private String keengUserId;
    private Handler mHandler;
    /**
     * Set only by the scan callbacks; onResume starts a new scan while this is false.
     */
    private boolean scanDone = false;
    private UploadSongPopupFragment mPopupUpload;
    /**
     * Becomes true once a profile request has finished, whether it failed or succeeded, or when
     * the cached profile is fresh enough; onResume and onXMPPConnected request the profile only
     * while this is false.
     */
    private boolean getKeengProfile;
    /**
     * True while a profile request is running. It stops onScanFinish from hiding the loading view
     * that the request still needs.
     */
    private boolean isRequestingProfile;
    private RecyclerView recyclerView;
    /**
     * Raw text of the last search. Non-empty means an empty result shows the not-found text rather
     * than the empty view.
     */
    private String currentQuery;
    private View viewEmpty;
    private UploadSongAdapter mAdapter;
    private LocalSongInfo mPendingSongInfo;
    private UserInfo mUserInfo;
    private OnFragmentInteractionListener mListener;
    /**
     * Both outcomes clear isRequestingProfile and set getKeengProfile. Each hides the loading view
     * only if the scan has already finished, since onScanFinish leaves it visible while a request
     * runs.
     */
    private KeengProfileBusiness.KeengProfileRequestCallback mCallBack = new KeengProfileBusiness.KeengProfileRequestCallback() {
        @Override
        public void onRequestProfileFail(boolean isShowMessageError) {
            Log.e(TAG, "onRequestProfileFail");
            mActivity.hideLoadingDialog();
            isRequestingProfile = false;
            getKeengProfile = true;
            if (mLoadingView != null && scanDone) {
                mLoadingView.setVisibility(View.GONE);
            }
            if (isShowMessageError) {
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        }


        @Override
        public void onRequestProfileSuccess(UserInfo userInfo) {
            mActivity.hideLoadingDialog();
            Log.d(TAG, "User id" + userInfo.getId());
            mUserInfo = userInfo;
            getKeengProfile = true;
            isRequestingProfile = false;
            if (mLoadingView != null && scanDone) {
                mLoadingView.setVisibility(View.GONE);
            }
            // Resumes the upload that uploadFile parked. showLoading false means that if the
            // profile were still missing, uploadFile would show an error instead of starting
            // another request.
            if (mPending) {
                mPending = false;
                uploadFile(mPendingSongInfo, false);
            }
        }
    };

    /**
     * Starts with no scan, no profile and no pending upload. keengUserId stays empty until
     * onAttach reads it from preferences.
     */
    public UploadSongFragment() {
        mPending = false;
        scanDone = false;
        getKeengProfile = false;
        isRequestingProfile = false;
        keengUserId = "";
    }

    @SuppressLint("CheckResult")
    private void checkAndUploadSong(UserInfo userInfo, LocalSongInfo songInfo) {
        mPopupUpload = PopupHelper.getInstance().showUploadPopup(mActivity.getSupportFragmentManager(),
                String.format(mResources.getString(AppResources.string.popup_upload_text_upload), songInfo.getName()), this, songInfo);
        Observable.create(
                        (ObservableOnSubscribe<String>) emitter -> {
                            String newPath = Utilities.checkAndGetNewPath(songInfo.getPath(), getContext(), true);
                            if (newPath != null && newPath.equals("false")) {
                                emitter.onError(new Throwable());
                            } else {
                                emitter.onNext(newPath);
                                emitter.onComplete();
                            }
                        }
                ).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newPath -> {
                    if (newPath == null || newPath.equals("true")) {
                        uploadSong(userInfo, songInfo, songInfo.getPath());
                    } else {
                        uploadSong(userInfo, songInfo, newPath);
                    }
                }, throwable -> {
                    onUploadFailed(-1, getContext().getString(AppResources.string.e500_internal_server_error));
                });
    }

    /**
     * Matches by exact name only, so a local file is treated as already uploaded if any uploaded
     * song has the same name, even with a different singer.
     */
    private boolean checkContainSong(LocalSongInfo song, ArrayList<LocalSongInfo> mSongUploaded) {
        String songName = song.getName();
        for (LocalSongInfo localSongInfo : mSongUploaded) {
            if (songName.equals(localSongInfo.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app bar is hidden when the arguments hold "hide_appbar" as true or lack that key. It is
     * shown only when the key is false or there are no arguments at all. The search views and
     * their listeners are wired only in the shown case.
     */
    private void findComponentView() {
        mAppBar = mRootView.findViewById(AppResources.id.appBarLayout);
        if (getArguments() != null && getArguments().getBoolean("hide_appbar", true)) {
            mAppBar.setVisibility(View.GONE);
        } else {
            mSearchView = mAppBar.findViewById(AppResources.id.edtSearch);
            icBack = mAppBar.findViewById(AppResources.id.icBackToolbar);
            icDeleteSearch = mAppBar.findViewById(AppResources.id.icDeleteSearch);
            setOnClickAppbarListener();
        }
        recyclerView = mRootView.findViewById(AppResources.id.recyclerView);
        mTvwNotFound = mRootView.findViewById(AppResources.id.search_song_note_not_found);
        mLoadingView = mRootView.findViewById(AppResources.id.progressLoading);
        viewEmpty = mRootView.findViewById(AppResources.id.viewEmpty);
        mLoadingDialog = new ProgressDialog(mActivity);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setTitle("SCANNING SONG");
        // The scan dialog is created hidden; later code only calls hide() on it.
        mLoadingDialog.hide();
    }

    /**
     * Skips the request when the last fetch was under 300 seconds ago and the cached profile has a
     * session token. For example, with a fetch 120 s ago, 120 < 300, so it only marks the profile
     * as obtained. isBlock picks a modal waiting dialog over the inline loading view and is also
     * passed to the business call.
     */
    private void getKeengProfile(boolean isBlock) {
        if ((System.currentTimeMillis() - mKeengProfileBusiness.getLastTimeGetInfo()) / 1000 < 300 && mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getSessionToken())) {
            getKeengProfile = true;
            return;
        }
        isRequestingProfile = true;
        if (isBlock) {
            mActivity.showLoadingDialog(null, AppResources.string.waiting);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        mKeengProfileBusiness.doRequestGetMyKeengProfile(mCallBack, isBlock);
    }

    /**
     * Asks for page 1 with num 20 and type 1 for the user's number. The response is read from its
     * "data" array.
     */
    private void getListSongsUploaded() {
        String url = UrlConfigHelper.getInstance(mActivity).getUrlConfigOfMedia2Keeng(Config.UrlKeengEnum.SERVICE_GET_SONG_UPLOAD);
        ResfulString reqUrl = new ResfulString(url);
        reqUrl.addParam("msisdn", Utilities.getMyPhoneNumberKeeng(mApplication));
        reqUrl.addParam("page", 1);
        reqUrl.addParam("num", 20);
        reqUrl.addParam("type", 1);

        Log.i(TAG, "url: " + reqUrl.toString());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                reqUrl.toString(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                mLoadingDialog.hide();
                mLoadingView.setVisibility(View.GONE);
                try {
                    JSONObject jso = new JSONObject(response);
                    JSONArray ja = jso.optJSONArray("data");
                    // A missing or empty array leaves mSongList as the scan produced it. The
                    // loading UI has already been hidden above.
                    if (ja == null || ja.length() <= 0) {
                        return;
                    }
                    mSongUploaded = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject o = ja.optJSONObject(i);
                        if (o != null) {
                            LocalSongInfo songUploaded = new LocalSongInfo();
                            songUploaded.setId(o.optInt("id"));
                            songUploaded.setSinger(o.optString("singer"));
                            songUploaded.setName(o.optString("name"));
                            songUploaded.setMediaUrl(o.optString("media_url"));
                            // Server items are marked uploaded and get an empty path, so a tap on
                            // them returns the song directly instead of uploading.
                            songUploaded.setUploaded(true);
                            songUploaded.setFileSize(0);
                            songUploaded.setAuthor("");
                            songUploaded.setPath("");
                            Log.d(TAG, songUploaded.toString());
                            mSongUploaded.add(songUploaded);
                        }
                    }

                    Log.d(TAG, "song upload: " + mSongUploaded.size());

                    // Uploaded songs come first. Each local song is appended only if no entry
                    // already in mSongUploaded has its name, and because that list grows, repeated
                    // local names are also dropped. Example: uploaded [A, B] and local [B, C, C]
                    // give [A, B, C], with B being the uploaded entry.
                    if (mSongUploaded.size() > 0) {
                        if (mSongList.isEmpty()) {
                            mSongList.addAll(mSongUploaded);
                        } else {
                            for (LocalSongInfo song : mSongList) {
                                if (!checkContainSong(song, mSongUploaded))
                                    mSongUploaded.add(song);
                            }
                            mSongList.clear();
                            mSongList.addAll(mSongUploaded);
                            mSongUploaded.clear();
                            refreshListSong();
                        }
                    }
                    Log.i(TAG, "song list: " + mSongList.size());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the scanned list is shown without the uploaded songs.
                mLoadingView.setVisibility(View.GONE);
                mLoadingDialog.hide();
                refreshListSong();
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(strReq, null, false);
    }

    public static UploadSongFragment newInstance() {
        return new UploadSongFragment();
    }

    /**
     * Picks one of three states. A non-empty list hides both messages. An empty or null list shows
     * the not-found text when a query is typed, and the empty view otherwise.
     */
    private void notifyChangeAdapter(ArrayList<LocalSongInfo> list) {
        mAdapter.setItems(list);
        if (list == null || list.isEmpty()) {
            if (currentQuery != null && !currentQuery.isEmpty()) {
                mTvwNotFound.setVisibility(View.VISIBLE);
                hideEmptyView();
            } else {
                mTvwNotFound.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            mTvwNotFound.setVisibility(View.GONE);
            hideEmptyView();
        }
    }

    /**
     * Shows mSongList as is, without touching the empty or not-found views, and does nothing
     * before the list exists.
     */
    private void refreshListSong() {
        if (mSongList == null) return;
        mAdapter.setItems(mSongList);
    }

    /**
     * Cancels any running scan before starting a new one. A cancelled AsyncTask skips
     * onPostExecute, so only the newest scan can report its list.
     */
    private void scanMp3File() {
        if (mScanTask != null) {
            mScanTask.cancel(true);
            mScanTask = null;
        }
        mScanTask = new ScanSongAsyncTask(this, mApplication);
        mScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called only when the app bar is shown, because the views it uses are looked up only in that
     * case.
     */
    private void setOnClickAppbarListener() {
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftKeyboard(mSearchView, mActivity);
                mActivity.onBackPressed();
            }
        });
        //Search
        setSearchViewListener();
        icDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setText("");
            }
        });
    }

    private void setSearchViewListener() {
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Runs on every keystroke. The delete icon follows the converted query, so text
                // that converts to empty hides it.
                String query = SearchHelper.convertQuery(charSequence.toString());
                if (query != null && !query.isEmpty()) {
                    icDeleteSearch.setVisibility(View.VISIBLE);
                } else {
                    icDeleteSearch.setVisibility(View.GONE);
                }
                actionSearchSong(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false keeps the default editor action handling after the keyboard is
                // hidden.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodUtils.hideSoftKeyboard(mSearchView, mActivity);
                }
                return false;
            }
        });

        mSearchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the field still handle the touch, such as placing the
                // cursor.
                InputMethodUtils.showSoftKeyboard(mActivity, mSearchView);
                return false;
            }
        });
    }

    /**
     * Runs on a background thread through SearchSong. The input is converted to ASCII and split on
     * whitespace, and each word narrows the list, so a song stays only if its ASCII name contains
     * every word. Example: "em oi" keeps a song whose ASCII name is "em oi ha noi" and drops "em
     * dep". Blank input returns the given list itself, and a null list returns null, which
     * notifyChangeAdapter shows as empty.
     */
    private ArrayList<LocalSongInfo> songSearch(String mInputText, ArrayList<LocalSongInfo> oldSongList) {
        if (oldSongList == null) {
            return null;
        }
        mInputText = TextHelper.getInstant().convertUnicodeToAscci(mInputText.trim());
        if (mInputText != null && mInputText.length() > 0) {
            String[] params = mInputText.split("\\s+");
            ArrayList<LocalSongInfo> listTemp = new ArrayList<>(oldSongList);
            for (String s : params) {
                if (s.trim().length() > 0) {
                    ArrayList<LocalSongInfo> listSong = new ArrayList<>();
                    for (LocalSongInfo localSongInfo : listTemp) {
                        if (localSongInfo.getName() != null && localSongInfo.getAsciiName().contains(s)) {
                            listSong.add(localSongInfo);
                        }
                    }
                    listTemp = listSong;
                }
            }
            return listTemp;
        } else {
            return oldSongList;
        }
    }

    /**
     * showLoading is true for a user tap. With no profile yet, the song is parked in
     * mPendingSongInfo and a blocking profile request is started; onRequestProfileSuccess resumes
     * it. With a profile, both an id and a session token are required before the upload starts.
     */
    private void uploadFile(LocalSongInfo songInfo, boolean showLoading) {
        if (mUserInfo == null) {
            if (showLoading) {
                mPending = true;
                this.mPendingSongInfo = songInfo;
                getKeengProfile(true);
            } else {
                mActivity.showError(AppResources.string.e601_error_but_undefined, mResources.getString(AppResources.string.error));
            }
        } else {
            if (TextUtils.isEmpty(mUserInfo.getId()) || TextUtils.isEmpty(mUserInfo.getSessionToken())) {
                mActivity.showError(AppResources.string.error_session_token, mResources.getString(AppResources.string.error));
            } else {
                checkAndUploadSong(mUserInfo, songInfo);
            }
        }
    }

    /**
     * Splits the configured URL at its last slash, because the builder takes a base URL and a
     * relative URL. For example, "a/b/c" becomes base "a/b/" and relative "c". With no slash, the
     * base is empty and the whole URL is relative.
     */
    private void uploadSong(UserInfo userInfo, LocalSongInfo songInfo, String newPath) {
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfMedia2Keeng(Config.UrlKeengEnum.MEDIA_UPLOAD_SONG);
        int indexLastSlash = url.lastIndexOf("/");
        String baseUrl = url.substring(0, indexLastSlash + 1);
        String relativeUrl = url.substring(indexLastSlash + 1);
        HttpUtils.createBuilder(mApplication)
                .setBaseUrl(baseUrl)
                .setUrl(relativeUrl)
                .setMethod(HttpMethod.FILE)
                .putFile("media", newPath)
                .putParameter("userid", userInfo.getId())
                .putParameter("sessiontoken", userInfo.getSessionToken())
                .putParameter("media_name", songInfo.getName())
                .putParameter("singer_name", songInfo.getSinger())
                .withCallBack(new HttpProgressCallBack() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onFailure(String desc) {
                        super.onFailure(desc);
                        onUploadFailed(-1, desc);
                        // A path different from the song's own path is the copy made by
                        // checkAndGetNewPath, so it is removed after a failed upload.
                        if (!songInfo.getPath().equals(newPath)) {
                            FileUtils.delete(newPath);
                            Log.d(TAG, "deleted file copy");
                        }
                    }

                    @Override
                    public void onProgressUpdate(int bytesRead, int contentLength, int percentage) {
                        Log.d(TAG, "percentage: " + percentage);
                        if (mPopupUpload != null) {
                            // The popup may be null here, so progress is shown only when a popup
                            // exists.
                            mPopupUpload.setPercent(percentage);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, "onUploadComplete: " + data);
                        try {
                            JSONObject jso = new JSONObject(data);
                            final int status = jso.optInt("status");
                            String songId = jso.optString("song_id");
                            String media = jso.optString("content");
                            // Success needs status 1 plus a non-empty song_id and content.
                            // Anything else, including a parse error, is reported as a failure.
                            if (status == 1 && !TextUtils.isEmpty(songId) && !TextUtils.isEmpty(media)) {
                                String singerImg = jso.optString("singer_image");
                                mPending = false;
                                MediaModel mediaModel = new MediaModel();
                                mediaModel.setId(songId);
                                mediaModel.setSongType(1);
                                mediaModel.setMedia_url(media);
                                mediaModel.setUrl(null);
                                mediaModel.setImage(singerImg);
                                mediaModel.setName(songInfo.getName());
                                mediaModel.setSinger(songInfo.getSinger());

                                // Marking the local item uploaded with its media URL makes a later
                                // tap return it through onClicked instead of uploading again.
                                songInfo.setUploaded(true);
                                songInfo.setMediaUrl(media);
                                if (mPopupUpload != null) {
                                    mPopupUpload.setResultSongModel(mediaModel);
                                    mPopupUpload.setComplete();
                                }
                                refreshListSong();
                            } else {
                                onUploadFailed(-1, "status != 1 || songId<0 || media null");
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            onUploadFailed(-1, "JSONException");
                        } finally {
                            // Runs after every success or failure branch above, so the copied file
                            // never outlives the response.
                            if (!songInfo.getPath().equals(newPath)) {
                                FileUtils.delete(newPath);
                                Log.d(TAG, "deleted file copy");
                            }
                        }
                    }
                }).execute();
    }

    /**
     * currentQuery keeps the raw text for the empty-state choice. A non-empty converted query
     * starts a background search over mSongList; an empty one shows the full list at once.
     */
    public void actionSearchSong(String query) {
        currentQuery = query;
        mTvwNotFound.setVisibility(View.GONE);
        query = Utilities.convert(query).trim();
        if (!TextUtils.isEmpty(query)) {
            scanMp3File(query);
        } else {
            notifyChangeAdapter(mSongList);
        }
    }

    public void hideEmptyView() {
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Clears any pending upload. The popup gets an error status unless the code is 1008; every
     * caller in this class passes -1, so here the status is always set when a popup exists.
     */
    public void onUploadFailed(int code, String desc) {
        Log.e(TAG, "onUploadFailed: " + desc);
        mPending = false;
        if (mPopupUpload != null && code != 1008) {
            mPopupUpload.setStatus(AppResources.string.connect_server_error);
        }
    }

    /**
     * The host must be a SearchSongActivity and must implement OnFragmentInteractionListener;
     * otherwise a ClassCastException is thrown. The stored user id is read from the app's private
     * preferences.
     */
    @Override
    public void onAttach(Context context) {
        Log.d(TAG, "onAttach");
        mActivity = (SearchSongActivity) context;
        mApplication = (ApplicationController) mActivity.getApplication();
        mResources = mActivity.getResources();
        mKeengProfileBusiness = mApplication.getKeengProfileBusiness();
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        keengUserId = mPref.getString("PREF_KEENG_USER_ID", "");
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(context);
    }

    @Override
    public void onBtnNoClicked() {
        Log.d(TAG, "onBtnNoClicked");
        // Passes uploadSongRequest to the transfer-file business for cancelling.
        mApplication.getTransferFileBusiness().cancelUpload(uploadSongRequest);
    }

    @Override
    public void onBtnYesClicked(MediaModel mediaModel) {
        if (mListener != null) {
            mListener.processResultSong(mediaModel);
        }
    }

    /**
     * An uploaded song is wrapped as a MediaModel with its numeric id as text and an empty image,
     * then handed to the host. A local song is uploaded only when the device has an internet
     * connection; otherwise an error is shown.
     */
    @Override
    public void onClicked(LocalSongInfo localSongInfo) {
        if (localSongInfo.isUploaded()) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.setSongType(1);
            mediaModel.setId(String.valueOf(localSongInfo.getId()));
            mediaModel.setMedia_url(localSongInfo.getMediaUrl());
            mediaModel.setName(localSongInfo.getName());
            mediaModel.setSinger(localSongInfo.getSinger());
            mediaModel.setUrl(null);
            mediaModel.setImage("");
            if (mListener != null) {
                mListener.processResultSong(mediaModel);
            }
        } else {
            if (NetworkHelper.isConnectInternet(mActivity.getApplicationContext())) {
                uploadFile(localSongInfo, true);
            } else {
                mActivity.showError(AppResources.string.e500_internal_server_error, mResources.getString(AppResources.string.error));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        mRootView = inflater.inflate(AppResources.layout.fragment_upload_song, container, false);
        findComponentView();
        // Reads the cached profile before any request, so getKeengProfile can skip the network
        // when that profile is fresh.
        mUserInfo = mKeengProfileBusiness.getKeengUserInfo();
        // This task is never executed. scanMp3File cancels it and starts a new one from onResume.
        mScanTask = new ScanSongAsyncTask(UploadSongFragment.this, mApplication);
        mAdapter = new UploadSongAdapter(getActivity());
        // Adapter taps arrive as a stream and follow the same path as the
        // LocalSongInfo.OnItemClicked callback.
        mAdapter.getItemClickObservable().subscribe(new Consumer<LocalSongInfo>() {
            @Override
            public void accept(LocalSongInfo localSongInfo) throws Exception {
                onClicked(localSongInfo);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(ViewUtils.dpToPx(15)));
        recyclerView.setAdapter(mAdapter);
        return mRootView;
    }

    /**
     * Cancels the upload and the scan when the views go away. The cancelled scan then skips
     * onScanFinish, which would otherwise update views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mApplication.getTransferFileBusiness().cancelUpload(uploadSongRequest);
        if (mScanTask != null) {
            mScanTask.cancel(true);
            mScanTask = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Paired with the add in onResume, so connection events arrive only while the fragment is
        // resumed.
        XMPPManager.removeXMPPConnectivityChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Created here on the main thread, so onXMPPConnected can post work back to it.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        XMPPManager.addXMPPConnectivityChangeListener(this);
        // A scan that was cut off before finishing leaves scanDone false, so it is started again
        // on the next resume.
        if (!scanDone) {
            scanMp3File();
        }
        if (!getKeengProfile) {
            getKeengProfile(false);
        }
        // Makes sure the merge in getListSongsUploaded has a list to work with. This runs after
        // the scan is started, but the scan reports asynchronously.
        if (mSongList == null) {
            mSongList = new ArrayList();
        }
    }

    @Override
    public void onScanFinish(ArrayList<LocalSongInfo> listSong) {
        mLoadingDialog.hide();
        Log.d(TAG, "scan song file finish");
        if (listSong.size() <= 0) {
            if (currentQuery != null && !currentQuery.isEmpty()) {
                mTvwNotFound.setVisibility(View.VISIBLE);
                hideEmptyView();
            } else {
                viewEmpty.setVisibility(View.VISIBLE);
                mTvwNotFound.setVisibility(View.GONE);
            }
        } else {
            mTvwNotFound.setVisibility(View.GONE);
            hideEmptyView();
            mSongList = listSong;
            refreshListSong();
            getListSongsUploaded();
        }
        scanDone = true;
        // The loading view stays visible while a profile request runs; the profile callback hides
        // it once that request ends.
        if (mLoadingView != null && !isRequestingProfile) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanProgress(int percent) {
    }

    @Override
    public void onScanStart() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        scanDone = false;
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onXMPPConnected() {
        if (!getKeengProfile) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getKeengProfile(false);
                    }
                });
            }
        }
    }

    @Override
    public void onXMPPConnecting() {
    }

    @Override
    public void onXMPPDisconnected() {
    }

    /**
     * Cancels the previous search first, so results from an earlier keystroke, which would skip
     * onPostExecute once cancelled, cannot overwrite newer ones. The search reads mSongList by
     * reference.
     */
    private void scanMp3File(String mInputText) {
        if (mSearchSong != null) {
            mSearchSong.cancel(true);
            mSearchSong = null;
        }
        mSearchSong = new SearchSong();
        mSearchSong.setListSong(mSongList);
        mSearchSong.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mInputText);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void processResultSong(MediaModel mediaModel);
    }

    /**
     * Filters a song list off the main thread with songSearch and shows the result on the main
     * thread through notifyChangeAdapter.
     */
    private class SearchSong extends AsyncTask<String, Void, ArrayList<LocalSongInfo>> {
        private ArrayList<LocalSongInfo> listSong;

        public void setListSong(ArrayList<LocalSongInfo> listSong) {
            this.listSong = listSong;
        }

        @Override
        protected ArrayList<LocalSongInfo> doInBackground(String... params) {
            // Only the first parameter, the query text, is used.
            String name = params[0];
            return songSearch(name, listSong);
        }

        @Override
        protected void onPostExecute(ArrayList<LocalSongInfo> result) {
            notifyChangeAdapter(result);
            super.onPostExecute(result);
        }
    }
}
