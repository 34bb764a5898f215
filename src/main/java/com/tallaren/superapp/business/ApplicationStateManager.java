/*
 * Tracks foreground and background from calls the activities make. Each counted change runs two
 * steps: the app lock stores or checks the time away, and an authenticated XMPP connection gets a
 * presence update. The force flag repeats a change already counted. The other flags are only
 * stored here for callers to read and set.
 */
package com.tallaren.superapp.business;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.tallaren.superapp.activity.LockAppActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.network.xmpp.XMPPManager;

/**
 * Whether the app is in the foreground, from the activities' start/stop, focus and screen events.
 * Going to the background or coming back tells the XMPP server (background/foreground presence)
 * and the app lock.
 */
public class ApplicationStateManager {
    private final ApplicationController mApplication;
    /**
     * Starts true so the first applicationEnterForeground call runs its steps.
     */
    private boolean appWentToBg = true;
    /**
     * True only after a foreground presence was sent, so a background presence never goes out
     * without one before it.
     */
    private boolean sendForeground = false;
    private boolean windowFocused = false;
    private boolean backPressed = false;
    private boolean activityForResult = false;
    private boolean takePhotoAndCrop = false;
    private boolean showQuickReply = false;
    /**
     * Reset to 0 on each foreground entry; otherwise it changes only through its setter.
     */
    private long lastTimeAppEnterBackground = 0;

    public ApplicationStateManager(ApplicationController application) {
        mApplication = application;
    }

    /**
     * force: run the foreground steps even when the app is already counted as foreground.
     */
    public void applicationEnterForeground(Activity activity, boolean force) {
        if (!appWentToBg && !force) {
            return;
        }
        appWentToBg = false;
        lastTimeAppEnterBackground = 0;
        // The lock check runs first and uses the time stored by the last background call. It locks
        // the app if it was away at least the lock time.
        mApplication.getAppLockManager().onAppEnterForeground();
        XMPPManager xmppManager = mApplication.getXmppManager();
        if (xmppManager.isAuthenticated()) {
            // false marks foreground; the background call passes true.
            xmppManager.sendPresenceBackgroundOrForeground(false);
            sendForeground = true;
        }
    }

    public void applicationEnterBackground(Activity activity, boolean force) {
        if (appWentToBg && !force) {
            return;
        }
        appWentToBg = true;
        mApplication.getAppLockManager().onAppEnterBackground();
        XMPPManager xmppManager = mApplication.getXmppManager();
        if (sendForeground && xmppManager.isAuthenticated()) {
            xmppManager.sendPresenceBackgroundOrForeground(true);
        }
        // Cleared even when no presence went out, so the next background presence waits for a new
        // foreground one.
        sendForeground = false;
    }

    /**
     * Shows the lock screen over an activity that starts while the app is locked.
     */
    public void notifyActivityStarted(Activity activity) {
        ApplicationLockManager lockManager = mApplication.getAppLockManager();
        // Skips when a lock screen is already flagged as showing, or when the starting activity is
        // the lock screen itself, so the lock screen doesn't start itself again.
        if (lockManager.isAppLocked() && !lockManager.isShowLockAppActivity() && !(activity instanceof LockAppActivity)) {
            Intent intent = new Intent(activity, LockAppActivity.class);
            intent.putExtra("fragment", 2);
            activity.startActivity(intent);
        }
    }

    /**
     * After a login the app counts as foreground only if an activity is shown on a lit screen.
     */
    public void checkStateAfterLoginSuccess() {
        // Foreground needs all three: a current activity, window focus and an interactive screen.
        // With the screen off the app counts as background. Only the flag changes; no lock or
        // presence step runs.
        appWentToBg = !(mApplication.getCurrentActivity() != null && windowFocused && isScreenOn());
    }

    public boolean isAppWentToBg() {
        return appWentToBg;
    }

    public boolean isAppWentToFg() {
        return !appWentToBg;
    }

    public void setAppWentToBg(boolean appWentToBg) {
        // Sets the flag directly, without the lock and presence steps of the enter methods.
        this.appWentToBg = appWentToBg;
    }

    public void setSendForeground(boolean sendForeground) {
        this.sendForeground = sendForeground;
    }

    public boolean isScreenOn() {
        PowerManager pm = (PowerManager) mApplication.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen on.
        return pm == null || pm.isInteractive();
    }

    public boolean isScreenLocker() {
        KeyguardManager km = (KeyguardManager) mApplication.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as not locked.
        return km != null && km.isKeyguardLocked();
    }

    public boolean isWindowFocused() {
        return windowFocused;
    }

    public void setWindowFocused(boolean windowFocused) {
        this.windowFocused = windowFocused;
    }

    public boolean isBackPressed() {
        return backPressed;
    }

    public void setBackPressed(boolean backPressed) {
        this.backPressed = backPressed;
    }

    public boolean isActivityForResult() {
        return activityForResult;
    }

    public void setActivityForResult(boolean activityForResult) {
        this.activityForResult = activityForResult;
    }

    public boolean isTakePhotoAndCrop() {
        return takePhotoAndCrop;
    }

    public void setTakePhotoAndCrop(boolean takePhotoAndCrop) {
        this.takePhotoAndCrop = takePhotoAndCrop;
    }

    public void setShowQuickReply(boolean showQuickReply) {
        this.showQuickReply = showQuickReply;
    }

    public long getLastTimeAppEnterBackground() {
        return lastTimeAppEnterBackground;
    }

    public void setLastTimeAppEnterBackground(long time) {
        lastTimeAppEnterBackground = time;
    }
}
