/*
 * URL protocol choices, each with an integer code and a secure flag.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum UrlProtocol {
    NotSet(0, false),
    Http(1, true),
    Https(2, true);

    /**
     * Entry list built from values(), in declaration order.
     */
    private static final EnumEntries byValue = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final int code;
    private final boolean secure;

    UrlProtocol(int code, boolean secure) {
        this.code = code;
        this.secure = secure;
    }

    public final boolean getSecure() {
        // False only for NotSet; Http and Https both return true.
        return this.secure;
    }
}
