/*
 * Routes broadcasts about the service host, network connectivity and power to handlers, using the
 * ProbeScheduler and NetworkStateMonitor passed to the constructor. createActionFilter lists the
 * five actions that onReceive handles, so it is the filter to register this receiver with. Host
 * activity changes go straight to static ServiceHostController calls. A connectivity change clears
 * the monitor's pending-update flag and runs a probe.
 */
package com.pelnevel.appanalyzer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class CommonBroadcastReceiver extends BroadcastReceiver {

    private final static String TAG = "CBR";
    private NetworkStateMonitor netInfo = null;
    private ProbeScheduler probeLogic = null;


    public CommonBroadcastReceiver(ProbeScheduler probeLogic, NetworkStateMonitor netInfo) {
        this.netInfo = netInfo;
        this.probeLogic = probeLogic;
    }

    /**
     * The two host actions are plain strings, so they must match, character for character, the
     * actions used by whatever sends those broadcasts.
     */
    public static IntentFilter createActionFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("pelnevelServiceHostActive");
        filter.addAction("pelnevelServiceHostInactive");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        return filter;
    }

    /**
     * Reads the connected state before and after clearing the pending-update flag, and calls
     * reschedule only when those two reads differ. runProbe runs on every connectivity broadcast
     * unless reschedule throws first. Exceptions from the probe calls are logged and not rethrown.
     */
    private void onConnectivityChanged() {
        boolean networkAvailablePreviously = NetworkStateMonitor.isConnected();
        netInfo.setUpdatePending(false);

        try {

            boolean networkAvailableCurrently = NetworkStateMonitor.isConnected();

            if (networkAvailablePreviously != networkAvailableCurrently) {
                probeLogic.reschedule();
            }

            probeLogic.runProbe();

        } catch (Exception e) {
            AppLog.error(TAG, e.toString());
        }

    }

    private void onPowerConnected() {
    }

    private void onPowerDisconnected() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with no action are ignored, and an action outside the switch has no effect.
        if (action == null) return;

        switch (action) {
            case "pelnevelServiceHostActive":
                ServiceHostController.onServiceHostActive();
                break;

            case "pelnevelServiceHostInactive":
                ServiceHostController.onServiceHostInactive();
                break;

            case ConnectivityManager.CONNECTIVITY_ACTION:
                onConnectivityChanged();
                break;

            case Intent.ACTION_POWER_CONNECTED:
                onPowerConnected();
                break;

            case Intent.ACTION_POWER_DISCONNECTED:
                onPowerDisconnected();
                break;
        }
    }
}
