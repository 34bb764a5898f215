/*
 * Shows one call history entry, choosing between a detail fragment and a subscription fragment by
 * history type. The entry id, type and callout data come from saved state after recreation, and
 * otherwise from the launch intent extras. onSaveInstanceState writes them back under the same
 * keys. The fragment is shown only once application data is ready, and an EventBus onDataChanged
 * posts the rebuild on the main thread. As the detail fragment's listener, it turns profile and
 * message taps into a contact screen or a chat.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.call.CallCalloutData;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.fragment.call.CallHistoryDetailFragment;
import com.lordenix.kakoak.fragment.call.CallSubscriptionFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class CallHistoryDetailActivity extends BaseSlidingFragmentActivity implements ChatActionListener2,
        CallHistoryDetailFragment.DetailActionListener {

    private final String tag = CallHistoryDetailActivity.class.getSimpleName();
    CallSubscriptionFragment subscriptionFragment;
    private ApplicationController appController5;
    private Handler handler3;
    private long historyDetailId;
    private int historyType;
    private CallCalloutData calloutData;

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(tag, " onCreate ... ");
        handler3 = new Handler();
        appController5 =(ApplicationController) getApplicationContext();
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        onCaptureImage();
        setToolBar(findViewById(R.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_detail, null));
        loadArguments(savedInstanceState);
    }

    private void onCaptureImage() {
    }

    @Override
    public void onResume() {
        EventBus.getInstance().addListener(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones loadArguments reads, and the same keys are read from the
        // launching intent.
        outState.putLong("FRAGMENT_HISTORY_DETAIL_ID", historyDetailId);
        outState.putInt("FRAGMENT_HISTORY_TYPE", historyType);
        outState.putSerializable("FRAGMENT_CALLOUT_DATA", calloutData);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        EventBus.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler3 = null;
        super.onDestroy();
    }

    @Override
    public void onDataChanged() {
        handler3.post(() -> onSelectFromGallery());
    }

    /**
     * Chooses the contact screen's arguments by where the number is known. A saved contact gives
     * type 1 with its number id; otherwise a cached avatar entry gives type 3 with name, phone and
     * avatar; otherwise type 1 with only the raw number. A number missing from contacts but
     * present in the avatar cache opens as type 3.
     */
    @Override
    public void onProfileClick(String value) {
        Intent intent = new Intent(getApplicationContext(), ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        ContactModel contact = appController5.getChatManager().getContactByNumber(value);
        if (contact != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE", 1);
            bundle.putString("number_id", contact.getNumberId());
        } else {
            AvatarInfo avatarInfo = appController5.getCacheManager().findByNumber(value);
            if (avatarInfo != null) {
                bundle.putInt("CONTACT_DETAIL_TYPE", 3);
                bundle.putString("name", avatarInfo.getName());
                bundle.putString("STRANGER_PHONE_NUMBER", avatarInfo.getPhoneNumber());
                bundle.putString("lc_avatar", avatarInfo.getAvatar());
            } else {
                bundle.putInt("CONTACT_DETAIL_TYPE", 1);
                bundle.putString("number", value);
            }
        }
        intent.putExtras(bundle);
        openActivity(intent, true);
    }

    @Override
    public void onMessageClick(String value) {
        ChatNavigator.openChat(this, appController5.getMessageManager().findThreadByNumber(value));
    }

    private void loadArguments(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Saved state takes priority over the intent. With neither, the fields keep their defaults
        // of zero and null.
        if (savedInstanceState != null) {
            historyDetailId = savedInstanceState.getLong("FRAGMENT_HISTORY_DETAIL_ID");
            historyType = savedInstanceState.getInt("FRAGMENT_HISTORY_TYPE");
            calloutData = (CallCalloutData) savedInstanceState.getSerializable("FRAGMENT_CALLOUT_DATA");
        } else if (bundle != null) {
            historyDetailId = bundle.getLong("FRAGMENT_HISTORY_DETAIL_ID");
            historyType = bundle.getInt("FRAGMENT_HISTORY_TYPE");
            calloutData = (CallCalloutData) bundle.getSerializable("FRAGMENT_CALLOUT_DATA");
        }
        if (!appController5.isDataReady()) {
            removeFragment(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        } else {
            onSelectFromGallery();
        }
    }

    private void onSelectFromGallery() {
        // Type 1 shows the detail fragment for the id. Any other value, including the default 0,
        // shows the subscription fragment built from the callout data.
        if (historyType == 1) {
            CallHistoryDetailFragment detailFragment = CallHistoryDetailFragment.newInstance(historyDetailId);
            replaceFragment(detailFragment, R.id.fragment_container, false, false);
        } else {
            subscriptionFragment = CallSubscriptionFragment.newInstance(calloutData);
            replaceFragment(subscriptionFragment, R.id.fragment_container, false, false);
        }
    }

    public void onInviteRequested() {
        // Reloads only when the subscription fragment exists and is visible. While the detail
        // fragment is shown, the call does nothing.
        if(subscriptionFragment!=null && subscriptionFragment.isVisible()){
            subscriptionFragment.loadCalloutData();
        }
    }

}
