package com.zalrobex.min.sdk;

import java.util.List;

public final class PingTestConfig implements ProviderInfo2 {
    public final int banTimeMinutes;
    public final double intervalSeconds;
    public final IpVersionPolicy ipPolicy;
    public final int packetSize;
    public final int pingCount;
    public final boolean saveRecords;
    public final List<String> urls;
    public final boolean useUserToUserLatency;

    public PingTestConfig(com.google.gson.k_2 json) {
        IpVersionPolicy version;
        json.getClass();
        Object value = PingConfigJsonAdapter.gsonLazy.getValue();
        value.getClass();
        Object y = ((com.google.gson.d_2) value).a(json.A("urlList"), PingConfigJsonAdapter.listType);
        y = y == null ? vn.n_2.c("www.google.com") : y;
        this.urls = (List<String>) y;
        com.google.gson.h_2 ipVersionPolicy = json.x("ipVersionPolicy");
        if (ipVersionPolicy != null) {
            int code = ipVersionPolicy.f();
            version = null;
            for (IpVersionPolicy policy : IpVersionPolicy.values()) {
                if (policy.getCode() == code) {
                    version = policy;
                    break;
                }
            }
            // An unknown policy code falls back to IPv4Only, just as a missing key does.
            version = version == null ? IpVersionPolicy.IPv4Only : version;
        } else {
            version = IpVersionPolicy.IPv4Only;
        }
        this.ipPolicy = version;
        com.google.gson.h_2 count = json.x("count");
        this.pingCount = count != null ? count.f() : 4;
        com.google.gson.h_2 interval = json.x("intervalMillis");
        // The millisecond value is converted to seconds with floating division, so 250 gives 0.25.
        // The default of 0.4 equals 400 ms.
        double value2 = interval != null ? interval.f() / 1000.0 : 0.4d;
        this.intervalSeconds = value2;
        com.google.gson.h_2 banTime = json.x("banTimeMinutes");
        this.banTimeMinutes = banTime != null ? banTime.f() : 30;
        com.google.gson.h_2 saveRecords = json.x("saveRecords");
        this.saveRecords = saveRecords != null ? saveRecords.a() : true;
        com.google.gson.h_2 packetSize = json.x("packetSize");
        this.packetSize = packetSize != null ? packetSize.f() : 56;
        com.google.gson.h_2 useUserToUserLatency = json.x("useUserToUserLatency");
        this.useUserToUserLatency = useUserToUserLatency != null ? useUserToUserLatency.a() : true;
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
     * This returns the ban time in minutes, not the ping count.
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
        // Returns the empty string instead of null when no item is selected.
        String str = (String) vn.x_2.O(getItems(), no.e_2.a);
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

    /**
     * This returns the saveRecords flag.
     */
    @Override
    public boolean isActive() {
        return this.saveRecords;
    }
}
