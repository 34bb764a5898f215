/*
 * ConnectivityState2 holding a transport type, capability limits and link properties, built either
 * from values (version 0) or from a JSON object (version 1). The JSON constructor looks up the
 * transport code among the NetworkType codes and parses the other two parts with the settings
 * Gson, using empty singletons when a key is missing. Every getter returns the same field for both
 * versions, and isEnabled is always false. The version changes only toString: version 0 prints a
 * multi-line dump, and version 1 falls back to Object.toString.
 */
package com.zalrobex.min.sdk;

import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public final class SerializedConnectivityInfo implements ConnectivityState2 {
    /**
     * 0 when built from values, 1 when built from JSON; toString is the only method whose result
     * depends on it.
     */
    public final int version;
    public final NetworkType transport;
    public final ItemLimits capabilities;
    public final NetworkStatus2 linkProperties;

    public SerializedConnectivityInfo(NetworkType networkType, ItemLimits limits, NetworkStatus2 status) {
        this.version = 0;
        this.transport = networkType;
        this.capabilities = limits;
        this.linkProperties = status;
    }

    public SerializedConnectivityInfo(JsonObject json) {
        this.version = 1;
        // Used only to test which keys are present.
        java.util.Map<String, JsonElement> members = json.asMap();
        JsonElement transportJson = json.get("transport");
        NetworkType networkType;
        if (transportJson != null) {
            // A transport value that is not numeric makes getAsInt throw, which aborts
            // construction.
            int code = transportJson.getAsInt();
            NetworkType[] types = NetworkType.values();
            int length = types.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    networkType = null;
                    break;
                }
                networkType = types[i];
                // A code matched by no constant, or a missing transport key, leaves the transport
                // as NetworkType.Unknown.
                if (networkType.getCode() == code) {
                    break;
                }
                i++;
            }
            if (networkType == null) {
                networkType = NetworkType.Unknown;
            }
            if (networkType == null) {
                networkType = NetworkType.Unknown;
            }
        } else {
            networkType = NetworkType.Unknown;
        }
        this.transport = networkType;
        ItemLimits limits;
        // A key present with an explicit JSON null passes this check, and Gson returns null for
        // it, so the field can end up null rather than the empty singleton.
        if (members.containsKey("capabilities")) {
            Lazy lazyValue = GsonSettings.lazyGson;
            Gson gson = JsonSerializerFactory.getSettingsGson();
            JsonElement capabilitiesJson = json.get("capabilities");
            Object parsed = gson.fromJson(capabilitiesJson, TypeToken.get(ItemLimits.class));
            limits = (ItemLimits) parsed;
        } else {
            limits = EmptyNetworkList.INSTANCE;
        }
        this.capabilities = limits;
        NetworkStatus2 policy;
        if (members.containsKey("linkProperties")) {
            Lazy lazyValue2 = GsonSettings.lazyGson;
            Gson gson = JsonSerializerFactory.getSettingsGson();
            JsonElement linkJson = json.get("linkProperties");
            Object parsed = gson.fromJson(linkJson, TypeToken.get(NetworkStatus2.class));
            policy = (NetworkStatus2) parsed;
        } else {
            policy = EmptyCellData2.INSTANCE;
        }
        this.linkProperties = policy;
    }

    @Override  // ConnectivityState2
    public final String toJson() {
        // Both versions serialize through the same shared converter.
        switch (this.version) {
            case 0:
                return ((JsonConverter) ConnectivityStateDefaults.SERIALIZER.getValue()).toJson(this);
            default:
                return ((JsonConverter) ConnectivityStateDefaults.SERIALIZER.getValue()).toJson(this);
        }
    }

    @Override  // ConnectivityState2
    public final boolean isEnabled() {
        switch (this.version) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override  // ConnectivityState2
    public final NetworkType getSettings() {
        switch (this.version) {
            case 0:
                return this.transport;
            default:
                return this.transport;
        }
    }

    @Override  // ConnectivityState2
    public final NetworkStatus2 getPolicy() {
        switch (this.version) {
            case 0:
                return this.linkProperties;
            default:
                return this.linkProperties;
        }
    }

    @Override  // ConnectivityState2
    public final ItemLimits getSource() {
        switch (this.version) {
            case 0:
                return this.capabilities;
            default:
                return this.capabilities;
        }
    }

    @Override
    public String toString() {
        switch (this.version) {
            case 0:
                String transportName = String.valueOf(this.transport);
                ItemLimits limits = this.capabilities;
                // The maximum count is reported as DownStreamBandwidth and the minimum count as
                // UpStreamBandwidth.
                int downStream = limits.getMaxCount();
                int upStream = limits.getMinCount();
                String capabilityList = CollectionUtils.joinToString(limits.getEntries(), null, null, null, new ConversionFunction(3), 31);
                NetworkStatus2 link = this.linkProperties;
                // Dereferences capabilities and linkProperties, so values passed to the version 0
                // constructor must be non-null.
                return "ConnectivityInfo: \n - Transport: " + transportName + "\n - DownStreamBandwidth: " + downStream
                        + ", UpStreamBandwidth: " + upStream + "\n - Capabilities: [" + capabilityList
                        + "]\n - LinkProperties -> Iface: " + link.getLabel() + ", DnsList: "
                        + CollectionUtils.joinToString(link.getEntries(), ", ", "[", "]", new ConversionFunction(4), 24) + ", LinkAddress: "
                        + CollectionUtils.joinToString(link.getItems(), ", ", "[", "]", new ConversionFunction(5), 24) + ", Domains: " + link.getId() + ", MTU: "
                        + link.getCount();
            default:
                // Instances parsed from JSON print only the default class name and hash code.
                return super.toString();
        }
    }
}
