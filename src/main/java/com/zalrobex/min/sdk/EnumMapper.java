package com.zalrobex.min.sdk;

public final class EnumMapper {

    /**
     * Matches on getId. The first match wins, and no match gives RoamingType.Unknown, never null.
     */
    public static RoamingType fromValue(int value) {
        RoamingType[] types = RoamingType.values();

        RoamingType match;
        search: {
            for(int index = 0; index < types.length; ++index) {
                RoamingType it = types[index];
                if(it.getId() == value) {
                    match = it;
                    break search;
                }
            }

            match = null;
        }

        RoamingType result = match;
        return result != null ? result : RoamingType.Unknown;
    }

    /**
     * Matches on getCode instead of getId. The caller must pass the kind of number that fits the
     * method.
     */
    public static RoamingType fromCode(int code) {
        RoamingType[] types = RoamingType.values();

        RoamingType match;
        search: {
            for(int index = 0; index < types.length; ++index) {
                RoamingType it = types[index];
                if(it.getCode() == code) {
                    match = it;
                    break search;
                }
            }
            match = null;
        }

        return match != null ? match : RoamingType.Unknown;
    }
}
