/*
 * A NoOpLifecycle subclass that adds only one shared INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class DefaultSessionFactory extends NoOpLifecycle {
    public static final DefaultSessionFactory INSTANCE = new DefaultSessionFactory();
}
