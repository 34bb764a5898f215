package com.zalrobex.min.sdk;

/**
 * Each protocol carries a lowercase string value held privately.
 */
public enum TestProtocol {
    ICMP("icmp"),
    HTTP("http");

    private static final bo.a_2 ENTRIES = k0.d_2.l(values());
    public static final TestProtocolCompanion Companion = new TestProtocolCompanion();
    private final String value;

    TestProtocol(String value) {
        this.value = value;
    }
}
