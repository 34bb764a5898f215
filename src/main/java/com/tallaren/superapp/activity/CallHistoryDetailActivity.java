/*
 * Shows one of two call screens, chosen by an integer type. Type 1 shows the detail of a single
 * call history entry by its id, and any other type shows a call subscription screen built from a
 * serialized CallSubscription. The id, type and subscription come from saved state after a
 * recreation and from the intent extras otherwise, and onSaveInstanceState writes them back under
 * the same keys. The fragment is added at once when application data is ready, or later from
 * onDataReady, which arrives only while the activity is resumed. The detail fragment calls back
 * here to open a chat thread or a contact profile.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.call.CallSubscription;
import com.tallaren.superapp.fragment.call.CallHistoryDetailFragment;
import com.tallaren.superapp.fragment.call.CallSubscriptionFragment;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.util.Log;

public class CallHistoryDetailActivity extends BaseSlidingFragmentActivity implements InitDataListener
        , CallHistoryDetailFragment.OnFragmentInteractionListener {
    private final String TAG = CallHistoryDetailActivity.class.getSimpleName();
    private Handler mHandler;
    private ApplicationController mApplication;
    private long historyId;
    /**
     * 1 selects the history detail fragment. 0, which is the default when no extra is present, and
     * any other value select the subscription fragment.
     */
    private int fragmentType;
    /**
     * Read only for the subscription screen. It can be null if neither the saved state nor the
     * extras carried it.
     */
    private CallSubscription callSubscription;
    /**
     * Kept only for the subscription screen so that reloadDataCallSubscription can reach it. It
     * stays null when the type 1 screen is shown.
     */
    CallSubscriptionFragment callSubscriptionFragment;

    private void findComponentViews() {
    }

    private void displayFragment() {
        if (fragmentType == 1)
            executeFragmentTransaction(CallHistoryDetailFragment.newInstance(historyId), AppResources.id.fragment_container, false, false);
        else {
            callSubscriptionFragment = CallSubscriptionFragment.newInstance(callSubscription);
            executeFragmentTransaction(callSubscriptionFragment, AppResources.id.fragment_container, false, false);
        }
    }

    private void getDataAndDisplayFragment(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Saved state takes priority over the intent, so after a recreation the values written in
        // onSaveInstanceState are used rather than the unchanged intent extras.
        if (savedInstanceState != null) {
            historyId = savedInstanceState.getLong("FRAGMENT_HISTORY_DETAIL_ID");
            fragmentType = savedInstanceState.getInt("FRAGMENT_HISTORY_TYPE");
            callSubscription = (CallSubscription) savedInstanceState.getSerializable("FRAGMENT_CALLOUT_DATA");
        } else if (bundle != null) {
            historyId = bundle.getLong("FRAGMENT_HISTORY_DETAIL_ID");
            fragmentType = bundle.getInt("FRAGMENT_HISTORY_TYPE");
            callSubscription = (CallSubscription) bundle.getSerializable("FRAGMENT_CALLOUT_DATA");
        }
        // When the data is not ready, the container is emptied and displayFragment waits for
        // onDataReady.
        if (!mApplication.isDataReady()) {
            removeFragment(getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container));
        } else {
            displayFragment();
        }
    }

    /**
     * navigate tới chat activity
     */
    @Override
    public void navigateToChatActivity(String phoneNumber) {
        // The message business resolves the number to a thread, which the helper then opens in the
        // chat screen.
        NavigateActivityHelper.navigateToChatDetail(CallHistoryDetailActivity.this, mApplication.getMessageBusiness().findExistingOrCreateNewThread(phoneNumber));
    }

    /**
     * navigate tới màn hình xem profile bạn bè
     */
    @Override
    public void navigateToFriendProfile(String number) {
        Intent profileIntent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        // The lookup order is saved contact first, then a known stranger, then the bare number.
        // For example, a number in neither list opens the profile with type 1 and only the number
        // extra.
        PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(number);
        if (phoneNumber != null) {
            // Type 1 with number_id opens a saved contact by its id.
            bundle.putInt("CONTACT_DETAIL_TYPE", 1);
            bundle.putString("number_id", phoneNumber.getId());
        } else {
            // check StrangerPhoneNumber có trong danh sách không
            StrangerPhoneNumber strangerPhoneNumber = mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(number);
            if (strangerPhoneNumber != null) {
                // Type 3 carries the stranger's name, number and avatar URL, because there is no
                // contact id to pass.
                bundle.putInt("CONTACT_DETAIL_TYPE", 3);
                bundle.putString("name", strangerPhoneNumber.getFriendName());
                bundle.putString("STRANGER_PHONE_NUMBER", strangerPhoneNumber.getPhoneNumber());
                bundle.putString("lc_avatar", strangerPhoneNumber.getFriendAvatarUrl());
            } else {
                bundle.putInt("CONTACT_DETAIL_TYPE", 1);
                bundle.putString("number", number);
            }
        }
        profileIntent.putExtras(bundle);
        startActivity(profileIntent, true);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, " onCreate ... ");
        mHandler = new Handler();
        mApplication = (ApplicationController) getApplicationContext();

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(AppResources.layout.activity_detail);
        findComponentViews();
        setToolBar(findViewById(AppResources.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(AppResources.layout.ab_detail, null));
        getDataAndDisplayFragment(savedInstanceState);
    }


    @Override
    public void onDataReady() {
        // Posted to the handler created in onCreate on the main thread, so the fragment
        // transaction runs on the UI thread whatever thread calls this.
        mHandler.post(() -> {
            displayFragment();
        });
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unregistering here means data-ready callbacks reach this activity only while it is
        // resumed.
        ListenerHelper.getInstance().removeInitDataListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ListenerHelper.getInstance().addInitDataListener(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putLong("FRAGMENT_HISTORY_DETAIL_ID", historyId);
        savedInstanceState.putInt("FRAGMENT_HISTORY_TYPE", fragmentType);
        // These keys must match the ones read in getDataAndDisplayFragment.
        savedInstanceState.putSerializable("FRAGMENT_CALLOUT_DATA", callSubscription);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * reload lại danh sách cước
     */
    public void reloadDataCallSubscription() {
        // Does nothing on the type 1 screen, where the field is null, or when the subscription
        // fragment is not visible.
        if (callSubscriptionFragment != null && callSubscriptionFragment.isVisible())
            callSubscriptionFragment.reloadData();
    }
}
