package com.zalrobex.min.sdk;

public enum ConnectionState2 {
    /**
     * Codes run from -1 for Unknown up to 3, and getCode returns them unchanged.
     */
    Unknown(-1),
    Disconnected(0),
    Connecting(1),
    Connected(2),
    Suspended(3);

    private static final bo.a_2 entries = k0.d_2.l(values());

    public static final EmptyPlaceholder Companion = new EmptyPlaceholder();

    private final int code;

    ConnectionState2(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
