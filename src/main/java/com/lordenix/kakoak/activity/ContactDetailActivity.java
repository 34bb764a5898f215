/*
 * Shows the detail screen for one contact or stranger by putting one fragment into the container,
 * chosen by the integer detail type read from the intent extras or, when there are none, from the
 * saved state. If the application data is not ready yet, the loading view is shown and no fragment
 * is placed; once the activity is registered with ListenerRegistry in onResume, a reloadContent
 * callback posts to the handler, hides the loading view and picks the fragment. Fragment callbacks
 * route to chats, the system contact editor, the image album and feed media screens.
 * onActivityResult applies the returned data, and for request codes 1002 and 1003 it clears the
 * CountManager pending-request marker whether or not the result was OK.
 */
package com.lordenix.kakoak.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.CountManager;
import com.lordenix.kakoak.business.DiscoveryManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AlbumImage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactData;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ConnectionFeedInterface;
import com.lordenix.kakoak.fragment.contact.ContactDetailFragmentNew;
import com.lordenix.kakoak.fragment.contact.StrangerDetailFragmentNew;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ListenerRegistry;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.ListImageFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ContactDetailActivity extends BaseSlidingFragmentActivity implements
        ConnectionFeedInterface, ChatActionListener2, ContactDetailFragmentNew.ProfileNavigationListener,
        StrangerDetailFragmentNew.FragmentInteractionListener {

    private final String tag = ContactDetailActivity.class.getSimpleName();
    /**
     * Chooses the fragment in onInviteRequested: 3 and 4 give the stranger fragment, 5 shows an
     * error toast and finishes, and any other value gives the contact fragment. It is 0 when the
     * intent has extras but no "CONTACT_DETAIL_TYPE" key.
     */
    private int contactDetailType;
    private String numberId;
    private String displayName;
    private String status;
    private String notificationNumber;
    private String phoneNumber;
    private String strangerPhone;
    /**
     * Set by onMessageClick just before the contact editor is launched and read back in the 1003
     * result. It is not written in onSaveInstanceState, so after recreation it is null and that
     * result returns early.
     */
    private String pendingContactId;
    private ContactManager mContactBusiness;
    private MessageManager mMessageBusiness;
    private DiscoveryManager mFeedBusiness;
    private ApplicationController mApplication;
    /**
     * Exists only between onResume and onPause; reloadContent drops its call while it is null.
     */
    private Handler mHandler;
    private ProgressLoading loadingView;

    private String avatarUrl;
    private String birthday;
    private int gender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(tag, " onCreate ... ");
        //Xu ly status bar
        setKakoakStatusBar();
        //End ho tro status bar
        setContentView(R.layout.activity_my_profile);
        initViews();
        readArguments(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Created on the main thread before the listener is registered, so any reloadContent that
        // arrives after registration finds a handler that posts to the main thread.
        mHandler = new Handler();
        ListenerRegistry.getInstance().addListener(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Unregistered before the handler is cleared, which keeps the window in which the registry
        // can call back with a null handler as short as possible.
        ListenerRegistry.getInstance().removeListener(this);
        mHandler = null;
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys match the saved-state branch of readArguments, but that branch is used only
        // when the intent carries no extras; otherwise the intent values win on recreation.
        outState.putString("number_id", numberId);
        outState.putString("name", displayName);
        outState.putString("lc_avatar", avatarUrl);
        outState.putString("number", phoneNumber);
        outState.putString("status", status);
        outState.putString("birthday_string", birthday);
        outState.putInt("gender", gender);
        outState.putInt("CONTACT_DETAIL_TYPE", contactDetailType);
        outState.putString("STRANGER_PHONE_NUMBER", strangerPhone);
        outState.putString("contact_notification_number", notificationNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        Logger.info(tag, "ondestroy");
        super.onDestroy();
    }


    @Override
    public void reloadContent() {
        // Ignores the callback while paused.
        if (mHandler == null) return;
        // Posting defers the view changes and the fragment choice to the main-thread handler
        // queue.
        mHandler.post(() -> hideLoadingAndShowContent());
    }

    private void hideLoadingAndShowContent() {
        loadingView.setVisibility(View.GONE);
        loadingView.setEnabled(false);
        onInviteRequested();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the for-result flag that onMessageClick sets before launching the contact editor.
        setActivityForResult(false);
        setDestroyPending(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 21:
                case 31:
                case 39:
                    // Request codes 21, 31 and 39 all open the chat for the returned thread id; a
                    // missing extra gives -1, which is passed on unchanged. The activity then
                    // finishes, so Back does not return to this detail screen.
                    int threadIdOpenChat = data.getIntExtra("thread_id", -1);
                    ChatNavigator.openChatById(this, threadIdOpenChat, 1);
                    finish();
                    break;
                case 24:
                    String phoneIdStrangerOpen = data.getStringExtra("phone_id");
                    ContactModel contactModel = mContactBusiness.getContactById(phoneIdStrangerOpen);
                    mContactBusiness.updateContactState(contactModel.getNumber(), true);
                    Logger.info(tag, "requestCode: " + requestCode
                            + " phoneId: " + phoneIdStrangerOpen);
                    break;

                case 1002:
                    CountManager.getInstance(this).setPendingRequest(-1);
                    break;
                case 1003:
                    // This return leaves the whole method, so without a pending id the contact
                    // data is not updated and the pending-request marker stays set.
                    if (pendingContactId == null) return;
                    ContactData contact = mContactBusiness.getContactData(pendingContactId);
                    mContactBusiness.updateContactData(data, contact);
                    mContactBusiness.refreshContacts();
                    mApplication.getMessageManager().refreshThreads();
                    // Clears the 1003 marker that onMessageClick stored before launching the
                    // editor.
                    CountManager.getInstance(this).setPendingRequest(-1);
                    break;
            }
        } else {
            Logger.info(tag, "DATA null: ");
            // A cancelled result or one without data still clears the marker for 1002 and 1003, so
            // a pending request is not left behind when the user backs out.
            switch (requestCode) {
                case 1002:
                    CountManager.getInstance(this).setPendingRequest(-1);
                    break;
                case 1003:
                    CountManager.getInstance(this).setPendingRequest(-1);
                    break;
            }
        }
    }

    private void onInviteRequested() {
        // For example, type 4 gets the stranger fragment with full profile fields, type 3 gets it
        // with only phone and name, and types 1 and 2 go to onCaptureImage.
        if (contactDetailType == 4 || contactDetailType == 3) {
            onSelectFromGallery();
        } else if (contactDetailType == 5) {
            showToastResAsync(R.string.e601_error_but_undefined);
            finish();
        } else {
            onCaptureImage();
        }
    }

    private void onCaptureImage() {
        ContactModel contactModel;
        if (contactDetailType == 1) { // contact
            contactModel = mContactBusiness.getContactById(numberId);
        } else {
            // Every type that reaches here other than 1 looks the contact up by
            // notificationNumber, which readArguments sets only for type 2 or from saved state.
            contactModel = mContactBusiness.getContactByNumber(notificationNumber);
        }
        // phoneNumber is set only by the final else branch of readArguments or from saved state,
        // so for other types this lookup gets null.
        ContactInfo contactInfo = mContactBusiness.getContactInfo(phoneNumber);
        // The screen closes when neither lookup finds anything.
        if (contactModel == null && contactInfo == null) {
            finish();
        } else {
            if (contactModel != null) {
                // A found ContactModel takes priority over ContactInfo and also updates
                // displayName, which onSaveInstanceState then keeps.
                displayName = contactModel.getName();
                replaceFragment(ContactDetailFragmentNew.newInstance(contactModel.getId()), R.id.fragment_container, false, false);
            } else {
                replaceFragment(ContactDetailFragmentNew.newInstanceForContact(contactInfo.getId()), R.id.fragment_container, false, false);
            }

        }
    }

    private void onSelectFromGallery() {
        if (TextUtils.isEmpty(strangerPhone)) {
            finish();
        }
        // Type 4 passes the avatar, status, birthday and gender read from the extras; type 3
        // passes only phone and name.
        replaceFragment(contactDetailType == 4 ?
                        StrangerDetailFragmentNew.newInstance(strangerPhone, displayName, avatarUrl, status, birthday, gender) :
                        StrangerDetailFragmentNew.newInstance(strangerPhone, displayName),
                R.id.fragment_container, false, false);
    }

    private void initViews() {
        loadingView = findViewById(R.id.progress_loading);
        mApplication = (ApplicationController) getApplicationContext();
        // ContactManager comes from getChatManager and DiscoveryManager from getProfileManager.
        mContactBusiness = mApplication.getChatManager();
        mMessageBusiness = mApplication.getMessageManager();
        mFeedBusiness = mApplication.getProfileManager();
    }

    /**
     * Must run after initViews, because it uses mApplication and loadingView.
     */
    private void readArguments(Bundle savedInstanceState) {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            numberId = data.getString("number_id");
            strangerPhone = data.getString("STRANGER_PHONE_NUMBER");
            // getInt returns 0 when the key is missing, which sends the screen down the contact
            // path.
            contactDetailType = data.getInt("CONTACT_DETAIL_TYPE");

            if (contactDetailType == 4 || contactDetailType == 3) {
                displayName = data.getString("name");
                avatarUrl = data.getString("lc_avatar");
                status = data.getString("status");
                birthday = data.getString("birthday_string");
                // Gender defaults to -1 when absent.
                gender = data.getInt("gender", -1);
            } else if (contactDetailType == 2) {
                notificationNumber = data.getString("contact_notification_number");
            } else if (contactDetailType == 5) {
                // Type 5 reads its own keys into displayName, notificationNumber and avatarUrl,
                // although onInviteRequested closes the screen for type 5.
                displayName = data.getString("official_name");
                notificationNumber = data.getString("official_id");
                avatarUrl = data.getString("official_avatar");
            } else {
                phoneNumber = data.getString("number");
            }
        } else {
            if (savedInstanceState != null) {
                numberId = savedInstanceState.getString("number_id");
                strangerPhone = savedInstanceState.getString("STRANGER_PHONE_NUMBER");
                contactDetailType = savedInstanceState.getInt("CONTACT_DETAIL_TYPE");
                displayName = savedInstanceState.getString("name");
                avatarUrl = savedInstanceState.getString("lc_avatar");
                status = savedInstanceState.getString("status");
                birthday = savedInstanceState.getString("birthday_string");
                gender = savedInstanceState.getInt("gender", -1);
                phoneNumber = savedInstanceState.getString("number");
                notificationNumber = savedInstanceState.getString("contact_notification_number");
            }
        }
        // While the data is not ready, any fragment already in the container, such as one the
        // system restored, is removed, so nothing is shown until reloadContent runs.
        if (!mApplication.isDataReady()) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setEnabled(true);
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            removeFragment(f);
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.setEnabled(false);
            onInviteRequested();
        }
    }


    @Override
    public void onProfileClick(String number) {
        // Opens the chat thread that MessageManager returns for the given number.
        ChatNavigator.openChat(ContactDetailActivity.this, mMessageBusiness.getThreadByNumber(number));
    }

    @Override
    public void onStrangerReady(ChatThread thread) {
        ChatNavigator.openChat(ContactDetailActivity.this, thread);
    }

    @Override
    public void onMessageClick(String contactId) {
        // Without WRITE_CONTACTS the permission is requested with code 6 and the editor is not
        // opened on this call.
        if (PermissionHelper.isPermissionDenied(this, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermission(this, Manifest.permission.WRITE_CONTACTS, 6);
        } else {
            pendingContactId = contactId;
            CountManager.getInstance(this).setPendingRequest(1003);
            Intent intent = new Intent(Intent.ACTION_EDIT);
            Uri uri = Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + contactId);
            intent.setData(uri);
            // Asks the system editor to close after saving, so control and the result come back to
            // onActivityResult with code 1003.
            intent.putExtra(ContactsContract.Intents.Insert.FINISH_ACTIVITY_ON_SAVE_COMPLETED, true);
            setActivityForResult(true);
            openActivityForResult(intent, 1003, true);
        }
    }

    @Override
    public void addContact(String name, String mNumber) {
        mApplication.getChatManager().openAddContact(this, name, mNumber);
    }

    ////////////Profile page

    @Override
    public void openAlbum(ArrayList<AlbumImage> listAlbumImage, String friendAvatar, String friendName) {
        // Unlike the detail fragments, the album is placed with true for both replaceFragment
        // flags.
        replaceFragment(ListImageFragment.newInstance(listAlbumImage, friendAvatar, friendName), R.id.fragment_container, true, true);
    }

    @Override
    public void openMediaDetail(FeedModelOnMedia media) {
        // Records the feed as selected in DiscoveryManager before navigating to its detail screen.
        mFeedBusiness.selectFeed(media);
        ChatNavigator.openFeedDetail(this, media, false);
    }

    @Override
    public void shareMedia(FeedModelOnMedia media) {
        mApplication.getAppComponent().getApiService().shareFeed(this, media);
    }

    @Override
    public void openMediaLink(FeedModelOnMedia media) {
        ListUtils.openUrl(mApplication, this, media.getFeedContent().getLink());
    }

    @Override
    public void playMedia(FeedModelOnMedia media) {
        // Converts the feed content to a Movie and plays it; when conversion returns null it opens
        // the content link instead.
        if (media != null && media.getFeedContent() != null) {
            Movie movie = FeedContent.convert2Movie(media.getFeedContent());
            if (movie != null) {
                openVideo(movie);
            } else {
                ListUtils.openUrl(mApplication, this, media.getFeedContent().getLink());
            }
        }
    }

    @Override
    public void openMediaExternal(FeedModelOnMedia media) {
        ListUtils.openUrl(mApplication, this, media.getFeedContent().getLink());
    }

    @Override
    public void openMediaActivity(FeedModelOnMedia media) {
        mFeedBusiness.selectFeed(media);
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 9);
        intent.putExtra("feed_type", 2);
        // The "data" extra carries the feed content URL, and show_menu_copy comes from
        // DiscoveryManager.canCopy for this feed.
        intent.putExtra("data", media.getFeedContent().getUrl());
        intent.putExtra("feed_from", 2);
        intent.putExtra("show_menu_copy", mFeedBusiness.canCopy(media));
        openActivity(intent, true);
    }

    @Override
    public void openLink(String link) {
        ChatNavigator.openLink(this, link, false);
    }
}
