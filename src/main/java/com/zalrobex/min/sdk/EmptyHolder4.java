/*
 * Shared singleton subclass of NoOpLifecycle that adds no members.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder4 extends NoOpLifecycle {
    public static final EmptyHolder4 INSTANCE = new EmptyHolder4();
}
