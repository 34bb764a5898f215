/*
 * Shared singleton of NoOpLifecycle that adds no behaviour of its own.
 */
package com.zalrobex.min.sdk;

public final class EmptyDefault extends NoOpLifecycle {
    public static final EmptyDefault INSTANCE = new EmptyDefault();
}
