/*
 * Builds a message only when invoked, choosing the text by a kind code and filling it with two
 * integers.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class VersionChangeMessage implements Function0 {

    public final int kind;

    public final int first;

    public final int second;

    /**
     * The third argument is the kind and the first two become first and second, so new
     * VersionChangeMessage(3, 5, 0) has kind 0, first 3 and second 5.
     */
    public VersionChangeMessage(int i, int i2, int i3) {
        this.kind = i3;
        this.first = i;
        this.second = i2;
    }

    // The kind selects which message is built from the two values.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageFormatter.format("UPGRADE: oldVersion = ", this.first, this.second, "; newVersion = ");
            case 1:
                return MessageFormatter.format("DOWNGRADE: oldVersion = ", this.first, this.second, ", newVersion = ");
            case 2:
                return MessageFormatter.format("DOWNGRADE: oldVersion = ", this.first, this.second, "; newVersion = ");
            case 3:
                return MessageFormatter.format("UPGRADE: oldVersion = ", this.first, this.second, "; newVersion = ");
            default:
                // Any kind other than 0 to 3 gives the size message; for example, first 640 and
                // second 480 give "Set WebView size to (640, 480)".
                return "Set WebView size to (" + this.first + ", " + this.second + ")";
        }
    }
}
