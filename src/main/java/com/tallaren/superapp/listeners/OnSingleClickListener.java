/*
 * Wraps View clicks so that the abstract onSingleClick runs only after gating. With no internet it
 * shows a toast and stops. With login checks on and an anonymous account, it shows the login
 * dialog or a toast. Taps less than 800 ms after the previous one are dropped. Subclasses tune
 * this by overriding the three boolean hooks.
 */
package com.tallaren.superapp.listeners;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.View;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.v5.utils.ToastUtils;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 800;
    private long lastClickTime;

    public abstract void onSingleClick(View view);

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View view) {
        // Offline and login rejections return before the debounce step, so they leave
        // lastClickTime untouched.
        if (isCheckNetwork() && !NetworkHelper.isConnectInternet(ApplicationController.self())) {
            ToastUtils.showToast(ApplicationController.self(), ApplicationController.self().
                    getString(R_2.string.error_internet_disconnect));
            return;
        } else {
            if (isCheckLogin() && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                if (view != null && view.getContext() instanceof BaseSlidingFragmentActivity)
                    ((BaseSlidingFragmentActivity) view.getContext()).showDialogLogin();
                else
                    ToastUtils.showToast(ApplicationController.self(), ApplicationController.self().
                            getString(R_2.string.content_popup_login));
                return;
            }
        }

        if (isLockTime()) {
            // uptimeMillis is unaffected by wall-clock changes, so resetting the clock cannot
            // break the debounce.
            long currentClickTime = SystemClock.uptimeMillis();
            long elapsedTime = currentClickTime - lastClickTime;
            // lastClickTime is updated before the check, so a dropped tap also restarts the
            // window. Taps at 1000, 1500 and 2200 ms give gaps of 500 and 700, and both later taps
            // are dropped.
            lastClickTime = currentClickTime;
            // ignore double clicks
            if (elapsedTime < MIN_CLICK_INTERVAL) {
                return;
            }
        }
        onSingleClick(view);
    }

    public boolean isCheckLogin() {
        return false;
    }

    public boolean isCheckNetwork() {
        return true;
    }

    public boolean isLockTime() {
        return true;
    }
}
