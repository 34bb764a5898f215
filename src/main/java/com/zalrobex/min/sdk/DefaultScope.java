/*
 * Shared singleton of a NoOpLifecycle subclass that adds no members.
 */
package com.zalrobex.min.sdk;

public final class DefaultScope extends NoOpLifecycle {

    public static final DefaultScope INSTANCE = new DefaultScope();
}
