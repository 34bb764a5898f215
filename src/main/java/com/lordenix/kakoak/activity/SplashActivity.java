/*
 * Decides where the app goes on launch once the account has loaded. If the account is already
 * loaded, onToggleScreen runs at once; otherwise the activity subscribes to the EventBus and runs
 * it when a ReengAccountEvent arrives on the main thread. A logged-in user goes straight to
 * HomeActivity; otherwise an anonymous login is made, and on success the activity joins
 * ListenerHelper's chat listeners and loads stickers, then goes home when onConfigTabChange is
 * called. onDestroy removes both registrations.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.listeners.ChatListeners;
import com.lordenix.kakoak.util.Logger;

import com.lordenix.kakoak.helper.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SplashActivity extends BaseSlidingFragmentActivity implements ChatListeners.ChatEventListener {

    private static final String TAG = SplashActivity.class.getSimpleName();
    ApplicationController app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (ApplicationController) getApplication();
        Logger.d(TAG, "isLoad ReengAccount Done: " + app.getAccountManager().isReengAccountLoaded());
        if (app.getAccountManager().isReengAccountLoaded())
            onToggleScreen();
        else {
            // wait for the account to be loaded
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        Logger.d(TAG, "ondestroy");
        ListenerHelper.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onToggleScreen() {
        Logger.d(TAG, "onLoadedReengAccount");
        if (!app.getAccountManager().isLogin()) {
            Logger.d(TAG, "login anonymous");
            app.getAppComponent().getAuthApi()
                    .loginAnonymous("YOUR_APP_KEY", new ApiCallback2<String>() {

                        @Override
                        public void onSuccess(String info, String s) throws JSONException {
                            // On the anonymous path the activity starts receiving
                            // onConfigTabChange only after login succeeds; on error it stays on
                            // this screen and just logs the message.
                            ListenerHelper.getInstance().addListener(SplashActivity.this);
                            app.getStickerManager().loadStickers(true);
                        }

                        @Override
                        public void onError(String s) {
                            Logger.e(TAG, "error:" + s);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            Logger.d(TAG, "goto home");
            gotoHome();
        }
    }

    private void gotoHome() {
        Logger.d(TAG, "postDelayed gotoHomeActivity");
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so HomeActivity becomes its
        // root and Back cannot return to the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // setExitTransition exists only from API 21, hence the version check; passing null removes
        // the exit animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(null);
        }
    }

    @Override
    public void onConfigTabChange() {
        Logger.d(TAG, "onconfigtabchange");
        gotoHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitReengAccountEvent(ReengAccountEvent reengAccountEvent) {
        Logger.d(TAG, "onInitReengAccountEvent");
        onToggleScreen();
    }

    @Override
    public void onConfigUpdated() {
    }

    @Override
    public void onConfigLoadDone() {
    }

    /**
     * Empty marker event: its arrival on the bus is the only signal that the account has finished
     * loading.
     */
    public static class ReengAccountEvent {
    }

}
