/*
 * Enumerates two flags with integer codes, Unknown as -1 and Default as 1, alongside a Kotlin
 * entries list and a shared SdkUtils3 parser.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum ConnectionFlag {
    Unknown(-1),
    Default(1);

    private final int code;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final SdkUtils3 parser = new SdkUtils3();

    ConnectionFlag(int i1) {
        this.code = i1;
    }

    public final int getValue() {
        return this.code;
    }

}
