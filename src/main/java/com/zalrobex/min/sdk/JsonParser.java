package com.zalrobex.min.sdk;

public final class JsonParser {

    public static final JsonParser INSTANCE = new JsonParser();

    public static final lazy.LazyHolder lazyHolder;

    static {
        LazyInitializer initializer = new LazyInitializer(23);
        lazyHolder = new lazy.LazyHolder(initializer);
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(LocationSnapshot.class, new LocationSnapshotSerializer());
        new com.google.gson.d_2(builder);
        types.TypeInfo.of(LocationSnapshot.class).type.getClass();
    }

    /**
     * A null string returns null without touching the converter. The holder's value must be a
     * JsonConverter, or the cast throws.
     */
    public static LocationSnapshot lazyHolder(String str) {
        if (str == null) {
            return null;
        }
        return (LocationSnapshot) ((JsonConverter) lazyHolder.getValue()).fromJson(str);
    }
}
