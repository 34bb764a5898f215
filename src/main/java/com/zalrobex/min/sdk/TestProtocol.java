/*
 * Enum of the two test protocols, ICMP and HTTP, each holding its lowercase name as value, plus a
 * Kotlin EnumEntries list and a companion object.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum TestProtocol {
    ICMP("icmp"),
    HTTP("http");

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final TestProtocolCompanion Companion = new TestProtocolCompanion();
    private final String value;

    TestProtocol(String value) {
        this.value = value;
    }
}
