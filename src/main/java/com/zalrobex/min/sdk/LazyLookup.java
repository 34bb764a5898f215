/*
 * Parses a JSON string into a ProfileSource through a converter that is built lazily on first use.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class LazyLookup {

    public static final LazyLookup INSTANCE = new LazyLookup();

    public static final Lazy converter;

    static {
        ConverterInitializer initializer = new ConverterInitializer(8);
        converter = kotlin.LazyKt.lazy(initializer);
    }

    public static ProfileSource parse(String str) {
        // A null string returns null without creating the converter.
        if (str != null) {
            return (ProfileSource) ((JsonConverter) converter.getValue()).fromJson(str);
        }
        return null;
    }
}
