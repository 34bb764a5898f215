package com.zalrobex.min.sdk;

/**
 * Each constant carries a label, and the labels "String" and "Long" differ from the constant
 * names.
 */
public enum ValueType {
    Unknown("Unknown"),
    StringValue("String"),
    LongValue("Long");

    public static final EmptyHolder15 converter = new EmptyHolder15();
    private static final bo.a_2 lookup = k0.d_2.l(values());
    private final String label;

    ValueType(String str) {
        this.label = str;
    }
}
