/*
 * SDK status values, each tied to a numeric code, with a lookup table built from all constants.
 */
package com.zalrobex.min.sdk;

import app.enums.CodeTable;
import app.tables.CodeMap;

public enum SdkStatusCode {
    Unknown(-1),
    Init(201),
    Auth(202),
    Crash(203);

    private final int code;

    /**
     * Built during class initialization, after every constant already exists, so it covers all
     * four.
     */
    private static final CodeMap codeMap = CodeTable.fromValues(values());

    public static final EmptyMarker3 PARSER = new EmptyMarker3();

    SdkStatusCode(int codeValue) {
        this.code = codeValue;
    }

    public final int getCode() {
        return this.code;
    }
}
