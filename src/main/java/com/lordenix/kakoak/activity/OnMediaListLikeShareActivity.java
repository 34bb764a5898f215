/*
 * Hosts one list of users for a media post, either those who liked it or those who shared it,
 * chosen by the "type_fragment" extra and given the "data" extra. The list fragment reports taps
 * back through the OnUserActionListener callbacks. An avatar tap opens the user menu through
 * AlbumNavigator. A row tap runs startChatWithUser, which shows a toast, opens an existing thread,
 * creates a stranger thread or starts a call, depending on who the user is. onCreate sets the
 * layout and toolbar before placing the fragment into fragment_container.
 */
package com.lordenix.kakoak.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lordenix.kakoak.adapter.OnMediaUserAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.fragment.onmedia.ListUserLikeFragment;
import com.lordenix.kakoak.fragment.onmedia.ListUserShareFragment;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class OnMediaListLikeShareActivity extends BaseSlidingFragmentActivity
        implements OnMediaUserAdapter.OnUserActionListener {
    private Resources resources;
    private static final String TAG = "OnMediaListLikeShareActivity";

    private ApplicationController applicationController;
    /**
     * Opens the user menu for avatar taps; created once in onCreate.
     */
    private AlbumNavigator userMenuHelper;
    /**
     * Stays -1 when the activity starts with no extras; if extras exist without the key, getInt
     * yields 0. In both cases neither list is shown.
     */
    private int fragmentType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fragmentType = bundle.getInt("type_fragment");
        }
        applicationController = (ApplicationController) getApplicationContext();
        userMenuHelper = new AlbumNavigator(this);
        resources = getResources();
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        // Called after setContentView, because the toolbar setup looks up views in the inflated
        // layout.
        onToggleScreen();
        onInviteRequested();
    }

    public void onToggleScreen() {
        setToolBar(findViewById(R.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_detail, null));
    }

    /**
     * Type 2 shows the like list and type 11 the share list; any other value only logs and leaves
     * fragment_container empty.
     */
    private void onInviteRequested() {
        if (fragmentType == 2) {
            onCaptureImage();
        } else if (fragmentType == 11) {
            onSelectFromGallery();
        } else {
            Logger.info(TAG, "what the f*ck");
        }
    }

    private void onCaptureImage() {
        // Shows the users who liked the post identified by the "data" extra, passing false for the
        // back-stack argument.
        ListUserLikeFragment userLikeFragment = ListUserLikeFragment.newInstance(getIntent().getStringExtra("data"));
        replaceFragment(userLikeFragment, R.id.fragment_container, false, true);
    }

    private void onSelectFromGallery() {
        // Same as the like list, but lists the users who shared the post given by "data".
        ListUserShareFragment userShareFragment = ListUserShareFragment.newInstance(getIntent().getStringExtra("data"));
        replaceFragment(userShareFragment, R.id.fragment_container, false, true);
    }

    @Override
    public void onUserClick(UserInfo userInfo) {
        startChatWithUser(userInfo);
    }

    @Override
    public void onUserAvatarClick(UserInfo userInfo) {
        // Avatar taps with a null user are ignored.
        if (userInfo == null) return;
        userMenuHelper.openUserMenu(userInfo);
    }

    private void startChatWithUser(UserInfo userInfo) {
        String number = userInfo.getMsisdn();
        String name = userInfo.getName();
        String avatar = userInfo.getAvatar();
        UserProfile userProfile = applicationController.getAccountManager().getUserProfile();
        ContactModel contactModel = applicationController.getChatManager().findContact(number);
        // Without a logged-in profile or a phone number there is nothing to open, so a generic
        // error toast is shown instead.
        if (userProfile == null || TextUtils.isEmpty(number)) {
            showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        String myNumber = applicationController.getAccountManager().getMsisdn();
        // is me
        if (myNumber != null && myNumber.equals(number)) {
            showToastAsync(resources.getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
        } else if (contactModel != null) { // is contact
            ChatThread chatThread;
            // Friends always have their thread, looked up by number, opened.
            if (contactModel.isFriend()) {
                chatThread = applicationController.getMessageManager().getThreadByNumber(number);
                openThread(chatThread);
            } else {
                // A non-friend contact gets a chat thread only when this account is registered and
                // the contact's isMochaUser flag is set; otherwise a call to the user's number is
                // started, with false as the last argument.
                if (applicationController.getAccountManager().isRegistered()
                        && contactModel.isMochaUser()) {  // is mocha_user
                    chatThread = applicationController.getMessageManager().getThreadByNumber(number);
                    openThread(chatThread);
                } else {
                    CallHelper.getInstance().startCall(applicationController, this,
                            userInfo.getName(), userInfo.getMsisdn(), false);
                }
            }
            // is stranger
        } else {
            // create and open stranger thread
            ChatThread strangerThread = applicationController.getCacheManager()
                    .createStrangerThread(number, name, avatar, "mocha_stranger", true);
            openThread(strangerThread);
        }
    }

    /**
     * Every chat-opening branch of startChatWithUser goes through this method to ChatNavigator.
     */
    public void openThread(ChatThread thread) {
        ChatNavigator.openThread(this, thread);
    }
}
