package com.zalrobex.min.sdk;

/**
 * Profiles read from optional JSON keys. An absent base becomes DisabledStatus, and an absent
 * network profile stays null.
 */
public final class ProfileConfig implements ProfileSet {
    public final Readiness base;
    public final NetworkSnapshot6 profile2G;
    public final NetworkSnapshot6 profile3G;
    public final NetworkSnapshot6 profile4G;
    public final NetworkSnapshot6 profile5G;
    public final NetworkSnapshot6 profileWifi;

    public ProfileConfig(com.google.gson.k_2 json) {
        Readiness baseProfile;
        NetworkSnapshot6 snapshot2G;
        NetworkSnapshot6 snapshot3G;
        NetworkSnapshot6 snapshot4G;
        NetworkSnapshot6 snapshot5G;
        NetworkSnapshot6 snapshotWifi;
        com.google.gson.h_2 baseElement = json.x("base");
        if (baseElement != null) {
            com.google.gson.k_2 baseJson = baseElement.h();
            lazy.LazyDelegate profileGson = ProfileSerializer.gsonLazy;
            // The base is parsed with the settings Gson. A null result also falls back to
            // DisabledStatus, so base is never null.
            baseProfile = (Readiness) SdkCallbacks.getSettingsGson().b(baseJson, new reflection.TypeReference<>(Readiness.class));
            if (baseProfile == null) {
                baseProfile = DisabledStatus.INSTANCE;
            }
        } else {
            baseProfile = DisabledStatus.INSTANCE;
        }
        this.base = baseProfile;
        com.google.gson.h_2 element2G = json.x("profile2G");
        if (element2G != null) {
            com.google.gson.k_2 json2G = element2G.h();
            lazy.LazyDelegate profileGson2 = ProfileSerializer.gsonLazy;
            // Unlike base, a null parse result is stored as it is, so profile2G may be null even
            // when the key exists.
            snapshot2G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().b(json2G, new reflection.TypeReference<>(NetworkSnapshot6.class));
        } else {
            snapshot2G = null;
        }
        this.profile2G = snapshot2G;
        com.google.gson.h_2 element3G = json.x("profile3G");
        if (element3G != null) {
            com.google.gson.k_2 json3G = element3G.h();
            lazy.LazyDelegate profileGson3 = ProfileSerializer.gsonLazy;
            snapshot3G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().b(json3G, new reflection.TypeReference<>(NetworkSnapshot6.class));
        } else {
            snapshot3G = null;
        }
        this.profile3G = snapshot3G;
        com.google.gson.h_2 element4G = json.x("profile4G");
        if (element4G != null) {
            com.google.gson.k_2 json4G = element4G.h();
            lazy.LazyDelegate profileGson4 = ProfileSerializer.gsonLazy;
            // 4G, 5G and Wi-Fi follow the same rule as 2G: absent or null-parsed values stay null.
            snapshot4G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().b(json4G, new reflection.TypeReference<>(NetworkSnapshot6.class));
        } else {
            snapshot4G = null;
        }
        this.profile4G = snapshot4G;
        com.google.gson.h_2 element5G = json.x("profile5G");
        if (element5G != null) {
            com.google.gson.k_2 json5G = element5G.h();
            lazy.LazyDelegate profileGson5 = ProfileSerializer.gsonLazy;
            snapshot5G = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().b(json5G, new reflection.TypeReference<>(NetworkSnapshot6.class));
        } else {
            snapshot5G = null;
        }
        this.profile5G = snapshot5G;
        com.google.gson.h_2 elementWifi = json.x("profileWifi");
        if (elementWifi != null) {
            com.google.gson.k_2 jsonWifi = elementWifi.h();
            lazy.LazyDelegate profileGson6 = ProfileSerializer.gsonLazy;
            snapshotWifi = (NetworkSnapshot6) SdkCallbacks.getSettingsGson().b(jsonWifi, new reflection.TypeReference<>(NetworkSnapshot6.class));
        } else {
            snapshotWifi = null;
        }
        this.profileWifi = snapshotWifi;
    }

    @Override
    public Readiness getBase() {
        return this.base;
    }

    /**
     * The letter getters do not follow generation order. A is Wi-Fi, B is 2G, C is 5G, E is 4G and
     * F is 3G.
     */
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
        // Selection is delegated to NetworkMetricsUtils, which receives this object and therefore
        // any null profiles.
        return NetworkMetricsUtils.selectNetworkResult(this, connectionType, networkInfo4);
    }
}
