/*
 * Forwards ACTION_USER_PRESENT, which is sent when the user unlocks past the keyguard, to the
 * listener set through setListener. With no listener set, or for any other action, it only logs.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.util.Logger;

public class KeyguardGoneReceiver extends BroadcastReceiver {
  private static String TAG = KeyguardGoneReceiver.class.getSimpleName();

  private KeyguardListener listener;

  public void setListener(KeyguardListener listener) {
    this.listener = listener;
  }

  @Override public void onReceive(Context context, Intent intent) {
    Logger.debug(TAG, "onReceive");
    if (listener != null && intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
      Logger.debug(TAG, "onKeyguardGone");
      listener.onKeyguardGone();
    }
  }
}
