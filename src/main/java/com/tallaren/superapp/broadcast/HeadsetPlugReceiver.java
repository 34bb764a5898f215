/*
 * Turns wired and Bluetooth headset broadcasts into one state code and reports plug changes to the
 * call business. It also pauses music that is playing when a headset disconnects.
 */
package com.tallaren.superapp.broadcast;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

public class HeadsetPlugReceiver extends BroadcastReceiver {

    private static final String TAG = HeadsetPlugReceiver.class.getSimpleName();

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_WIRE_CONNECTED = 1;
    private static final int STATE_BLUETOOTH_CONNECTED = 2;

    /**
     * onReceive compares actions by index 0, 1 and 2, so the order of this array matters. The
     * getter returns the array itself, not a copy.
     */
    protected static final String[] HEADPHONE_ACTIONS = new String[] {
            "android.intent.action.HEADSET_PLUG",
            "android.bluetooth.headset.action.STATE_CHANGED",
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
    };

    public static String[] getHeadphoneActions() {
        return HEADPHONE_ACTIONS;
    }

    private ApplicationController application;
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        application = (ApplicationController) context.getApplicationContext();

        // Stays -1 when the action matches none of the three entries or the extra is missing,
        // which falls to the default branch.
        int stateCode = -1;
        if (action.equals(HEADPHONE_ACTIONS[0])) {
            stateCode = intent.getIntExtra("state", -1);
        } else if (action.equals(HEADPHONE_ACTIONS[1])) {
            stateCode = intent.getIntExtra("android.bluetooth.headset.extra.STATE", -1);
        } else if (action.equals(HEADPHONE_ACTIONS[2])) {
            stateCode = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        }
        // The code is read the same way whatever action produced it: 0 is disconnected, 1 is wired
        // and 2 is Bluetooth.
        switch(stateCode)
        {
            case STATE_DISCONNECTED:
                Log.d(TAG, "Headset is unplugged");
                // toggleMusic flips the playback state, so the isPlaying check keeps an unplug
                // from starting music that was paused.
                if (application.getPlayMusicController() != null && application.getPlayMusicController().isPlaying()) {
                    application.getPlayMusicController().toggleMusic();
                }
                application.getCallBusiness().headsetPlug(false);
                break;
            case STATE_WIRE_CONNECTED:
                Log.d(TAG, "Headset is plugged wire");
                application.getCallBusiness().headsetPlug(true);
                break;
            case STATE_BLUETOOTH_CONNECTED:
                Log.d(TAG, "Headset is plugged bluetooth");
                application.getCallBusiness().headsetPlug(true);
                break;
            default:
                Log.d(TAG, "I have no idea what the Headset state is");
        }
    }
}
