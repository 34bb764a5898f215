/*
 * Reads a profile set from JSON: a base Readiness value plus optional snapshots for 2G, 3G, 4G, 5G
 * and Wi-Fi. Each present key is decoded with the Gson from SdkCallbacks.getSettingsGson. A
 * missing base, or one that decodes to null, falls back to DisabledStatus, while missing network
 * profiles stay null. getProfileFor hands the whole set to
 * NetworkMetricsUtils.selectNetworkResult. The letter getters map A to Wi-Fi, B to 2G, C to 5G, E
 * to 4G and F to 3G.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;

public final class ProfileConfig implements ProfileSet {
    public final Readiness base;
    public final NetworkSnapshot6 profile2G;
    public final NetworkSnapshot6 profile3G;
    public final NetworkSnapshot6 profile4G;
    public final NetworkSnapshot6 profile5G;
    public final NetworkSnapshot6 profileWifi;

    public ProfileConfig(JsonObject json) {
        Readiness baseProfile;
        NetworkSnapshot6 snapshot2G;
        NetworkSnapshot6 snapshot3G;
        NetworkSnapshot6 snapshot4G;
        NetworkSnapshot6 snapshot5G;
        NetworkSnapshot6 snapshotWifi;
        JsonElement baseElement = json.get("base");
        // After this block base is never null: a missing key and a null decode both yield
        // DisabledStatus.INSTANCE. A value that is not a JSON object makes getAsJsonObject throw.
        if (baseElement != null) {
            JsonObject baseJson = baseElement.getAsJsonObject();
            Lazy profileGson = ProfileSerializer.gsonLazy;
            // The Gson from SdkCallbacks.getSettingsGson decodes the object with Readiness as the
            // target type.
            baseProfile = (Readiness) SdkCallbacks.getSettingsGson().fromJson(baseJson, TypeToken.get(Readiness.class));
            if (baseProfile == null) {
                baseProfile = DisabledStatus.INSTANCE;
            }
        } else {
            baseProfile = DisabledStatus.INSTANCE;
        }
        this.base = baseProfile;
        JsonElement element2G = json.get("profile2G");
        // Unlike base, a network profile gets no fallback. A missing key leaves it null, and Gson
        // may also return null, so every lettered getter can return null.
        if (element2G != null) {
            JsonObject json2G = element2G.getAsJsonObject();
            Lazy profileGson2 = ProfileSerializer.gsonLazy;
            snapshot2G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().fromJson(json2G, TypeToken.get(NetworkSnapshot6.class));
        } else {
            snapshot2G = null;
        }
        this.profile2G = snapshot2G;
        JsonElement element3G = json.get("profile3G");
        if (element3G != null) {
            JsonObject json3G = element3G.getAsJsonObject();
            Lazy profileGson3 = ProfileSerializer.gsonLazy;
            snapshot3G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().fromJson(json3G, TypeToken.get(NetworkSnapshot6.class));
        } else {
            snapshot3G = null;
        }
        this.profile3G = snapshot3G;
        JsonElement element4G = json.get("profile4G");
        if (element4G != null) {
            JsonObject json4G = element4G.getAsJsonObject();
            Lazy profileGson4 = ProfileSerializer.gsonLazy;
            snapshot4G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().fromJson(json4G, TypeToken.get(NetworkSnapshot6.class));
        } else {
            snapshot4G = null;
        }
        this.profile4G = snapshot4G;
        JsonElement element5G = json.get("profile5G");
        if (element5G != null) {
            JsonObject json5G = element5G.getAsJsonObject();
            Lazy profileGson5 = ProfileSerializer.gsonLazy;
            snapshot5G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().fromJson(json5G, TypeToken.get(NetworkSnapshot6.class));
        } else {
            snapshot5G = null;
        }
        this.profile5G = snapshot5G;
        JsonElement elementWifi = json.get("profileWifi");
        if (elementWifi != null) {
            JsonObject jsonWifi = elementWifi.getAsJsonObject();
            Lazy profileGson6 = ProfileSerializer.gsonLazy;
            snapshotWifi = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().fromJson(jsonWifi, TypeToken.get(NetworkSnapshot6.class));
        } else {
            snapshotWifi = null;
        }
        this.profileWifi = snapshotWifi;
    }

    @Override
    public Readiness getBase() {
        return this.base;
    }

    @Override
    public NetworkSnapshot6 getProfileA() {
        return this.profileWifi;
    }

    @Override
    public NetworkSnapshot6 getProfileB() {
        return this.profile2G;
    }

    @Override
    public NetworkSnapshot6 getProfileC() {
        return this.profile5G;
    }

    @Override
    public NetworkSnapshot6 getProfileE() {
        return this.profile4G;
    }

    @Override
    public NetworkSnapshot6 getProfileF() {
        return this.profile3G;
    }

    @Override
    public NetworkSnapshot6 getProfileFor(ConnectionType connectionType, NetworkInfo4 networkInfo4) {
        // Selection lives in NetworkMetricsUtils. It receives this whole object so it can read any
        // of the five profiles along with the connection type and network info.
        return NetworkMetricsUtils.selectNetworkResult(this, connectionType, networkInfo4);
    }
}
