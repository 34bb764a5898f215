/*
 * Shows the users who liked (type 2) or shared (type 11) an item, chosen from the "type_fragment"
 * extra, passing the "data" extra to the list fragment. Acting as the user adapter's listener, it
 * sends profile taps to EventOnMediaHelper and turns chat taps into a message thread before
 * opening chat detail. Any other type is only logged and the container stays empty.
 */
package com.tallaren.superapp.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.UserActionAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.fragment.onmedia.ListUserLikeFragment;
import com.tallaren.superapp.fragment.onmedia.ListUserShareFragment;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.util.Log;

public class OnMediaListLikeShareActivity extends BaseSlidingFragmentActivity implements UserActionAdapter.FeedUserInteractionListener {
    private static final String TAG = OnMediaListLikeShareActivity.class.getSimpleName();

    private ApplicationController mApplication;
    private EventOnMediaHelper eventOnMediaHelper;
    /**
     * -1 without extras; Bundle.getInt gives 0 when extras lack the key, and both values fall to
     * the logging branch.
     */
    private int fragment = -1;
    private Resources mRes;

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fragment = bundle.getInt("type_fragment");
        }
        mApplication = (ApplicationController) getApplicationContext();
        eventOnMediaHelper = new EventOnMediaHelper(this);
        mRes = getResources();
        // The layout is set before setActionBar and the list fragments, which need tool_bar and
        // fragment_container.
        setContentView(AppResources.layout.activity_detail);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        setActionBar();
        getDataAndDisplayFragment();
    }

    private void getDataAndDisplayFragment() {
        if (fragment == 2) {
            displayListLikeFragment();
        } else if (fragment == 11) {
            displayListShareFragment();
        } else {
            Log.i(TAG, "what the f*ck");
        }
    }

    private void displayListShareFragment() {
        Fragment fragment = ListUserShareFragment.newInstance(getIntent().getStringExtra("data"));
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, true);
    }

    private void displayListLikeFragment() {
        Fragment fragment = ListUserLikeFragment.newInstance(getIntent().getStringExtra("data"));
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, true);
    }

    public void setActionBar() {
        setToolBar(findViewById(AppResources.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(AppResources.layout.ab_detail, null));
    }

    @Override
    public void navigateToProfile(UserInfo item) {
        // Null items are ignored.
        if (item != null) {
            eventOnMediaHelper.processUserClick(item);
        }
    }

    @Override
    public void onChatClick(UserInfo contactChat) {
        checkUserAndGotoChatDetail(contactChat);
    }

    /**
     * Chat needs a current account and a non-empty msisdn, else a generic error toast. Your own
     * number gets a toast and stops. A saved contact opens a thread when isReeng, or when both the
     * account and the contact pass isViettel, otherwise an invite popup shows. An unsaved number
     * gets a stranger thread. Example: saved, not isReeng, account isViettel false gives the
     * invite popup.
     */
    private void checkUserAndGotoChatDetail(UserInfo info) {
        String name = info.getName();
        String msisdn = info.getMsisdn();
        String avatarUrl = info.getAvatar();
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(msisdn);
        if (account != null && !TextUtils.isEmpty(msisdn)) {
            String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
            // myNumber may be null, so it is checked before comparing.
            if (myNumber != null && myNumber.equals(msisdn)) {
                showToast(mRes.getString(AppResources.string.msg_not_send_me), Toast.LENGTH_SHORT);
                return;
            }
            if (phoneNumber != null) {//có lưu trong danh bạ
                if (phoneNumber.isReeng()) {
                    ThreadMessage mThreadMessage = mApplication.getMessageBusiness().
                            findExistingOrCreateNewThread(msisdn);
                    gotoChatDetailActivity(mThreadMessage);
                } else {
                    if (mApplication.getReengAccountBusiness().isViettel() && phoneNumber.isViettel()) {
                        ThreadMessage mThreadMessage = mApplication.getMessageBusiness().
                                findExistingOrCreateNewThread(msisdn);
                        gotoChatDetailActivity(mThreadMessage);
                    } else {
                        InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(mApplication, this, info.getName(),
                                info.getMsisdn(), false);
                    }
                }
            } else {//không lưu trong danh bạ
                // Numbers not in the contacts are turned into a stranger thread and opened at
                // once, whatever their isReeng state.
                ThreadMessage thread = mApplication.getStrangerBusiness().createLordeNixStrangerAndThread(msisdn,
                        name, avatarUrl, "mocha_stranger", true);
                gotoChatDetailActivity(thread);
            }
        } else {
            showToast(AppResources.string.e601_error_but_undefined);
        }
    }

    public void gotoChatDetailActivity(ThreadMessage mThreadMessage) {
        NavigateActivityHelper.navigateToChatDetail(this, mThreadMessage);
    }
}
