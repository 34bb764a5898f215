/*
 * Hosts a song-picking and listen-together flow in one fragment container. onCreate reads an
 * action code, a thread id, friend details and two mode flags, then shows the user search, upload
 * or invite-creation fragment. When a fragment reports a chosen song, onMediaSelected routes on
 * the action code. It can send the song into an existing thread, create a stranger thread, send to
 * it and open the chat, or return the song to the caller as the result. onContactPicked sends a
 * picked contact to the user's own profile, to a saved contact's detail screen or to a stranger
 * screen.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.fragment.musickeeng.CreateInviteListenTogetherFragment;
import com.lordenix.kakoak.fragment.musickeeng.SearchUserFragment;
import com.lordenix.kakoak.fragment.musickeeng.TopSongFragment;
import com.lordenix.kakoak.fragment.musickeeng.UploadSongFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class SearchSongActivity extends BaseSlidingFragmentActivity implements TextWatcher,
        TopSongFragment.OnMediaSelectedListener,
        UploadSongFragment.OnSongSelectedListener {
    private static final String logTag = "SearchSongActivity";

    private ApplicationController appController;

    /**
     * Used to look up the target thread by threadId in onMediaSelected.
     */
    private MessageManager threadRepository;
    /**
     * Picks the branch in onMediaSelected. It is 0 when absent from the launch extras and -1 when
     * absent from a new intent. Codes without a case fall to returning the song.
     */
    private int actionCode;
    private int threadId = -1;
    /**
     * myNumber is compared in onContactPicked. The friend fields feed the stranger thread built
     * for codes 1036 and 1037.
     */
    private String myNumber, friendNumber, friendName, friendAvatar;
    private ContactManager contactRepository;
    /**
     * These flags choose the first fragment, and search-user mode wins when both are set.
     */
    private boolean searchUserMode = false;
    private boolean uploadSongMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(logTag, "onCreate");
        super.onCreate(savedInstanceState);
        setDarkIconStatusBar();

        appController = (ApplicationController) getApplicationContext();
        threadRepository = appController.getMessageManager();
        myNumber = appController.getAccountManager().getMyNumber();
        contactRepository = appController.getChatManager();

        setContentView(R.layout.activity_search_song_v5);

        // Xu ly intent
        Bundle extras = getIntent().getExtras();
        // Launch extras take priority. Saved state is read only when the current intent carries no
        // extras.
        if (extras != null) {
            actionCode = extras.getInt("actionCode");
            threadId = extras.getInt("threadId", -1);
            friendNumber = extras.getString("friendNumber");
            friendName = extras.getString("friendName");
            friendAvatar = extras.getString("friendAvatar");
            searchUserMode = extras.getBoolean("search_user");
            uploadSongMode = extras.getBoolean("uploadSong");
        } else {
            if (savedInstanceState != null) {
                actionCode = savedInstanceState.getInt("actionCode");
                threadId = savedInstanceState.getInt("threadId", -1);
                friendNumber = savedInstanceState.getString("friendNumber");
                friendName = savedInstanceState.getString("friendName");
                friendAvatar = savedInstanceState.getString("friendAvatar");
                searchUserMode = savedInstanceState.getBoolean("search_user");
                uploadSongMode = savedInstanceState.getBoolean("uploadSong");
            }
        }

        onCaptureImage();
        onSelectFromGallery();

        // Order of checks: user search, then upload, then the invite-creation fragment as the
        // fallback.
        if (searchUserMode) {
            onInviteRequested();
        } else if (uploadSongMode) {
            showUploadFragment(false);
        } else {
            onToggleScreen();
        }
    }

    private void onInviteRequested() {
        replaceFragment(SearchUserFragment.newInstance(), R.id.fragment_container, false, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the target fields are refreshed. The fragment shown stays the same and the two mode
        // flags keep their values.
        if (intent != null) {
            actionCode = intent.getIntExtra("actionCode", -1);
            threadId = intent.getIntExtra("threadId", -1);
            friendNumber = intent.getStringExtra("friendNumber");
            friendName = intent.getStringExtra("friendName");
            friendAvatar = intent.getStringExtra("friendAvatar");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the keys that onCreate reads when the intent has no extras.
        outState.putInt("actionCode", actionCode);
        outState.putInt("threadId", threadId);
        outState.putString("friendNumber", friendNumber);
        outState.putString("friendName", friendName);
        outState.putString("friendAvatar", friendAvatar);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        Logger.info(logTag, "onStop: ");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.info(logTag, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void onMediaSelected(MediaModel media) {
        // A null song shows an error toast and leaves the activity open.
        if (media == null) {
            showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        Logger.debug(logTag, " processResultSong : " + media.getName());
        switch (actionCode) {
            // 1033 sends the song into an existing thread and finishes without setting a result.
            // If the thread is not found, the song is returned to the caller.
            case 1033:
                ChatThread thread = threadRepository.findThreadById(threadId);
                if (thread != null) {
                    appController.getMessageManager().sendSongMessage(thread, media, this);
                    finish();
                } else {
                    returnSongResult(media);
                }
                break;
            // 1034 sends a share-song message instead. It is flagged as a group message when the
            // thread is not private, and falls back to returning the song if the thread is
            // missing.
            case 1034:
                ChatThread _thread = threadRepository.findThreadById(threadId);
                if (_thread != null) {
                    boolean isGroup = !_thread.isPrivateThread();

                    appController.getMessageManager().sendShareSongMessage(_thread, media, this, isGroup);
                    finish();
                } else {
                    returnSongResult(media);
                }
                break;
            // 1036 needs a friend number, otherwise it just finishes. It builds a "music_stranger"
            // thread from the sender number and friend details, sends the song and opens that
            // chat.
            case 1036: {
                if (TextUtils.isEmpty(friendNumber)) {
                    finish();
                    return;
                }

                String senderNumber = appController.getAccountManager().getSenderNumber();
                ChatThread chatThread = appController.getCacheManager().createStrangerThread(senderNumber, friendNumber, friendName, friendAvatar, "music_stranger");
                appController.getMessageManager().sendSongMessage(chatThread, media, this);
                openChatAndFinish(chatThread);
                break;
            }
            // 1037 is like 1036 but sends both a song message and a share-song message, with the
            // share marked as not a group.
            case 1037: {
                if (TextUtils.isEmpty(friendNumber)) {
                    finish();
                    return;
                }

                String senderNumber = appController.getAccountManager().getSenderNumber();
                ChatThread chatThread = appController.getCacheManager().createStrangerThread(senderNumber, friendNumber, friendName, friendAvatar, "music_stranger");
                appController.getMessageManager().sendSongMessage(chatThread, media, this);
                appController.getMessageManager().sendShareSongMessage(chatThread, media, this, false);
                openChatAndFinish(chatThread);
                break;
            }
            default:
                returnSongResult(media);
                break;
        }
    }

    /**
     * The caller reads the song under "song_object". putExtra accepting it means MediaModel is
     * Serializable or Parcelable.
     */
    public void returnSongResult(MediaModel media) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("song_object", media);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * A null thread skips navigation, and the activity still finishes.
     */
    public void openChatAndFinish(ChatThread chatThread) {
        if (chatThread != null) {
            ChatNavigator.navigateToChat(this, chatThread);
        }

        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void onSelectFromGallery() {
    }

    private void onCaptureImage() {
    }

    public void onToggleScreen() {
        replaceFragment(CreateInviteListenTogetherFragment.newInstance(), R.id.fragment_container, false, false);
    }

    /**
     * The contact and its number must be non-null, since getNumber() is dereferenced. The user's
     * own number opens their profile. A stored contact with a non-empty contact id opens contact
     * detail. Any other number opens the stranger screen with the picked model's name, avatar and
     * status.
     */
    public void onContactPicked(ContactModel contactModel) {
        Logger.debug(logTag, "phoneNumber: " + contactModel.toString());
        if (contactModel.getNumber()
                .equals(myNumber)) {
            ChatNavigator.navigateToMyProfile(this);
        } else {
            ContactModel contact = contactRepository.getContactByNumber(contactModel.getNumber());
            if(contact != null && !TextUtils.isEmpty(contact.getContactId())) {
                openContactDetail(contact);
            } else {
                openStrangerDetail(contactModel.getNumber(), contactModel.getName(), contactModel.getLastChangeAvatar(), contactModel.getAvatarUrl(), contactModel.getStatus());
            }
        }
    }

    public void showUploadFragment(boolean showSettingPermission) {
        // onCreate calls this with false. The flag is passed as the third argument of
        // replaceFragment.
        replaceFragment(UploadSongFragment.newInstance(), R.id.fragment_container, showSettingPermission, false);
    }
}
