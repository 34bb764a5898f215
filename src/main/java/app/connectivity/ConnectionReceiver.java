/*
 * On each connectivity broadcast, stores whether the active network is connected in a volatile
 * flag, then posts a TaskRunner of kind 13 to the main looper. The flag is volatile so that other
 * threads see the latest value.
 */
package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import app.callOverlay.TaskRunner;

public final class ConnectionReceiver
extends BroadcastReceiver {
    public final State state = new State();
    public final Owner owner;

    public ConnectionReceiver(Owner owner) {
        this.owner = owner;
    }

    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        // A missing ConnectivityManager and a missing active network both count as disconnected.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        this.state.connected = networkInfo != null && networkInfo.isConnected();
        // The state is written before the post, so the posted task runs after the flag is updated.
        new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 13));
    }

    public static final class State {
        public volatile boolean connected;
    }

    public static final class Owner {
        public final Service service;

        public Owner(Service service) {
            this.service = service;
        }
    }

    /**
     * Takes a state update as an int code and a boolean.
     */
    public static interface Service {
        public void updateState(int var1, boolean var2);
    }
}
