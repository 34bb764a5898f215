/*
 * Answers another app's request to share the signed-in user's account: readAppInfo takes the
 * requesting app's id, icon and name from saved state or from an intent whose action is
 * SHARE_ACCOUNT and whose type is text/plain, and any other intent goes straight to HomeActivity.
 * If app data is not ready yet, a loading state is shown until the refreshAccountInfo callback
 * posts showAccountInfo on the handler. Accept returns the current profile as JSON under
 * "reeng_account" with RESULT_OK, while Skip finishes with no result set. The activity is
 * registered with ListenerHelper only between onResume and onPause, the same window in which
 * handler is non-null.
 */
package com.lordenix.kakoak.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.api.AvatarLoader;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.json.JSONObject;

public class ShareAccountInfoActivity extends BaseSlidingFragmentActivity implements ChatActionListener2 {
    private final String tag = ShareAccountInfoActivity.class.getSimpleName();
    private Resources resources;
    private ProgressLoading loadingBar;
    private LinearLayout detailLayout, buttonLayout;
    private CircleImageView userAvatar, otherAppIcon;
    private TextView contentText;
    private Button acceptButton, skipButton;
    private String appId = "";
    private String appIcon, appName;
    private ApplicationController appController;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_account);
        setStatusBarBackground(true);
        appController = (ApplicationController) getApplicationContext();
        resources = getResources();
        initViews();
        setListeners();
        readAppInfo(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registering here and removing in onPause keeps refreshAccountInfo callbacks to the
        // period when handler exists.
        ListenerHelper.getInstance().addListener(this);
        if (handler == null) handler = new Handler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeListener(this);
        handler = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void refreshAccountInfo() {
        // Posts to the main thread because this callback may come from another thread, and
        // showAccountInfo touches views.
        handler.post(this::showAccountInfo);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View actionBar = inflater.inflate(R.layout.ab_title_center, null);
        setToolBar(findViewById(R.id.tool_bar));
        setCustomViewToolBar(actionBar);
        skipButton = findViewById(R.id.btn_skip);
        acceptButton = findViewById(R.id.btn_accept);
        contentText = findViewById(R.id.share_account_content_txt);
        otherAppIcon = findViewById(R.id.other_app_icon);
        userAvatar = findViewById(R.id.user_lordenix_avatar);
        loadingBar = findViewById(R.id.loading_progressbar);
        detailLayout = findViewById(R.id.share_acc_detail_ll);
        buttonLayout = findViewById(R.id.share_acc_btn_ll);
        actionBar.findViewById(R.id.ab_back_btn).setVisibility(View.GONE);
        EllipsisTextView titleTab = actionBar.findViewById(R.id.ab_title);
        titleTab.setText(getString(R.string.title_share_account));
    }

    private void setListeners() {
        skipButton.setOnClickListener(this::onSkipClicked);
        acceptButton.setOnClickListener(this::onAcceptClicked);
    }

    private void onSkipClicked(View view) {
        // finish() without setResult leaves the caller with Activity.RESULT_CANCELED.
        if (appId == null) appId = "";
        finish();
    }

    private void onAcceptClicked(View view) {
        UserProfile userProfile = appController.getAccountManager().getCurrentUser();
        sendAccountResult(userProfile);
    }


    /**
     * Loading and content are mutually exclusive: the progress bar is shown alone, or the detail
     * and button rows are shown without it.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            loadingBar.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else {
            loadingBar.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
        }
    }

    private void readAppInfo(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Saved state takes precedence; when it exists, the intent's action and type are not
        // checked again.
        if (savedInstanceState != null) {
            appId = savedInstanceState.getString("app_id");
            appIcon = savedInstanceState.getString("app_icon");
            appName = savedInstanceState.getString("app_name");
        } else if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();
            if ("com.viettel.mocha.SHARE_ACCOUNT".equals(action) && "text/plain".equals(type)) {
                appId = intent.getStringExtra("app_id");
                appIcon = intent.getStringExtra("app_icon");
                appName = intent.getStringExtra("app_name");
                Logger.log(tag, "getdata other appId: " + appId + " appName: " + appName + " appIcon: " + appIcon);
            } else {
                Logger.log(tag, "getdata other app: else----------");
                // A launch without the share action or the text/plain type leaves this screen for
                // HomeActivity.
                goHome();
                return;
            }
        } else {
            return;
        }
        // If data is not ready, the screen stays in loading until refreshAccountInfo arrives.
        if (appController.isDataReady()) {
            showAccountInfo();
        } else {
            showLoading(true);
        }
    }

    /**
     * Example result: {"msisdn":…, "name":…, "avatar_url":…, "gender":…}. msisdn and gender are
     * always put; name, birthday and status only when non-null; the avatar URL, requested at size
     * 400, only when non-empty.
     */
    private void sendAccountResult(UserProfile userInfo) {
        Intent returnIntent = new Intent();
        JSONObject object = new JSONObject();
        try {
            object.put("msisdn", userInfo.getMsisdn());
            if (userInfo.getName() != null) {
                object.put("name", userInfo.getName());
            }
            if (userInfo.getBirthdayString() != null) {
                object.put("birthdayStr", userInfo.getBirthdayString());
            }
            if (userInfo.getStatus() != null) {
                object.put("status", userInfo.getStatus());
            }
            String url = appController.getGroupStore().getAvatarUrl(userInfo.getAvatarId(),
                    userInfo.getMsisdn(), 400, userInfo.getAvatarVersion());
            if (!TextUtils.isEmpty(url)) {
                object.put("avatar_url", url);
            }
            object.put("gender", userInfo.getGender());
        } catch (Exception e) {
            // Any failure while filling the object is only logged, so the caller still receives
            // whatever fields were put before the failure.
            Logger.exception(tag, e);
        }
        if (appId == null) appId = "";
        // The JSON travels as a string extra, so the receiving app has to parse it itself.
        returnIntent.putExtra("reeng_account", object.toString());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Hides the loading state first, so the buttons are visible even when the branch below
     * redirects to login.
     */
    private void showAccountInfo() {
        showLoading(false);
        UserProfile userProfile = appController.getAccountManager().getCurrentUser();
        if (userProfile != null && userProfile.isValid()) {
            AvatarLoader avatarLoader = appController.getGroupStore();
            avatarLoader.loadUserAvatar(userAvatar, userProfile);
            avatarLoader.loadImageUrl(otherAppIcon, appIcon);

            // The msg_share_account resource is a format string filled with the requesting app's
            // name.
            contentText.setText(String.format(resources.getString(R.string.msg_share_account), appName));
        } else {
            ChatNavigator.navigateToLogin(this, false);
        }
    }


    private void goHome() {
        if (appId == null) appId = "";
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so HomeActivity starts as
        // its new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        openActivity(intent, false);
        finish();
    }
}
