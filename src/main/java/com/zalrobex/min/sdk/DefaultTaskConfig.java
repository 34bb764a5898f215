/*
 * Shared instance that takes all of its behaviour unchanged from NoOpLifecycle.
 */
package com.zalrobex.min.sdk;

public final class DefaultTaskConfig extends NoOpLifecycle {
    public static final DefaultTaskConfig INSTANCE = new DefaultTaskConfig();
}
