/*
 * Builds a loading message on demand from a name, a position in seconds and a total, so the text
 * is assembled only when invoke is called.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class VideoLoadingMessage implements Function0 {
    public final String name;
    public final int position;
    public final int total;

    public VideoLoadingMessage(String str, int i, int i2) {
        this.name = str;
        this.position = i;
        this.total = i2;
    }

    @Override
    public final Object invoke() {
        StringBuilder message = new StringBuilder("Loading video ");
        message.append(this.name);
        message.append(" at ");
        message.append(this.position);
        message.append(" seconds for ");
        // The builder, the total and the character 's' are handed to ni.b_2.l, and its result is
        // returned as is.
        return ni.b_2.l(message, this.total, 's');
    }
}
