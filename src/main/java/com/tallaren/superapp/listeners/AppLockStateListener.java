/*
 * Declares three lifecycle callbacks. The start and foreground callbacks receive the
 * BaseSlidingFragmentActivity, and the background callback receives nothing.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

public interface AppLockStateListener {
    void onActivityStarted(BaseSlidingFragmentActivity activity);
    void onWentToBackground();
    void onWentToForeground(BaseSlidingFragmentActivity activity);
}
