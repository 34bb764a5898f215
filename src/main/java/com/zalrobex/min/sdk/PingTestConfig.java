package com.zalrobex.min.sdk;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class PingTestConfig implements ProviderInfo2 {
    public final int banTimeMinutes;
    public final double intervalSeconds;
    public final IpVersionPolicy ipPolicy;
    public final int packetSize;
    public final int pingCount;
    public final boolean saveRecords;
    public final List<String> urls;
    public final boolean useUserToUserLatency;

    public PingTestConfig(JsonObject json) {
        IpVersionPolicy version;
        json.getClass();
        Object value = PingConfigJsonAdapter.gsonLazy.getValue();
        value.getClass();
        // An absent urlList yields null here, and the next line replaces it with the single
        // default host; an empty array stays an empty list.
        Object y = ((Gson) value).fromJson(json.getAsJsonArray("urlList"), PingConfigJsonAdapter.listType);
        y = y == null ? CollectionsKt.listOf("www.google.com") : y;
        this.urls = (List<String>) y;
        JsonElement ipVersionPolicy = json.get("ipVersionPolicy");
        if (ipVersionPolicy != null) {
            // Each policy's getCode is compared with this code; a code that matches none falls
            // back to IPv4Only, just like an absent key.
            int code = ipVersionPolicy.getAsInt();
            version = null;
            for (IpVersionPolicy policy : IpVersionPolicy.values()) {
                if (policy.getCode() == code) {
                    version = policy;
                    break;
                }
            }
            version = version == null ? IpVersionPolicy.IPv4Only : version;
        } else {
            version = IpVersionPolicy.IPv4Only;
        }
        this.ipPolicy = version;
        JsonElement count = json.get("count");
        this.pingCount = count != null ? count.getAsInt() : 4;
        JsonElement interval = json.get("intervalMillis");
        // Milliseconds become seconds, e.g. intervalMillis 250 gives 0.25; dividing by 1000.0
        // keeps the fraction that integer division would drop.
        double value2 = interval != null ? interval.getAsInt() / 1000.0 : 0.4d;
        this.intervalSeconds = value2;
        JsonElement banTime = json.get("banTimeMinutes");
        this.banTimeMinutes = banTime != null ? banTime.getAsInt() : 30;
        JsonElement saveRecords = json.get("saveRecords");
        this.saveRecords = saveRecords != null ? saveRecords.getAsBoolean() : true;
        JsonElement packetSize = json.get("packetSize");
        this.packetSize = packetSize != null ? packetSize.getAsInt() : 56;
        JsonElement useUserToUserLatency = json.get("useUserToUserLatency");
        this.useUserToUserLatency = useUserToUserLatency != null ? useUserToUserLatency.getAsBoolean() : true;
    }

    @Override
    public int getPacketSize() {
        return this.packetSize;
    }

    @Override
    public IpVersionPolicy getSource() {
        return this.ipPolicy;
    }

    /**
     * Returns the ban time in minutes, 30 when the key was absent.
     */
    @Override
    public int getCount2() {
        return this.banTimeMinutes;
    }

    @Override
    public List<String> getItems() {
        return this.urls;
    }

    @Override
    public double getIntervalSeconds() {
        return this.intervalSeconds;
    }

    @Override
    public String getLabel() {
        // A new random host is drawn on every call, so two calls can differ; an empty host list
        // gives an empty string instead of null.
        String str = (String) CollectionsKt.randomOrNull(getItems(), kotlin.random.Random.Default);
        return str == null ? "" : str;
    }

    @Override
    public boolean isUseUserToUserLatency() {
        return this.useUserToUserLatency;
    }

    @Override
    public int getCount() {
        return this.pingCount;
    }

    @Override
    public String getDescription() {
        return ((JsonConverter) ClientHolder.lazyValue.getValue()).toJson(this);
    }

    @Override
    public boolean isActive() {
        return this.saveRecords;
    }
}
