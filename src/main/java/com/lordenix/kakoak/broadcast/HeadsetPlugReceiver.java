/*
 * Tracks whether a headset is connected, covering wired plugs and two Bluetooth headset actions.
 * getActions exposes the action list for registering the receiver. onReceive reads each action's
 * own state extra into one int and maps it. State 0 pauses the billing manager if it reports
 * playing and marks the headset disconnected, states 1 and 2 mark it connected, and anything else
 * is only logged.
 */
package com.lordenix.kakoak.broadcast;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.util.Logger;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    private static final String TAG = HeadsetPlugReceiver.class.getSimpleName();

    /**
     * onReceive picks the extra key by index, so entry 0 must stay the wired action, entry 1 the
     * legacy Bluetooth action and entry 2 the profile action. getActions returns this same array,
     * not a copy.
     */
    protected static final String[] HEADSET_ACTIONS = {
            Intent.ACTION_HEADSET_PLUG,
            "android.bluetooth.headset.action.STATE_CHANGED",
            "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"
    };

    private ApplicationController applicationController;

    public HeadsetPlugReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        applicationController = (ApplicationController) context.getApplicationContext();

        // The value stays -1 when the action matches none of the three entries or the extra is
        // missing, and it then falls into the default case.
        int state = -1;
        if (action.equals(HEADSET_ACTIONS[0])) {
            state = intent.getIntExtra("state", -1);
        } else if (action.equals(HEADSET_ACTIONS[1])) {
            state = intent.getIntExtra(
                    "android.bluetooth.headset.extra.STATE",
                    -1);
        } else if (action.equals(HEADSET_ACTIONS[2])) {
            state = intent.getIntExtra(
                    BluetoothProfile.EXTRA_STATE,
                    -1);
        }

        // For the wired action, 1 means plugged. For the Bluetooth profile extra, 2 is
        // BluetoothProfile.STATE_CONNECTED and 1 is STATE_CONNECTING, and both count as connected
        // here. STATE_DISCONNECTING (3) lands in default and changes nothing.
        switch (state) {
            case 0:
                Logger.info(TAG, "Headset is unplugged");
                if (applicationController.getBillingManager() != null && applicationController.getBillingManager().isPlaying()) {
                    applicationController.getBillingManager().pause();
                }
                applicationController.getEventManagerInstance().setHeadsetConnected(false);
                break;
            case 1:
                Logger.info(TAG, "Headset is plugged wire");
                applicationController.getEventManagerInstance().setHeadsetConnected(true);
                break;
            case 2:
                Logger.info(TAG, "Headset is plugged bluetooth");
                applicationController.getEventManagerInstance().setHeadsetConnected(true);
                break;
            default:
                Logger.info(TAG, "I have no idea what the Headset state is");
        }
    }

    public static String[] getActions() {
        return HEADSET_ACTIONS;
    }
}
