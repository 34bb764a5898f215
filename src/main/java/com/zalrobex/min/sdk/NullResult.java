/*
 * ResultSource whose getValue always returns null.
 */
package com.zalrobex.min.sdk;

public final class NullResult extends ResultSource {
    @Override
    public final Object getValue() {
        return null;
    }
}
