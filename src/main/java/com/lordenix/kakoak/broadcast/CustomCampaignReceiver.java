/*
 * Handles the Play Store install-referrer broadcast. It reads the "referrer" extra, substitutes
 * "natural" when that extra is null or empty, and stores it through DeviceHelper only when the
 * action is the INSTALL_REFERRER action. Any other action is only logged.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lordenix.kakoak.helper.DeviceHelper;
import com.lordenix.kakoak.util.Logger;

/**
 * Saves the install referrer sent by the Play Store.
 */
public class CustomCampaignReceiver extends BroadcastReceiver {

  private static final String TAG = CustomCampaignReceiver.class.getSimpleName();

  @Override public void onReceive(Context context, Intent intent) {
    Logger.debug(TAG, "onReceive " + intent.getDataString() + " action = " + intent.getAction());
    String referrer = intent.getStringExtra("referrer");
    Logger.debug(TAG, "onReceive var3 = " + referrer);
    if (TextUtils.isEmpty(referrer)) {
      referrer = "natural";
    }
    if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
      DeviceHelper.saveReferrer(context, referrer);
    }
  }
}
