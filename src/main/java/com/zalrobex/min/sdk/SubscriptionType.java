/*
 * Lists subscription roles, each paired with an int code from -1 to 3 and a display label. getCode
 * exposes the code, while the label and the entries list are private to the enum.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum SubscriptionType {
    Unknown(-1, "Unknown"),
    Default(0, "Default"),
    Data(1, "Data"),
    Voice(2, "Voice"),
    Sim(3, "Sim");

    private static final EnumEntries lookupTable = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final SdkConstants companion = new SdkConstants();
    private final int code;
    private final String label;

    private SubscriptionType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final int getCode() {
        return this.code;
    }
}
