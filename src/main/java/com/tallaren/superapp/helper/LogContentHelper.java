/*
 * Adds a pipe-delimited context prefix to a LogKQI record's info and stores the record through
 * LogDataSource. The prefix holds the current time, the account number, the platform, a fixed
 * literal, the network type and subtype, the IP address, the location and the signal strength. The
 * other methods hand lists straight to the data source, clear its table, or check connectivity and
 * account state.
 */
package com.tallaren.superapp.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.datasource.LogDataSource;
import com.tallaren.superapp.database.model.LogKQI;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class LogContentHelper {
    private static final String TAG = LogContentHelper.class.getSimpleName();
    private ApplicationController mApplication;
    private SharedPreferences mPref;

    public LogContentHelper(ApplicationController mApplication) {
        this.mApplication = mApplication;
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    public void dropTableLogContent() {
        LogDataSource.getInstance(mApplication).deleteTable();
    }

    public void insertListLogContent(ArrayList<LogKQI> listLogs) {
        LogDataSource.getInstance(mApplication).insertListLog(listLogs);
    }

    /**
     * Changes the passed record in place before inserting it, and the database write runs on the
     * caller's thread.
     */
    public void insertLogContent(LogKQI logKQI) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        int networkType = 0, networkSubType = 0;
        // Wi-Fi gives type 2 with subtype 0, and mobile gives type 1 with the platform subtype. No
        // active network, or any other type, leaves both at 0.
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 2;
                networkSubType = 0;
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = 1;
                networkSubType = activeNetInfo.getSubtype();
            }
        }
        // Field order is fixed: millis|number|ANDROID|16187|type|subtype|ip, and location and
        // signal strength are appended below.
        String plusInfo = System.currentTimeMillis() + "|" +
                mApplication.getReengAccountBusiness().getJidNumber() + "|" +
                "ANDROID" + "|" +
                "16187" + "|" +
                networkType + "|" +
                networkSubType + "|" +
                NetworkHelper.getIPAddress(true);
        String longitude;
        String latitude;
        // Without a cached location, both coordinates are written as "0", so the field count stays
        // the same.
        if (LocationHelper.getInstant(mApplication).isExistCacheLocation()) {
            longitude = String.valueOf(LocationHelper.getInstant
                    (mApplication).getCurrentLocation().getLongitude());
            latitude = String.valueOf(LocationHelper.getInstant
                    (mApplication).getCurrentLocation().getLatitude());
        } else {
            longitude = "0";
            latitude = "0";
        }
        plusInfo = plusInfo + "|" + longitude + "|" + latitude + "|" +
                SignalStrengthHelper.getInstant(mApplication).getSignalStrength();
        // The existing info goes after the prefix. A null info is concatenated as the text "null".
        logKQI.setInfo(plusInfo + "|" + logKQI.getInfo());
        Log.i(TAG, "log content: " + logKQI.getInfo());
        LogDataSource.getInstance(mApplication).insertLog(logKQI);
    }

    public void uploadLogContent() {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            return;
        }
        mApplication.getReengAccountBusiness().getCurrentAccount();
        mApplication.getReengAccountBusiness().isValidAccount();
    }
}
