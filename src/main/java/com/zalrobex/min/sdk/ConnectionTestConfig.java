/*
 * Builds a NetworkSettings value from a JSON object, taking each field from its key or from a
 * default when the key is missing. The constructor reads each key once and the getters only return
 * stored fields, so the object does not change after construction.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ConnectionTestConfig implements NetworkSettings {

    public final int banTimeMinutes;
    public final IpVersion ipVersionPolicy;
    public final boolean autoTest;
    public final List<String> destinationList;
    public final boolean saveResult;

    public ConnectionTestConfig(JsonObject data) {
        // listType from TestConfigJsonAdapter tells its gson what to build from the destination
        // array.
        Type listType = TestConfigJsonAdapter.listType;
        JsonElement ipVersionElement = data.get("ipVersionPolicy");
        IpVersion ipVersion;
        if (ipVersionElement != null) {
            // The integer is matched against each IpVersion.getCode; an unmatched code such as 99
            // falls back to IPv4Only, as a missing key does.
            int code = ipVersionElement.getAsInt();
            ipVersion = null;
            for (IpVersion candidate : IpVersion.values()) {
                if (candidate.getCode() == code) {
                    ipVersion = candidate;
                    break;
                }
            }
            if (ipVersion == null) {
                ipVersion = IpVersion.IPv4Only;
            }
        } else {
            ipVersion = IpVersion.IPv4Only;
        }
        this.ipVersionPolicy = ipVersion;
        JsonElement destinationElement = data.get("destinationList");
        List list;
        if (destinationElement != null) {
            // getAsJsonArray throws if the value is not a JSON array, so a string under
            // destinationList makes the constructor fail.
            list = (List) TestConfigJsonAdapter.gson.fromJson(destinationElement.getAsJsonArray(), listType);
            // A null parse result is replaced with CollectionsKt.listOf(""), the same as for a missing key, so
            // destinationList is never null.
            if (list == null) {
                list = CollectionsKt.listOf("");
            }
        } else {
            list = CollectionsKt.listOf("");
        }
        this.destinationList = list;
        JsonElement autoTestElement = data.get("autoTest");
        // Missing keys give these defaults: autoTest false, banTimeMinutes 20 and saveResult true.
        this.autoTest = autoTestElement != null ? autoTestElement.getAsBoolean() : false;
        JsonElement banTimeElement = data.get("banTimeMinutes");
        this.banTimeMinutes = banTimeElement != null ? banTimeElement.getAsInt() : 20;
        JsonElement saveResultElement = data.get("saveResult");
        this.saveResult = saveResultElement != null ? saveResultElement.getAsBoolean() : true;
    }

    @Override
    public boolean isEnabled() {
        // isEnabled reports the autoTest flag.
        return autoTest;
    }

    @Override
    public IpVersion getIpVersion() {
        return ipVersionPolicy;
    }

    @Override
    public List<String> getHosts() {
        return destinationList;
    }

    @Override
    public int getPingCount() {
        // getPingCount returns banTimeMinutes, so a config without that key reports 20.
        return banTimeMinutes;
    }

    @Override
    public boolean isFallbackEnabled() {
        // isFallbackEnabled returns saveResult, which is true when the key is absent.
        return saveResult;
    }
}
