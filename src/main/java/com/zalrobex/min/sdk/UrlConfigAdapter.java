package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

/**
 * Gson adapter for ConnectionState4. URL settings go under "base", and each network type's profile
 * is a separate top-level key.
 */
public final class UrlConfigAdapter implements JsonTypeAdapter {
    public static final Type STRING_TYPE;
    public static final un.q_2 serializerLazy;

    static {
        // Built once. Its null check fails class initialization if the Type is missing, and it is
        // the declared type used for urlList.
        Type type = li.a_2.a(String.class).b;
        type.getClass();
        STRING_TYPE = type;
        serializerLazy = new un.q_2(new ServiceFactory5(5));
    }

    @Override
    public com.google.gson.h_2 serialize(Object obj, Type type, ef.c0_2 context) {
        ConnectionState4 sdkProfile = (ConnectionState4) obj;
        com.google.gson.k_2 json = new com.google.gson.k_2();
        // A null profile serializes to an empty object, while deserialize returns null for a null
        // element.
        if (sdkProfile != null) {
            com.google.gson.k_2 child = new com.google.gson.k_2();
            json.k("base", child);
            child.k("urlList", GsonFactory.getGson().m(sdkProfile.getCells(), STRING_TYPE));
            child.r("banTimeMinutes", sdkProfile.getSignalLevel());
            child.l("syncTimingInfo", Boolean.valueOf(sdkProfile.isRoaming()));
            child.l("saveEntryResourceList", Boolean.valueOf(sdkProfile.isActive()));
            child.l("saveErrorUrls", Boolean.valueOf(sdkProfile.isConnected()));
            // Each profile is written with UsageTimeSource as the declared type instead of its
            // runtime class.
            json.k("profile2g", GsonFactory.getGson().m(sdkProfile.getPrimaryInfo(), UsageTimeSource.class));
            json.k("profile3g", GsonFactory.getGson().m(sdkProfile.getQuinaryInfo(), UsageTimeSource.class));
            json.k("profile4g", GsonFactory.getGson().m(sdkProfile.getSecondaryInfo(), UsageTimeSource.class));
            json.k("profile5g", GsonFactory.getGson().m(sdkProfile.getTertiaryInfo(), UsageTimeSource.class));
            json.k("profileWifi", GsonFactory.getGson().m(sdkProfile.getQuaternaryInfo(), UsageTimeSource.class));
        }
        return json;
    }

    @Override
    public Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
        if (element == null) {
            return null;
        }
        // The cast is unchecked, so an element that is not a k_2 throws ClassCastException.
        return new SdkSettings2((com.google.gson.k_2) element);
    }
}
