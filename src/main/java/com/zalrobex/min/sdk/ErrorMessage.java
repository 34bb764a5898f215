/*
 * Builds an error text lazily from a code and a reason, with the format chosen by type. Types 0
 * and 1 use fixed prefixed formats, and any other type uses "code: reason". The constructor takes
 * code before type.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class ErrorMessage implements Function0 {
    public final int type;
    public final int code;
    public final String reason;

    public ErrorMessage(int code, int type, String reason) {
        this.type = type;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return "On Error. Code: " + this.code + ", reason: " + this.reason;
            case 1:
                return "Error syncing events [" + this.code + "] " + this.reason;
            default:
                // A null reason falls back to the default text. For example, code 500 with a null
                // reason gives "500: Error sending data". In cases 0 and 1 a null reason prints as
                // "null".
                return this.code + ": " + (this.reason == null ? "Error sending data" : this.reason);
        }
    }
}
