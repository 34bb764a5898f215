/*
 * Parses a settings JsonObject once, in the constructor. A nested base object supplies the URL
 * list, a ban time and three flags, and five top-level profile objects, one per network type, are
 * each decoded into a UsageTimeSource through the address Gson. Every value has a fallback, so a
 * sparse or empty object still yields a complete instance. The ConnectionState4 getters return
 * these fields under names that differ from the JSON keys; for example, getSignalLevel returns
 * banTimeMinutes, so follow each getter's body when changing one.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.collections.CollectionsKt;

public final class SdkSettings2 implements ConnectionState4 {
    public final int banTimeMinutes;
    public final boolean saveEntryResourceList;
    public final List urlList;
    public final boolean saveErrorUrls;
    public final boolean syncTimingInfo;
    public final UsageTimeSource profile3g;
    public final UsageTimeSource profile4g;
    public final UsageTimeSource profile5g;
    public final UsageTimeSource profileWifi;
    public final UsageTimeSource profile2g;

    public SdkSettings2(JsonObject json) {
        // A null json throws NullPointerException here, and a base value that is not an object
        // makes getAsJsonObject throw.
        json.getClass();
        JsonElement baseElement = json.get("base");
        JsonObject baseObj = baseElement != null ? baseElement.getAsJsonObject() : null;
        List urls;
        // The list stays empty when base is missing, has no urlList, or urlList decodes to null.
        if (baseObj != null) {
            JsonArray urlListElement = baseObj.getAsJsonArray("urlList");
            if (urlListElement != null) {
                Type type = UrlConfigAdapter.STRING_TYPE;
                urls = (List) JsonSerializerFactory.getAddressGson().fromJson(urlListElement, UrlConfigAdapter.STRING_TYPE);
                if (urls == null) {
                    urls = CollectionsKt.emptyList();
                }
            } else {
                urls = CollectionsKt.emptyList();
            }
        } else {
            urls = CollectionsKt.emptyList();
        }
        this.urlList = urls;
        // From here on, baseElement is reused as a scratch variable, so base content must be read
        // through baseObj. banTimeMinutes defaults to 60 when base or the key is absent.
        this.banTimeMinutes = baseObj != null && (baseElement = baseObj.get("banTimeMinutes")) != null ? baseElement.getAsInt() : 60;
        // syncTimingInfo defaults to true. It is false only when base exists, has the key, and the
        // key holds false.
        this.syncTimingInfo = baseObj == null || (baseElement = baseObj.get("syncTimingInfo")) == null || baseElement.getAsBoolean();
        // saveEntryResourceList and saveErrorUrls default to false and are true only when base
        // holds the key set to true.
        this.saveEntryResourceList = baseObj != null && (baseElement = baseObj.get("saveEntryResourceList")) != null && baseElement.getAsBoolean();
        this.saveErrorUrls = baseObj != null && (baseElement = baseObj.get("saveErrorUrls")) != null && baseElement.getAsBoolean();
        // Missing profiles, and profiles that decode to null, all share this one default policy
        // object rather than getting separate instances.
        UsageTimeSource defaultPolicy = DefaultIntervalPolicy.defaultPolicy;
        UsageTimeSource parsed;
        if ((baseElement = json.get("profile2g")) != null) {
            JsonObject obj = baseElement.getAsJsonObject();
            Type type = UrlConfigAdapter.STRING_TYPE;
            // A null decode result falls back to the default. A profile value that is not a JSON
            // object, JSON null included, makes getAsJsonObject throw first.
            parsed = (UsageTimeSource) JsonSerializerFactory.getAddressGson().fromJson(obj, TypeToken.get(UsageTimeSource.class));
            if (parsed == null) {
                parsed = defaultPolicy;
            }
        } else {
            parsed = defaultPolicy;
        }
        this.profile2g = parsed;
        // The same parse and fallback repeat for each profile, so keep the five blocks consistent
        // when editing one.
        if ((baseElement = json.get("profile3g")) != null) {
            JsonObject obj = baseElement.getAsJsonObject();
            Type type = UrlConfigAdapter.STRING_TYPE;
            parsed = (UsageTimeSource) JsonSerializerFactory.getAddressGson().fromJson(obj, TypeToken.get(UsageTimeSource.class));
            if (parsed == null) {
                parsed = defaultPolicy;
            }
        } else {
            parsed = defaultPolicy;
        }
        this.profile3g = parsed;
        if ((baseElement = json.get("profile4g")) != null) {
            JsonObject obj = baseElement.getAsJsonObject();
            Type type = UrlConfigAdapter.STRING_TYPE;
            parsed = (UsageTimeSource) JsonSerializerFactory.getAddressGson().fromJson(obj, TypeToken.get(UsageTimeSource.class));
            if (parsed == null) {
                parsed = defaultPolicy;
            }
        } else {
            parsed = defaultPolicy;
        }
        this.profile4g = parsed;
        if ((baseElement = json.get("profile5g")) != null) {
            JsonObject obj = baseElement.getAsJsonObject();
            Type type = UrlConfigAdapter.STRING_TYPE;
            parsed = (UsageTimeSource) JsonSerializerFactory.getAddressGson().fromJson(obj, TypeToken.get(UsageTimeSource.class));
            if (parsed == null) {
                parsed = defaultPolicy;
            }
        } else {
            parsed = defaultPolicy;
        }
        this.profile5g = parsed;
        if ((baseElement = json.get("profileWifi")) != null) {
            JsonObject obj = baseElement.getAsJsonObject();
            Type type = UrlConfigAdapter.STRING_TYPE;
            parsed = (UsageTimeSource) JsonSerializerFactory.getAddressGson().fromJson(obj, TypeToken.get(UsageTimeSource.class));
            if (parsed == null) {
                parsed = defaultPolicy;
            }
        } else {
            parsed = defaultPolicy;
        }
        this.profileWifi = parsed;
    }

    @Override
    public final boolean isActive() {
        return this.saveEntryResourceList;
    }

    @Override
    public final UsageTimeSource getPrimaryInfo() {
        return this.profile2g;
    }

    @Override
    public final int getSignalLevel() {
        return this.banTimeMinutes;
    }

    @Override
    public final List getCells() {
        return this.urlList;
    }

    @Override
    public final UsageTimeSource getSecondaryInfo() {
        return this.profile4g;
    }

    @Override
    public final boolean isRoaming() {
        return this.syncTimingInfo;
    }

    @Override
    public final UsageTimeSource getTertiaryInfo() {
        return this.profile5g;
    }

    @Override
    public final String getLabel() {
        // Serializes this object with the JsonConverter from MobilityLazyHolder.lazyValue, which
        // is created on first use.
        ConnectionState4.DEFAULT.getClass();
        return ((JsonConverter) MobilityLazyHolder.lazyValue.getValue()).toJson(this);
    }

    @Override
    public final boolean isConnected() {
        return this.saveErrorUrls;
    }

    @Override
    public final UsageTimeSource getQuaternaryInfo() {
        return this.profileWifi;
    }

    @Override
    public final UsageTimeSource getQuinaryInfo() {
        return this.profile3g;
    }
}
