/*
 * Shared singleton of NoOpLifecycle, exposing one reusable INSTANCE with no added behavior.
 */
package com.zalrobex.min.sdk;

public final class EmptyState extends NoOpLifecycle {
    public static final EmptyState INSTANCE = new EmptyState();
}
