/*
 * Reports the device's connectivity by reading the active network from the system
 * ConnectivityManager on every call; nothing is cached between queries. Connection type and mobile
 * generation are both derived from that same active network, and the text label used for logging
 * reuses the generation label. Change notification keeps a single static listener and, on the
 * first non-null one, registers one default-network callback on the application context. Each
 * later call only replaces the listener, so each available or lost event is reported to whichever
 * listener was set last.
 */
package com.tallaren.superapp.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.listeners.NetworkConnectivityChangeListener;
import com.tallaren.superapp.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The state of the network: connected or not, Wi-Fi or mobile and its generation, the device's
 * IP address, and one listener told of every change.
 */
public class NetworkHelper {
    private static final String TAG = NetworkHelper.class.getSimpleName();
    /**
     * The app's own type codes returned by checkTypeConnection, not the ConnectivityManager TYPE_
     * constants.
     */
    private static final int TYPE_NONE = -1;
    private static final int TYPE_MOBILE = 0;
    private static final int TYPE_WIFI = 1;
    private static NetworkConnectivityChangeListener mListener;
    /**
     * Guarded by the synchronized setter so that the system callback is registered at most once.
     */
    private static boolean isCallbackRegistered;

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnectInternet(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** 1 on Wi-Fi (or Ethernet), 0 on mobile data, -1 when not connected. */
    @SuppressWarnings("deprecation")
    public static int checkTypeConnection(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is still connecting counts as no connection, the same rule
        // that isConnectInternet applies.
        if (info == null || !info.isConnected()) return TYPE_NONE;
        int type = info.getType();
        // Ethernet is grouped with Wi-Fi, so any non-Wi-Fi, non-Ethernet type, such as a VPN or
        // Bluetooth link, is reported as mobile.
        return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET ? TYPE_WIFI : TYPE_MOBILE;
    }

    /** "WIFI", the mobile generation ("2G", "3G", "4G", "5G", "UNKNOWN"), or "NONE". */
    @SuppressWarnings("deprecation")
    public static String getNetworkSubType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) return "NONE";
        // Queries the active network a second time; Ethernet also yields "WIFI" here.
        if (checkTypeConnection(context) == TYPE_WIFI) return "WIFI";
        return getMobileGeneration(info.getSubtype());
    }

    /** The connection as the logs write it: the same labels as getNetworkSubType. */
    public static String getTextTypeConnectionForLog(Context context) {
        return getNetworkSubType(context);
    }

    private static String getMobileGeneration(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN (calls over Wi-Fi) is labelled 4G along with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }

    /** The first non-loopback address of the device, IPv4 or IPv6; "" when there is none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Any exception here, such as a SocketException, is logged and leads to "".
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    // Only loopback addresses are skipped, so a link-local address can still be
                    // returned.
                    if (addr.isLoopbackAddress()) continue;
                    String host = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 && isIPv4) return host;
                    if (!useIPv4 && !isIPv4) {
                        // Drops the IPv6 zone suffix and upper-cases the rest: "fe80::1%wlan0"
                        // becomes "FE80::1".
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return "";
    }

    /** Sets the one listener told of connectivity changes (null removes it). */
    public static synchronized void addNetworkConnectivityChangeListener(NetworkConnectivityChangeListener listener) {
        mListener = listener;
        if (listener != null && !isCallbackRegistered) {
            // The callback holds the application context, not the caller's, so it outlives any
            // screen.
            final Context context = ApplicationController.self();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Leaving without setting the flag lets a later call try registering again; the
            // listener is already stored.
            if (cm == null) return;
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyListener(context);
                }

                @Override
                public void onLost(Network network) {
                    notifyListener(context);
                }
            });
            // Set only after a successful registration, so later calls just swap mListener.
            isCallbackRegistered = true;
        }
    }

    private static void notifyListener(Context context) {
        // Reads the field once so that a concurrent null assignment cannot cause a null
        // dereference between the check and the call.
        NetworkConnectivityChangeListener listener = mListener;
        // The state is read fresh when the event arrives, so after onLost it can be false and -1,
        // or another network already active.
        if (listener != null) listener.onConnectivityChanged(isConnectInternet(context), checkTypeConnection(context));
    }
}
