package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import app.analytics.FlagProvider;
import reflect.TypeHolder;

/**
 * Turns a ForwardingSdkInfo's delegate account into JSON. A null input yields null.
 */
public final class AccountInfoSerializer implements com.google.gson.n_2 {

    public static final Type subscriptionListType;
    public static final com.google.gson.d_2 gson;
    static {
        Type listType = TypeHolder.listOf(RadioCapabilities.class).type;
        listType.getClass();
        subscriptionListType = listType;
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(LocationSnapshot.class, new LocationSnapshotAdapter());
        builder.e(IpLocationInfo.class, new GeoInfoSerializer());
        builder.e(RadioCapabilities.class, new SimInfoSerializer());
        builder.e(ConnectionInfo7.class, new WifiSnapshotAdapter());
        gson = new com.google.gson.d_2(builder);
    }

    @Override // com.google.gson.n_2
    public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider context) {
        ForwardingSdkInfo forwardingSdkInfo = (ForwardingSdkInfo) obj;
        if (forwardingSdkInfo != null) {
            AccountSnapshot account = forwardingSdkInfo.delegate;
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.w("accountId", account.getAccountId());
            json.r("accountCreationTimestamp", account.getCreationTime().millis);
            LocationSnapshot location = account.getLocation();
            // location and wifiData are left out when null, while echoLocation and
            // subscriptionList are always written.
            if (location != null) {
                json.k("location", gson.m(location, LocationSnapshot.class));
            }
            json.k("echoLocation", gson.m(account.getEchoLocation(), IpLocationInfo.class));
            ConnectionInfo7 connectionInfo7 = account.getWifiData();
            if (connectionInfo7 != null) {
                json.k("wifiData", gson.m(connectionInfo7, ConnectionInfo7.class));
            }
            json.k("subscriptionList", gson.m(account.getSubscriptions(), subscriptionListType));
            TelephonyInfo dataSubscription = account.getDataSubscription();
            // Each subscription id falls back to -1 when that subscription is absent, so all three
            // id keys are always present.
            int smsSubscriptionId = -1;
            json.r("dataSubscriptionId", dataSubscription != null ? dataSubscription.getSubscriptionId() : -1);
            TelephonyInfo voiceSubscription = account.getVoiceSubscription();
            json.r("voiceSubscriptionId", voiceSubscription != null ? voiceSubscription.getSubscriptionId() : -1);
            TelephonyInfo smsSubscription = account.getSmsSubscription();
            if (smsSubscription != null) {
                smsSubscriptionId = smsSubscription.getSubscriptionId();
            }
            json.r("smsSubscriptionId", smsSubscriptionId);
            return json;
        }
        return null;
    }

    /**
     * Writes one RadioCapabilities entry. Note that slotIndex is filled from getCapacity(), not
     * from a slot getter.
     */
    public static final class SimInfoSerializer implements com.google.gson.n_2 {
        @Override // com.google.gson.n_2
        public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider context) {
            RadioCapabilities radioCapabilities = (RadioCapabilities) obj;
            if (radioCapabilities != null) {
                com.google.gson.k_2 json = new com.google.gson.k_2();
                json.r("subscriptionId", radioCapabilities.getSubscriptionId());
                json.r("slotIndex", radioCapabilities.getCapacity());
                json.r("simState", radioCapabilities.getConnectionState().getCode());
                json.r("mcc", radioCapabilities.getMcc());
                json.r("mnc", radioCapabilities.getMnc());
                json.w("carrierName", radioCapabilities.getCarrierName());
                json.w("displayName", radioCapabilities.getDisplayName());
                json.w("countryIso", radioCapabilities.getCountryIso());
                return json;
            }
            return null;
        }
    }
}
