/*
 * Chooses or uses a song in music flows. onCreate reads an action code, thread id, friend details
 * and two mode flags from intent extras, or from saved state when there are none, and shows a user
 * search, upload or invite fragment. When a fragment hands back a MediaModel through
 * processResultSong, the action code decides whether to send an invite or change-music message
 * into an existing thread or into a stranger thread built from the friend fields, or just return
 * the song to the caller. onNewIntent replaces the action code, thread and friend fields but not
 * the mode flags or the shown fragment.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.musickeeng.CreateInviteListenTogetherFragment;
import com.tallaren.superapp.fragment.musickeeng.SearchUserFragment;
import com.tallaren.superapp.fragment.musickeeng.TopSongFragment;
import com.tallaren.superapp.fragment.musickeeng.UploadSongFragment;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.util.Log;

public class SearchSongActivity extends BaseSlidingFragmentActivity
        implements TopSongFragment.OnFragmentInteractionListener,
        UploadSongFragment.OnFragmentInteractionListener,
        TextWatcher {
    private static final String TAG = SearchSongActivity.class.getSimpleName();
    private ApplicationController mApplication;
    /**
     * Selects the branch in processResultSong; reads 0 when absent from the onCreate bundle and -1
     * when absent from onNewIntent, and both land in the default branch.
     */
    private int actionCode;
    /**
     * Stays -1 when no thread was given; only the 1033 and 1034 branches look it up.
     */
    private int threadId = -1;
    private String mJid;
    private String friendNumber;
    private String friendName;
    private String friendAvatar;
    /**
     * Mode flags read only in onCreate; the user search flag wins over the upload flag.
     */
    private boolean isSearchUser = false;
    private boolean uploadSong = false;

    private MessageBusiness mMessageBusiness;
    private ContactBusiness mContactBusiness;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();

        // The application context is cast to ApplicationController, so the app must be configured
        // with that class.
        mApplication = (ApplicationController) getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        mJid = mApplication.getReengAccountBusiness().getJidNumber();
        mContactBusiness = mApplication.getContactBusiness();
        setContentView(AppResources.layout.activity_search_song_v5);
        Bundle bundle;
        // Intent extras take priority, and saved state is read only when the intent has none.
        // onSaveInstanceState does not write the two flags, so on that path they read false and
        // the invite fragment is shown.
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            actionCode = bundle.getInt("actionCode");
            threadId = bundle.getInt("threadId", -1);
            friendNumber = bundle.getString("friendNumber");
            friendName = bundle.getString("friendName");
            friendAvatar = bundle.getString("friendAvatar");
            isSearchUser = bundle.getBoolean("search_user");
            uploadSong = bundle.getBoolean("uploadSong");
        } else if (savedInstanceState != null) {
            bundle = savedInstanceState;
            actionCode = bundle.getInt("actionCode");
            threadId = bundle.getInt("threadId", -1);
            friendNumber = bundle.getString("friendNumber");
            friendName = bundle.getString("friendName");
            friendAvatar = bundle.getString("friendAvatar");
            isSearchUser = bundle.getBoolean("search_user");
            uploadSong = bundle.getBoolean("uploadSong");
        }
        findComponentViews();
        setComponentViews();

        if (isSearchUser) {
            displaySearchUserFragment();
        } else {
            if (uploadSong) {
                // Upload opened directly at start is not put on the back stack.
                navigateToUploadSong(false);
            } else {
                displayTopSongFragment();
            }
        }
    }

    private void findComponentViews() {

    }

    private void setComponentViews() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void displaySearchUserFragment() {
        SearchUserFragment searchUserFragment = SearchUserFragment.newInstance();
        executeFragmentTransaction(searchUserFragment, AppResources.id.fragment_container, false, false);
    }

    public void navigateToUploadSong(boolean addBackStack) {
        UploadSongFragment uploadSongFragment = UploadSongFragment.newInstance();
        // Passes addBackStack through, so a caller can let back return to the previous fragment.
        executeFragmentTransaction(uploadSongFragment, AppResources.id.fragment_container, addBackStack, false);
    }

    public void displayTopSongFragment() {
        // Shows a CreateInviteListenTogetherFragment in the shared container, without back stack.
        CreateInviteListenTogetherFragment topSongFragment = CreateInviteListenTogetherFragment.newInstance();
        executeFragmentTransaction(topSongFragment, AppResources.id.fragment_container, false, false);
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop: ");
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Persists the action code, thread id and friend fields only.
        outState.putInt("actionCode", actionCode);
        outState.putInt("threadId", threadId);
        outState.putString("friendNumber", friendNumber);
        outState.putString("friendName", friendName);
        outState.putString("friendAvatar", friendAvatar);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void navigateToWebView(String link) {
        UrlConfigHelper.openBrowser(SearchSongActivity.this, link);
    }

    /**
     * Hands the song to the caller under "song_object" with RESULT_OK and closes.
     */
    public void returnResultSong(MediaModel mediaModel) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("song_object", mediaModel);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void processResultSong(MediaModel mediaModel) {
        // A null song shows an error toast and keeps the activity open.
        if (mediaModel == null) {
            showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        Log.i(TAG, " processResultSong : " + mediaModel.getName());
        String userName;
        // 1033 and 1034 send into the existing thread and finish, or return the song if the thread
        // is not found. 1036 and 1037 need a friend number and get a stranger thread with the
        // "music_stranger" tag, send an invite and open the chat; 1037 also sends a change-music
        // message. Any other code just returns the song.
        switch (actionCode) {
            case 1033:
                ThreadMessage threadMessage = mMessageBusiness.findThreadByThreadId(threadId);
                if (threadMessage != null) {
                    mApplication.getMessageBusiness().
                            createAndSendMessageInviteMusic(threadMessage, mediaModel, this);
                    finish();
                } else
                    returnResultSong(mediaModel);
                break;
            case 1034:
                ThreadMessage threadMessage1 = mMessageBusiness.findThreadByThreadId(threadId);
                if (threadMessage1 != null) {
                    // Example: code 1034 with a found thread where the user is not admin gives
                    // sendMsgWaiting true; an admin sends with false.
                    boolean sendMsgWaiting = !threadMessage1.isAdmin();
                    mApplication.getMessageBusiness().
                            createAndSendMessageChangeMusic(threadMessage1, mediaModel, this, sendMsgWaiting);
                    finish();
                } else
                    returnResultSong(mediaModel);
                break;
            case 1036:
                // Without a friend number no stranger thread can be made, so the activity just
                // closes.
                if (TextUtils.isEmpty(friendNumber)) {
                    finish();
                    return;
                }
                userName = mApplication.getReengAccountBusiness().getUserName();
                ThreadMessage threadStToReply = mApplication.getStrangerBusiness().processOutGoingStrangerMusic(
                        userName, friendNumber, friendName, friendAvatar, "music_stranger");
                mApplication.getMessageBusiness().createAndSendMessageInviteMusic(threadStToReply, mediaModel, this);
                navigateToChat(threadStToReply);
                break;
            case 1037:
                if (TextUtils.isEmpty(friendNumber)) {
                    finish();
                    return;
                }
                userName = mApplication.getReengAccountBusiness().getUserName();
                ThreadMessage threadStToReply1 = mApplication.getStrangerBusiness().processOutGoingStrangerMusic(
                        userName, friendNumber, friendName, friendAvatar, "music_stranger");
                mApplication.getMessageBusiness().createAndSendMessageInviteMusic(threadStToReply1, mediaModel, this);
                // Here the change-music message is sent with sendMsgWaiting false, after the
                // invite.
                mApplication.getMessageBusiness().createAndSendMessageChangeMusic(threadStToReply1, mediaModel, this, false);
                navigateToChat(threadStToReply1);
                break;
            default:
                returnResultSong(mediaModel);
                break;
        }
    }

    /**
     * Requires a non-null phoneNumber. Own jid opens my profile; a contact with a non-empty id
     * opens its detail; otherwise a stranger detail is built from the passed number's name, avatar
     * change, status and gender.
     */
    public void navigateToProfile(PhoneNumber phoneNumber) {
        Log.i(TAG, "phoneNumber: " + phoneNumber.toString());
        if (phoneNumber.getJidNumber().equals(mJid)) {
            NavigateActivityHelper.navigateToMyProfile(this);
        } else {
            PhoneNumber temp = mContactBusiness.getPhoneNumberFromNumber(phoneNumber.getJidNumber());
            if (temp != null && !TextUtils.isEmpty(temp.getId())) {
                goToContactDetail(temp);
            } else {
                goToStrangerDetail(phoneNumber.getJidNumber(), phoneNumber.getName(),
                        phoneNumber.getLastChangeAvatar(), phoneNumber.getStatus(), phoneNumber.getGender());
            }
        }
    }

    /**
     * Finishes even when the thread is null, so the caller is returned to without a chat.
     */
    public void navigateToChat(ThreadMessage threadMessage) {
        if (threadMessage != null) {
            NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Missing extras reset the fields to -1 or null; the fragment already shown is not
            // replaced.
            actionCode = intent.getIntExtra("actionCode", -1);
            threadId = intent.getIntExtra("threadId", -1);
            friendNumber = intent.getStringExtra("friendNumber");
            friendName = intent.getStringExtra("friendName");
            friendAvatar = intent.getStringExtra("friendAvatar");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
