/*
 * Turns an account snapshot, reached through a ForwardingSdkInfo wrapper, into a JsonObject of
 * ids, creation time, location, network data and subscription ids. Nested values go through the
 * static gson built once at class load. Its registered adapters handle locations, IP-based
 * location info, Wi-Fi data and SIM entries, and the nested SimInfoSerializer handles each element
 * of the subscription list.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;

public final class AccountInfoSerializer implements JsonSerializer {

    /**
     * Type token for List<RadioCapabilities>, so the subscription list is serialized element by
     * element with SimInfoSerializer instead of by reflection.
     */
    public static final Type subscriptionListType;
    public static final Gson gson;
    static {
        Type listType = TypeToken.getParameterized(java.util.List.class, RadioCapabilities.class).getType();
        // getClass() throws NullPointerException if the lookup ever yields null, before the field
        // is assigned.
        listType.getClass();
        subscriptionListType = listType;
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(LocationSnapshot.class, new LocationSnapshotAdapter());
        builder.registerTypeAdapter(IpLocationInfo.class, new GeoInfoSerializer());
        builder.registerTypeAdapter(RadioCapabilities.class, new SimInfoSerializer());
        builder.registerTypeAdapter(ConnectionInfo7.class, new WifiSnapshotAdapter());
        gson = builder.create();
    }

    @Override // JsonSerializer
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        // The cast throws ClassCastException for any object that is not a ForwardingSdkInfo; only
        // its delegate is read afterwards.
        ForwardingSdkInfo forwardingSdkInfo = (ForwardingSdkInfo) obj;
        if (forwardingSdkInfo != null) {
            AccountSnapshot account = forwardingSdkInfo.delegate;
            JsonObject json = new JsonObject();
            json.addProperty("accountId", account.getAccountId());
            json.addProperty("accountCreationTimestamp", account.getCreationTime().millis);
            LocationSnapshot location = account.getLocation();
            // A null location leaves the key out entirely rather than writing JSON null.
            if (location != null) {
                json.add("location", gson.toJsonTree(location, LocationSnapshot.class));
            }
            // echoLocation is written even when null; toJsonTree then yields JsonNull, so the key
            // is present with a null value.
            json.add("echoLocation", gson.toJsonTree(account.getEchoLocation(), IpLocationInfo.class));
            ConnectionInfo7 connectionInfo7 = account.getWifiData();
            if (connectionInfo7 != null) {
                json.add("wifiData", gson.toJsonTree(connectionInfo7, ConnectionInfo7.class));
            }
            json.add("subscriptionList", gson.toJsonTree(account.getSubscriptions(), subscriptionListType));
            TelephonyInfo dataSubscription = account.getDataSubscription();
            // Each subscription id falls back to -1 when its TelephonyInfo is absent; for example,
            // no SMS subscription gives smsSubscriptionId -1.
            int smsSubscriptionId = -1;
            json.addProperty("dataSubscriptionId", dataSubscription != null ? dataSubscription.getSubscriptionId() : -1);
            TelephonyInfo voiceSubscription = account.getVoiceSubscription();
            json.addProperty("voiceSubscriptionId", voiceSubscription != null ? voiceSubscription.getSubscriptionId() : -1);
            TelephonyInfo smsSubscription = account.getSmsSubscription();
            if (smsSubscription != null) {
                smsSubscriptionId = smsSubscription.getSubscriptionId();
            }
            json.addProperty("smsSubscriptionId", smsSubscriptionId);
            return json;
        }
        // A null input returns null instead of an empty object.
        return null;
    }

    /**
     * Registered for RadioCapabilities in gson, so each element of subscriptionList is written by
     * this method.
     */
    public static final class SimInfoSerializer implements JsonSerializer {
        @Override // JsonSerializer
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
            RadioCapabilities radioCapabilities = (RadioCapabilities) obj;
            if (radioCapabilities != null) {
                JsonObject json = new JsonObject();
                json.addProperty("subscriptionId", radioCapabilities.getSubscriptionId());
                // The slotIndex key takes its value from getCapacity().
                json.addProperty("slotIndex", radioCapabilities.getCapacity());
                // simState holds the connection state's getCode() value, not the state object
                // itself.
                json.addProperty("simState", radioCapabilities.getConnectionState().getCode());
                json.addProperty("mcc", radioCapabilities.getMcc());
                json.addProperty("mnc", radioCapabilities.getMnc());
                json.addProperty("carrierName", radioCapabilities.getCarrierName());
                json.addProperty("displayName", radioCapabilities.getDisplayName());
                json.addProperty("countryIso", radioCapabilities.getCountryIso());
                return json;
            }
            // A null entry yields null here, as in the outer serializer.
            return null;
        }
    }
}
