/*
 * URL kinds, each carrying a secure flag and a plain flag.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum UrlScheme {
    /**
     * Unknown has neither flag, Http is plain only, Https is secure only and Url has both, so
     * isPlain and isSecure can both be true.
     */
    Unknown(false, false),
    Http(false, true),
    Https(true, false),
    Url(true, true);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final boolean secureScheme;
    private final boolean plainScheme;

    UrlScheme(boolean secure, boolean plain) {
        this.secureScheme = secure;
        this.plainScheme = plain;
    }

    public final boolean isPlain() {
        return this.plainScheme;
    }

    public final boolean isSecure() {
        return this.secureScheme;
    }
}
