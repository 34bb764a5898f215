/*
 * Hosts message search inside one chat thread. It reads the thread id from saved state or the
 * launching intent, then loads that thread and the ids of all its messages through
 * MessageBusiness. It adds either a results fragment or, when the intent carries a ReengMessage, a
 * details fragment built from that message and the search keyword. The results fragment calls back
 * through its interaction listener to open contacts, the dialer, email, polls, status details or
 * the details fragment, so most methods here only build intents for other screens. The toolbar
 * search button forwards to the held results fragment and is hidden while details are shown.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.message.SearchMessageDetailsFragment;
import com.tallaren.superapp.fragment.message.SearchMessageResultsFragment;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class SearchMessageActivity extends BaseSlidingFragmentActivity implements
        SearchMessageResultsFragment.OnFragmentInteractionListener {
    public static final String TAG = SearchMessageActivity.class.getSimpleName();
    public static final String PARAM_THREAD_MESSAGE_ID = "thread_message_id";
    public static final String PARAM_THREAD_KEYSEARCH = "key_search";
    public static final String PARAM_REENG_MESSAGE = "reeng_message";
    private ApplicationController mApplication;
    private int mThreadId;
    /**
     * Message ids of the thread, loaded once in onCreate and passed to whichever search fragment
     * is created; cleared in onDestroy.
     */
    private ArrayList<Integer> mAllMessageIds;
    private ThreadMessage mCurrentThreadMessage;
    private int mThreadType;
    /**
     * Set only when the matching display method runs, so at most one of these two is usually
     * non-null after onCreate.
     */
    private SearchMessageDetailsFragment mSearchMessageDetailFragment;
    private SearchMessageResultsFragment mSearchMessageResultFragment;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the thread id is kept; on re-creation onCreate prefers this value to the intent
        // extra and reloads the thread and ids from MessageBusiness.
        outState.putInt(PARAM_THREAD_MESSAGE_ID, mThreadId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Finishes without delegating to the default back handling, so the back key closes the
        // activity and whatever fragment it holds.
        finish();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tears down the overflow menu held by the PopupHelper singleton on every configuration
        // change.
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, " onCreate ... ");
        setContentView(AppResources.layout.activity_detail);
        setToolBar(findViewById(AppResources.id.tool_bar));
        Window window = getWindow();
        // The window draws the system bar backgrounds itself with status bar color 0, and content
        // is laid out full screen beneath the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setCustomViewToolBar(getLayoutInflater().inflate(AppResources.layout.ab_search_message, null));
        mApplication = (ApplicationController) getApplication();
        MessageBusiness messageBusiness = mApplication.getMessageBusiness();
        // Saved state wins over the intent so a re-created activity keeps its thread; a missing
        // intent extra yields -1.
        if (savedInstanceState != null) {
            mThreadId = savedInstanceState.getInt(PARAM_THREAD_MESSAGE_ID);
        } else if (getIntent() != null) {
            mThreadId = getIntent().getIntExtra(PARAM_THREAD_MESSAGE_ID, -1);
        } else {
            finish();
            return;
        }
        // Ids are loaded before the thread lookup; if the thread is not found the activity
        // finishes before the toolbar or any fragment is set up.
        mAllMessageIds = messageBusiness.loadAllMessagesByThreadId(mThreadId);
        mCurrentThreadMessage = messageBusiness.getThreadById(mThreadId);
        if (mCurrentThreadMessage == null) {
            finish();
            return;
        } else {
            mThreadType = mCurrentThreadMessage.getThreadType();
        }
        setUpToolbar();

        // A serialized ReengMessage extra decides the first screen: present means details with the
        // PARAM_THREAD_KEYSEARCH keyword, absent means the results list for mThreadId.
        if (getIntent() != null) {
            ReengMessage reengMessage = (ReengMessage) getIntent().getSerializableExtra(PARAM_REENG_MESSAGE);
            if (reengMessage != null) {
                displaySearchMessageDetailFragment(getIntent().getStringExtra(PARAM_THREAD_KEYSEARCH), reengMessage);
            } else {
                displaySearchMessageResultsFragment(mThreadId);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops both fragment references and empties the id list loaded in onCreate before the
        // base teardown.
        mSearchMessageDetailFragment = null;
        mSearchMessageResultFragment = null;
        if (mAllMessageIds != null) {
            mAllMessageIds.clear();
        }
        super.onDestroy();
        Log.d(TAG, "on Destroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fills the custom toolbar title with the thread name and wires the search and back buttons,
     * skipping any view that is missing. The search click does nothing while no results fragment
     * exists, for example when the activity opened straight into details.
     */
    private void setUpToolbar() {
        View rootToolBarView = getToolBarView();
        if (rootToolBarView != null) {
            TextView title = (TextView) rootToolBarView.findViewById(AppResources.id.ab_title);
            if (title != null && mCurrentThreadMessage != null)
                title.setText(mCurrentThreadMessage.getThreadName());

            ImageView ivBtnSearch = (ImageView) rootToolBarView.findViewById(AppResources.id.ab_search_btn);
            if (ivBtnSearch != null && mCurrentThreadMessage != null) {
                ivBtnSearch.setOnClickListener(v -> {
                    if (mSearchMessageResultFragment != null) {
                        mSearchMessageResultFragment.showSearchDialog(false);
                    }
                });
            }

            ImageView ivBack = (ImageView) rootToolBarView.findViewById(AppResources.id.ab_back_btn);
            if (ivBack != null && mCurrentThreadMessage != null) {
                ivBack.setOnClickListener(v -> onBackPressed());
            }
        }
    }

    /**
     * Hides the search button first, then adds a details fragment built from the thread id and
     * type, keyword, message and loaded ids. Reached from onCreate or from the results fragment
     * through navigateToSearchDetailsFragment.
     */
    private void displaySearchMessageDetailFragment(String keySearch, ReengMessage reengMessage) {
        showSearchButton(false);
        mSearchMessageDetailFragment = SearchMessageDetailsFragment.newInstance(mThreadId,
                mCurrentThreadMessage.getThreadType(), keySearch, reengMessage, mAllMessageIds);
        executeAddFragmentTransaction(mSearchMessageDetailFragment, AppResources.id.fragment_container, false, false);
    }

    private void displaySearchMessageResultsFragment(int threadId) {
        showSearchButton(true);
        // Passes this activity as the listener so the results fragment's navigation calls land in
        // the methods below.
        mSearchMessageResultFragment = SearchMessageResultsFragment.newInstance(threadId,
                mThreadType, this, mAllMessageIds);
        executeAddFragmentTransaction(mSearchMessageResultFragment,
                AppResources.id.fragment_container, false, false);
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden button takes no toolbar space.
     */
    void showSearchButton(boolean visibility) {
        View rootToolBarView = getToolBarView();
        if (rootToolBarView != null) {
            ImageView ivBtnSearch = (ImageView) rootToolBarView.findViewById(AppResources.id.ab_search_btn);
            if (ivBtnSearch != null) {
                ivBtnSearch.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void addNewContact(String name, String number) {
        mApplication.getContactBusiness().navigateToAddContact(this, name, number);
    }

    @Override
    public void navigateToCall(String phoneNumber) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call; if
            // no activity can handle it the exception is logged and a toast shown.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showToast(AppResources.string.permission_activity_notfound);
        }
    }

    @Override
    public void navigateToChooseFriendsActivity(ArrayList<String> listMemberJids, ThreadMessage threadMessage) {
        Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member", listMemberJids);
        // Action type and request code depend on the thread type: 1 gives 22, 4 gives 32, both
        // with the thread's id, and any other type gives 21 with thread_id -1. Example: type 4, id
        // 7 sends action_type 32, thread_id 7 and request code 32.
        if (threadMessage.getThreadType() == 1) {
            bundle.putInt("action_type", 22);
            bundle.putInt("thread_id", threadMessage.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 22, true);
        } else if (threadMessage.getThreadType() == 4) {
            bundle.putInt("action_type", 32);
            bundle.putInt("thread_id", threadMessage.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 32, true);
        } else {
            bundle.putInt("action_type", 21);
            bundle.putInt("thread_id", -1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 21, true);
        }
    }

    @Override
    public void navigateToContactDetailActivity(String contactId) {
        Intent settingsIntent = new Intent(mApplication, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number_id", contactId);
        settingsIntent.putExtras(bundle);
        startActivity(settingsIntent, true);
    }

    @Override
    public void navigateToNonContactDetailActiviy(String phoneNumber) {
        // Makes sure a non-contact record exists before opening the detail screen; when the lookup
        // returns null, a PhoneNumber built from the number passed twice is inserted.
        PhoneNumber num = mApplication.getContactBusiness().getExistNonContact(phoneNumber);
        if (num == null) {
            num = new PhoneNumber(phoneNumber, phoneNumber);
            mApplication.getContactBusiness().insertNonContact(num, false);
        }
        Intent settingsIntent = new Intent(mApplication, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number", phoneNumber);
        settingsIntent.putExtras(bundle);
        startActivity(settingsIntent, true);
    }

    @Override
    public void navigateToOfficialDetail(String officialId) {
        // An unknown official id only logs and returns, so no screen opens.
        OfficerAccount official = mApplication.getOfficerBusiness().getOfficerAccountByServerId(officialId);
        if (official == null) {
            Log.d(TAG, "official==null");
            return;
        }
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 5);
        bundle.putString("official_id", officialId);
        bundle.putString("official_name", official.getName());
        bundle.putString("official_avatar", official.getAvatarUrl());
        bundle.putInt("official_user_type", 2);
        intent.putExtras(bundle);
        startActivity(intent, true);
    }

    @Override
    public void navigateToPollActivity(ThreadMessage mThread, ReengMessage message, String pollItemId, int dataType) {
        Intent intent = new Intent(getApplicationContext(), PollMessageActivity.class);
        intent.putExtra("thread_id", mThread.getId());
        intent.putExtra("data_type", dataType);
        // The poll item id is attached only when dataType is 2.
        if (dataType == 2) {
            intent.putExtra("poll_detail_id", pollItemId);
        }
        startActivity(intent, true);
    }

    @Override
    public void navigateToSearchDetailsFragment(String keyword, ReengMessage message) {
        displaySearchMessageDetailFragment(keyword, message);
    }

    @Override
    public void navigateToSendEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(emailIntent);
    }

    @Override
    public void navigateToStatusMessageFragment(int threadId, int messageId, String dataStatus) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("ab_status", dataStatus);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("id", messageId);
        startActivity(intent, true);
    }

    @Override
    public void navigateToStrangerDetail(StrangerPhoneNumber stranger, String phoneNumber, String name) {
        Intent settingsIntent = new Intent(mApplication, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        // A known stranger supplies detail type 3 with its own name, number and avatar; otherwise
        // type 4 uses the passed name and number with "1" as lc_avatar.
        if (stranger != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE", 3);
            bundle.putString("name", stranger.getFriendName());
            bundle.putString("STRANGER_PHONE_NUMBER", stranger.getPhoneNumber());
            bundle.putString("lc_avatar", stranger.getFriendAvatarUrl());
        } else {
            bundle.putInt("CONTACT_DETAIL_TYPE", 4);
            bundle.putString("name", name);
            bundle.putString("STRANGER_PHONE_NUMBER", phoneNumber);
            bundle.putString("lc_avatar", "1");
        }
        settingsIntent.putExtras(bundle);
        startActivity(settingsIntent, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored; for request 26 the returned intent is tagged with
        // action_type 26, handed to this activity's caller, and the activity finishes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 26) {
            data.putExtra("action_type", 26);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void navigateToThreadDetail(ThreadMessage messageId) {

    }

    @Override
    public void navigateToViewLocation(ReengMessage message) {

    }
}
