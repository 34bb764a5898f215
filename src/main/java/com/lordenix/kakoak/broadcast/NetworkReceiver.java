/*
 * On each connectivity broadcast, tells the injected business object about the change, refreshes
 * NetworkUtils' network info and then checks connectivity. When connected and a sticker manager
 * exists and is enabled, a background task asks ApiClient for the location. Every other case marks
 * ApiClient's network as unavailable. Each call ends with an analytics event recording whether a
 * connection was found.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.lordenix.common.Analytics;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiClient;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.util.Logger;

public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkReceiver.class.getSimpleName();

    public NetworkReceiver() {
    }

    @Override public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "onReceive timestamp: " + System.currentTimeMillis());
        ApplicationController application = (ApplicationController) context.getApplicationContext();
        application.getInjectedBusiness().onNetworkChanged();
        NetworkUtils.getInstance().updateNetworkInfo(context);
        boolean hasConnect = NetworkUtils.isNetworkConnected(application);
        if (hasConnect && application.getStickerManager() != null
            && application.getStickerManager().isEnabled()) {
            Logger.debug(TAG, "onReceive getMyLocation");
            // execute() runs on AsyncTask's default serial executor, keeping the location request
            // off the main thread where onReceive is called.
            new LocationUpdateTask().execute(); // non- blocker to concurrent;
        } else {
            ApiClient.getInstance().setNetworkAvailable(false);
        }
        Analytics.getInstance().logEvent("onNetworkConnectivityChanged: hasconnect: " + hasConnect);
    }

    /**
     * The class is static, so the task holds no reference to the receiver.
     */
    public static class LocationUpdateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            ApiClient.getInstance().requestLocation();
            return null;
        }
    }
}
