/*
 * Builds a table error message only when invoked, naming the table class through SdkUtils4.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class TableErrorMessage
        implements Function0 {

    public final int kind;
    public final Class tableClass;

    public TableErrorMessage(Class<?> tableClass, int kind) {
        this.kind = kind;
        this.tableClass = tableClass;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the creating message; any other value gives the dropping message.
        switch (this.kind) {
            case 0:
                return "Error creating table ".concat(SdkUtils4.getTableName2(this.tableClass));
            default:
                return "Error dropping table ".concat(SdkUtils4.getTableName2(this.tableClass));
        }
    }
}
