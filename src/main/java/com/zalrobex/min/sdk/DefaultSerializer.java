/*
 * Shared single instance of a NoOpLifecycle subclass that adds no behaviour of its own.
 */
package com.zalrobex.min.sdk;

public final class DefaultSerializer extends NoOpLifecycle {
    public static final DefaultSerializer INSTANCE = new DefaultSerializer();
}
