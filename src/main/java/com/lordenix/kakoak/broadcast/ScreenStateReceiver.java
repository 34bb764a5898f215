/*
 * Forwards screen-off and screen-on broadcasts to the ScreenListener set through setListener. With
 * no listener set, or for any other action, nothing happens, and the listener check comes before
 * the action is read.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenix.kakoak.listener.ScreenListener;

public class ScreenStateReceiver extends BroadcastReceiver {
  private ScreenListener listener;

  public void setListener(ScreenListener listener) {
    this.listener = listener;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (listener != null) {
      if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        listener.onScreenOff();
      } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        listener.onScreenOn();
      }
    }
  }
}
