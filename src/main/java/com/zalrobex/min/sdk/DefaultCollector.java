/*
 * Exposes a shared NoOpLifecycle subclass instance that adds no members.
 */
package com.zalrobex.min.sdk;

public final class DefaultCollector extends NoOpLifecycle {
    public static final DefaultCollector INSTANCE = new DefaultCollector();
}
