/*
 * Classifies the active network as WIFI, MOBILE, ROAMING or UNKNOWN. It reads the active network's
 * type from ConnectivityManager and, for mobile types, asks again for the roaming flag. A missing
 * service, a failed query or no active network all come out as UNKNOWN.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeDetector {

    public final ConnectivityManager cm;

    public NetworkTypeDetector(Context context) {
        context.getClass();
        // May be null if the service is unavailable; getNetworkType checks for that before every
        // query.
        this.cm = (ConnectivityManager) context.getSystemService("connectivity");
    }

    public final ConnectionType getNetworkType() {
        NetworkInfo networkInfo = null;
        Integer valueOf = null;
        ConnectivityManager connectivityManager = this.cm;
        if (connectivityManager != null) {
            try {
                // Exceptions from the query, such as a missing permission, are treated as no
                // active network.
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception unused) {
                networkInfo = null;
            }
        }
        if (networkInfo != null) {
            valueOf = Integer.valueOf(networkInfo.getType());
        }
        // Codes 0 and 4 match ConnectivityManager's TYPE_MOBILE and TYPE_MOBILE_DUN and go on to
        // the roaming check; 1 matches TYPE_WIFI. Any other code, for example 9, or no network
        // gives UNKNOWN.
        if ((valueOf == null || valueOf.intValue() != 0) && (valueOf == null || valueOf.intValue() != 4)) {
            if (valueOf == null || valueOf.intValue() != 1) {
                return ConnectionType.UNKNOWN;
            }
            return ConnectionType.WIFI;
        }
        NetworkInfo activeNetworkInfo = null;
        if (this.cm != null) {
            try {
                // Queried a second time; if this read fails or finds no network, the result falls
                // back to MOBILE, not UNKNOWN.
                activeNetworkInfo = this.cm.getActiveNetworkInfo();
            } catch (Exception unused2) {
                activeNetworkInfo = null;
            }
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isRoaming()) {
            return ConnectionType.ROAMING;
        }
        return ConnectionType.MOBILE;
    }
}
