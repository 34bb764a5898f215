/*
 * Shows the detail screen for one person, either a stranger profile or a saved contact or
 * non-contact, and hosts the callbacks of the fragments it shows. The detail type and identifiers
 * come from the launching intent, or from saved state when the intent has no extras. The fragment
 * is added at once if the application data is ready; otherwise a progress view is shown and
 * `onDataReady` adds it later, posted through a handler that exists only while the activity is
 * resumed. Editing a contact goes through the system contacts editor, and `onActivityResult`
 * applies the edited data and resets the content observer action. The remaining callbacks open
 * feed content, chats and image lists.
 */
package com.tallaren.superapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.fragment.contact.ContactDetailFragmentNew;
import com.tallaren.superapp.fragment.contact.StrangerDetailFragmentNew;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.ListImageFragment;

import java.util.ArrayList;

public class ContactDetailActivity extends BaseSlidingFragmentActivity implements
        ContactDetailFragmentNew.OnContactDetailInteractionListener, StrangerDetailFragmentNew.OnStrangerFragmentInteractionListener,
        OnMediaInterfaceListener, InitDataListener {

    /**
     * Log tag; `onActivityResult` also logs the request code and phone id through it.
     */
    private final String TAG = ContactDetailActivity.class.getSimpleName();
    // DATA
    private String mPhoneId; // for contact detail
    /**
     * Number looked up when the type is not 1; filled for type 2 from the notification extra and
     * for type 5 from the official id.
     */
    private String mNumber;
    /**
     * Jid checked against the known non-contacts in `displayContactDetailFragment`; read only when
     * the type is not 2, 3, 4 or 5.
     */
    private String mJidNonContact; // for nonNumber detail
    /**
     * Selects the screen: 1 looks up by phone id, 2 by notification number, 3 and 4 show the
     * stranger fragment, 5 shows an error and finishes, any other value falls to the non-contact
     * path.
     */
    private int mType; // for detail case: stranger, contact, nonnumber
    private String mPhoneName;
    /**
     * Avatar value passed to the stranger fragment for type 4 and saved across recreation.
     */
    private String mLastChangeAvatar;
    private String mStrangerJid;
    /**
     * Id of the contact sent to the system editor; `onActivityResult` ignores a 1003 result while
     * this is null.
     */
    private String mContactIdEdit;

    private ApplicationController mApplication;
    private ContactBusiness mContactBusiness;
    private MessageBusiness mMessageBusiness;
    private FeedBusiness mFeedBusiness;
    private ProgressLoading mProgressLoading;
    /**
     * Non-null only between `onResume` and `onPause`, so `onDataReady` can tell whether the
     * activity is in the foreground.
     */
    private Handler mHandler;

    /**
     * Profile extras used only for type 4.
     */
    private String mStatus;
    private String mBirthdayStr;
    private int mGender;

    /**
     * Must run before `getDataAndDisplayFragment`, which uses `mApplication` and
     * `mProgressLoading`.
     */
    private void findComponentViews() {
        mProgressLoading = (ProgressLoading) findViewById(AppResources.id.progress_loading);

        mApplication = (ApplicationController) getApplicationContext();
        mContactBusiness = mApplication.getContactBusiness();
        mMessageBusiness = mApplication.getMessageBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
    }

    /**
     * Intent extras take precedence: saved state is read only when the intent carries no extras.
     * The intent branch reads only the keys for the current type, while the saved branch reads
     * every key that `onSaveInstanceState` writes.
     */
    private void getDataAndDisplayFragment(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPhoneId = bundle.getString("number_id");
            mStrangerJid = bundle.getString("STRANGER_PHONE_NUMBER");
            mType = bundle.getInt("CONTACT_DETAIL_TYPE");
            if (mType == 4 || mType == 3) {
                mPhoneName = bundle.getString("name");
                mLastChangeAvatar = bundle.getString("lc_avatar");
                mStatus = bundle.getString("status");
                mBirthdayStr = bundle.getString("birthday_string");
                // Gender defaults to -1 when the extra is absent.
                mGender = bundle.getInt("gender", -1);
            } else if (mType == 2) {
                mNumber = bundle.getString("contact_notification_number");
            } else if (mType == 5) {
                mPhoneName = bundle.getString("official_name");
                mNumber = bundle.getString("official_id");
                mLastChangeAvatar = bundle.getString("official_avatar");
            } else {
                mJidNonContact = bundle.getString("number");
            }
        } else if (savedInstanceState != null) {
            mPhoneId = savedInstanceState.getString("number_id");
            mStrangerJid = savedInstanceState.getString("STRANGER_PHONE_NUMBER");
            mType = savedInstanceState.getInt("CONTACT_DETAIL_TYPE");
            mPhoneName = savedInstanceState.getString("name");
            mLastChangeAvatar = savedInstanceState.getString("lc_avatar");
            mStatus = savedInstanceState.getString("status");
            mBirthdayStr = savedInstanceState.getString("birthday_string");
            mGender = savedInstanceState.getInt("gender", -1);
            mJidNonContact = savedInstanceState.getString("number");
            mNumber = savedInstanceState.getString("contact_notification_number");
        }
        // When data is not ready, any fragment restored into the container is removed so nothing
        // shows stale data. The real fragment is added later by `onDataReady`.
        if (!mApplication.isDataReady()) {
            mProgressLoading.setVisibility(View.VISIBLE);
            mProgressLoading.setEnabled(true);
            Fragment fragment = getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container);
            removeFragment(fragment);
        } else {
            mProgressLoading.setVisibility(View.GONE);
            mProgressLoading.setEnabled(false);
            displayFragment();
        }
    }

    /**
     * Display Fragment: StrangerDetail, ContactDetail
     */
    private void displayFragment() {
        // Called both from `getDataAndDisplayFragment` and from the posted `onDataReady` task, so
        // the choice depends only on the fields read at creation.
        if (mType == 4 || mType == 3) {
            displayStrangerDetailFragment();
        } else if (mType == 5) {
            showToast(AppResources.string.e601_error_but_undefined);
            finish();
        } else {
            displayContactDetailFragment();
        }
    }

    private void displayStrangerDetailFragment() {
        if (TextUtils.isEmpty(mStrangerJid)) {
            finish();
        }
        // Type 4 passes the full profile (name, avatar, status, birthday, gender); type 3 passes
        // only the jid and name.
        Fragment fragment = (mType == 4)
                ? StrangerDetailFragmentNew.newInstance(mStrangerJid, mPhoneName, mLastChangeAvatar, mStatus, mBirthdayStr, mGender)
                : StrangerDetailFragmentNew.newInstance(mStrangerJid, mPhoneName);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    private void displayContactDetailFragment() {
        PhoneNumber phoneNumber;
        // Type 1 resolves by phone id; types 2 and above resolve by `mNumber`, which is unset on
        // the non-contact path, so that path depends on the non-contact lookup below.
        if (mType == 1) {
            phoneNumber = mContactBusiness.getPhoneNumberFromPhoneId(mPhoneId);
        } else {
            phoneNumber = mContactBusiness.getPhoneNumberFromNumber(mNumber);
        }
        // check noncontact exist in nonContact list.
        NonContact nonContact = mContactBusiness.getExistNonContact(mJidNonContact);
        // A matching phone number wins over a non-contact; with neither found the screen finishes.
        if (phoneNumber == null && nonContact == null) {
            finish();
        } else if (phoneNumber != null) {
            // Takes the contact's current name so that saved state carries it.
            mPhoneName = phoneNumber.getName();
            Fragment fragment = ContactDetailFragmentNew.newInstance(phoneNumber.getId());
            executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
        } else {
            Fragment fragment = ContactDetailFragmentNew.newInstanceNonContact(nonContact.getJidNumber());
            executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
        }
    }


    @Override
    public void saveContact(String name, String number) {
        ContactBusiness businessContact = mApplication.getContactBusiness();
        businessContact.navigateToAddContact(this, name, number);
    }

    @Override
    public void editContact(final String id) {
        // The request code 6 is passed to the permission guide when write access has been
        // declined.
        if (PermissionHelper.declinedPermission(this, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(this,
                    Manifest.permission.WRITE_CONTACTS,
                    6);
        } else {
            mContactIdEdit = id;
            // Sets the observer action before the editor opens; every 1002/1003 outcome in
            // `onActivityResult` sets it back to -1.
            ContentObserverBusiness.getInstance(this).setAction(1003);
            Intent myIntent = new Intent(Intent.ACTION_EDIT);
            myIntent.setData(Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + id));
            // Asks the contacts editor to return here once the save completes instead of staying
            // open.
            myIntent.putExtra("finishActivityOnSaveCompleted", true);
            setActivityForResult(true);
            startActivityForResult(myIntent, 1003, true);
        }
    }


    @Override
    public void openListImage(ArrayList<ImageProfile> images, String title, String name) {
        Fragment fragment = ListImageFragment.newInstance(images, title, name);
        // Unlike the detail fragments, this transaction is run with both flags true.
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both flags are cleared first, whatever the result, before any early return.
        setActivityForResult(false);
        setTakePhotoAndCrop(false);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data only resets the observer action, and only for the two
        // contact requests.
        if (resultCode != RESULT_OK || data == null) {
            Log.d(TAG, "DATA null: " + "");
            if (requestCode == 1002 ||
                    requestCode == 1003) {
                ContentObserverBusiness.getInstance(this).setAction(-1);
            }
            return;
        }
        switch (requestCode) {
            case 1002:
                ContentObserverBusiness.getInstance(this).setAction(-1);
                break;

            case 21:
            case 31:
            case 39: {
                // A missing thread id is passed on as -1; after opening the chat this screen
                // finishes.
                int threadId = data.getIntExtra("thread_id", -1);
                NavigateActivityHelper.navigateToChatDetail(this, threadId, 1);
                finish();
                break;
            }
            case 1003:
                // update data after the contact was edited
                if (mContactIdEdit == null) {
                    return;
                }
                Contact contact = mContactBusiness.getContactFromContactId(mContactIdEdit);

                // apply the edited data and refresh the phone number list
                mContactBusiness.updateContactFromIntentData(data, contact);
                // After the edit is applied, the phone number list is rebuilt and stranger threads
                // are refreshed against the updated contacts.
                mContactBusiness.initArrayListPhoneNumber();
                mApplication.getMessageBusiness().updateThreadStrangerAfterSyncContact();

                ContentObserverBusiness.getInstance(this).setAction(-1);
                break;

            case 24:
                // The chosen phone id is resolved to its contact, which is then marked as a
                // favourite.
                String phoneId = data.getStringExtra("phone_id");
                PhoneNumber phone = mContactBusiness.getPhoneNumberFromPhoneId(phoneId);
                mContactBusiness.changeFavorite(phone.getContactId(), true);
                Log.d(TAG, "requestCode: " + requestCode + " phoneId: " + phoneId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, " onCreate ... ");
        Window window = getWindow();
        // Draws a transparent status bar and lays content out under it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_my_profile);
        // Business objects and the progress view must exist before the data is read and the
        // fragment is chosen.
        findComponentViews();
        getDataAndDisplayFragment(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The handler is created before the listener is registered, so a ready callback always
        // finds it.
        mHandler = new Handler();
        ListenerHelper.getInstance().addInitDataListener(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The listener is removed before the handler is cleared, matching the order in `onResume`.
        ListenerHelper.getInstance().removeInitDataListener(this);
        mHandler = null;
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that the saved-state branch of `getDataAndDisplayFragment` reads
        // back.
        outState.putString("number_id", mPhoneId);
        outState.putString("name", mPhoneName);
        outState.putString("lc_avatar", mLastChangeAvatar);
        outState.putString("number", mJidNonContact);
        outState.putString("status", mStatus);
        outState.putString("birthday_string", mBirthdayStr);
        outState.putInt("gender", mGender);

        outState.putInt("CONTACT_DETAIL_TYPE", mType);
        outState.putString("STRANGER_PHONE_NUMBER", mStrangerJid);
        outState.putString("contact_notification_number", mNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "ondestroy");
        super.onDestroy();
    }

    @Override
    public void onDataReady() {
        // A local copy keeps the null check and the post on one reference, even if `onPause`
        // clears the field in between.
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        // Posts to the handler created in `onResume`, so the UI work runs on that thread's looper.
        handler.post(() -> {
            mProgressLoading.setVisibility(View.GONE);
            mProgressLoading.setEnabled(false);
            displayFragment();
        });
    }


    @Override
    public void navigateToListShare(String originId) {
        NavigateActivityHelper.navigateToOnMediaLikeOrShare(this, originId, false);
    }

    @Override
    public void navigateToAlbum(FeedModelOnMedia feedModel) {
        // Albums are opened as a link, the same way `navigateToProcessLink` does it.
        Utilities.processOpenLink(mApplication, this, feedModel.getFeedContent().getLink());
    }

    @Override
    public void navigateToVideoView(FeedModelOnMedia feedModel) {
        mApplication.getApplicationComponent().providesUtils().openVideoDetail(this, feedModel);
    }

    @Override
    public void navigateToMovieView(FeedModelOnMedia feedModel) {
        if (feedModel != null && feedModel.getFeedContent() != null) {
            // If the feed content cannot be converted to a movie, it falls back to opening its
            // link.
            Movie movie = FeedContent.convert2Movie(feedModel.getFeedContent());
            if (movie != null) {
                playMovies(movie);
            } else {
                navigateToProcessLink(feedModel);
            }
        }
    }

    @Override
    public void navigateToProcessLink(FeedModelOnMedia feedModel) {
        Utilities.processOpenLink(mApplication, this, feedModel.getFeedContent().getLink());
    }

    @Override
    public void navigateToComment(FeedModelOnMedia feed) {
        // The feed is stored as the profile feed in process before the comment screen opens, and
        // the feed URL is passed as its data.
        mFeedBusiness.setFeedProfileProcess(feed);
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 9);
        intent.putExtra("feed_type", 2);
        intent.putExtra("data", feed.getFeedContent().getUrl());
        intent.putExtra("feed_from", 2);
        intent.putExtra("show_menu_copy", mFeedBusiness.checkFeedToShowMenuCopy(feed));
        startActivity(intent, true);
    }

    @Override
    public void navigateToWebView(FeedModelOnMedia feed) {
        mFeedBusiness.setFeedProfileProcess(feed);
        NavigateActivityHelper.navigateToWebView(this, feed, false);
    }

    @Override
    public void navigateToThreadDetail(ThreadMessage threadMessage) {
        NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
    }

    @Override
    public void navigateToReengChatActivity(String jidNumber) {
        // Reuses an existing thread for the jid or creates one, then opens the chat.
        ThreadMessage mThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(jidNumber);
        NavigateActivityHelper.navigateToChatDetail(this, mThreadMessage);
    }
}
