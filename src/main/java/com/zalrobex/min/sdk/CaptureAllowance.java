/*
 * Enumerates capture-allowance levels, and each level holds an integer code that getCode returns.
 * The static block builds a code lookup over every constant through CodeConverters and creates one
 * shared converter. Unknown carries -1, which keeps it apart from the positive codes 1 to 3.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.entries.CodeConverters;
import com.zalrobex.min.sdk.enums.Lookup;

public enum CaptureAllowance {
    Unknown(-1),
    ALLOW_CAPTURE_BY_ALL(1),
    ALLOW_CAPTURE_BY_SYSTEM(2),
    ALLOW_CAPTURE_BY_NONE(3);

    private static final Lookup LOOKUP;
    public static final EmptyHolder14 CONVERTER;
    private final int code;

    static {
        CaptureAllowance[] values = CaptureAllowance.values();
        LOOKUP = CodeConverters.createLookup(values);
        CONVERTER = new EmptyHolder14();
    }

    private CaptureAllowance(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
