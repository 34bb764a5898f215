/*
 * A NamedBase fixed to "Any" and 0. ServiceRegistry.getFeature returns null for it without
 * logging.
 */
package com.zalrobex.min.sdk;

public final class AnyMode extends NamedBase {
    public AnyMode() {
        super("Any", 0);
    }
}
