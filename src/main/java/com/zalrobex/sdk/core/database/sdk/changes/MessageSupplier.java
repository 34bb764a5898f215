/*
 * Builds a log message lazily as a Function0 from two strings and a variant chosen at
 * construction.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import kotlin.jvm.functions.Function0;


public final class MessageSupplier
implements Function0 {
    public final int variant;
    public final String host;
    public final String url;

    public MessageSupplier(String string, String string2, int n) {
        this.variant = n;
        this.host = string;
        this.url = string2;
    }

    @Override
    public final Object invoke() {
        String string;
        String string2 = "Host calculated: ";
        // Variants 0, 1 and 2 give "Error renaming Table <host> to <url>"; TableRebuilder passes
        // its table name and the matching _old name. Any other variant gives "Host calculated:
        // <host>, from url: <url>".
        switch (variant) {
            default: {
                string = ", from url: ";
                return e0.c_2.j(string2, this.host, string, this.url);
            }
            case 2: 
            case 1: 
            case 0: 
        }
        string2 = "Error renaming Table ";
        string = " to ";
        return e0.c_2.j(string2, this.host, string, this.url);
    }
}
