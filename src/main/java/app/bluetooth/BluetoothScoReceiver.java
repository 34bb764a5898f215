/*
 * Receives SCO audio state broadcasts and reacts to the connected and disconnected states by
 * walking the registered ScoCallback set. The constructor fetches the audio service and builds an
 * intent filter that holds a single SCO state action. onReceive then reads the state extra from
 * each delivered intent.
 */
package app.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Objects;

import sco.ScoCallback;

import audiostate.ScoStateListener;

public final class BluetoothScoReceiver extends BroadcastReceiver {

    public final Context context;
    public final IntentFilter intentFilter;

    public final AudioManager audioManager;
    public final HashSet<ScoCallback> listeners;
    public final HashSet pendingListeners;
    public ScoStateListener listener;
    public boolean started;


    public BluetoothScoReceiver(Context context) {
        Objects.requireNonNull(context);
        this.context = context;
        this.intentFilter = new IntentFilter();

        // The service lookup is null-checked before the cast, so a context without an audio
        // service fails here with a NullPointerException rather than later.
        Object service = context.getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(service);
        this.audioManager = (AudioManager) service;
        this.listeners = new HashSet<>();
        this.pendingListeners = new HashSet<>();

        intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(intent);

        // A missing extra yields -1, which matches neither case below. Any other state value also
        // matches neither case, so such intents are ignored.
        int state = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
        // Listeners are only walked and checked for null on each state change
        switch (state) {
            case AudioManager.SCO_AUDIO_STATE_CONNECTED: {
                for (ScoCallback c : listeners) {
                    Objects.requireNonNull(c);
                }
                break;
            }
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED: {
                for (ScoCallback callback : listeners) {
                    Objects.requireNonNull(callback);
                }
                break;
            }
        }
    }

}
