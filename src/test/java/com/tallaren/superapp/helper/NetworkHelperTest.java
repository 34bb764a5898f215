/*
 * Tests NetworkHelper's reading of the active network, replaced through Robolectric's
 * ConnectivityManager shadow. connect installs a connected NetworkInfo of the given type and
 * subtype, or none when the type is negative. Each test then checks the connection codes and
 * labels NetworkHelper derives.
 */
package com.tallaren.superapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void connect(int type, int subType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type leaves no active network, which the helpers must report as disconnected.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void networkTypeMapping() {
        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("WIFI", NetworkHelper.getNetworkSubType(context));
        // checkTypeConnection gives 1 for Wi-Fi, 0 for mobile and -1 with no network.
        assertEquals(1, NetworkHelper.checkTypeConnection(context));
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // Mobile subtypes map to generation labels: LTE gives 4G, EDGE gives 2G and NR gives 5G.
        assertEquals("4G", NetworkHelper.getNetworkSubType(context));
        assertEquals(0, NetworkHelper.checkTypeConnection(context));
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPAP);
        // The log label must also read HSPAP as 3G.
        assertEquals("3G", NetworkHelper.getTextTypeConnectionForLog(context));
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals("2G", NetworkHelper.getNetworkSubType(context));
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        assertEquals("5G", NetworkHelper.getNetworkSubType(context));
        // An NR mobile network still counts as connected.
        assertTrue(NetworkHelper.isConnectInternet(context));
    }

    @Test
    public void notConnected() {
        connect(-1, 0);
        assertFalse(NetworkHelper.isConnectInternet(context));
        assertEquals(-1, NetworkHelper.checkTypeConnection(context));
        // With no active network, the label is "NONE".
        assertEquals("NONE", NetworkHelper.getNetworkSubType(context));
    }
}
