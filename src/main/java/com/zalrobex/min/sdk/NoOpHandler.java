/*
 * Defaults implementation with no members of its own, shared through INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class NoOpHandler implements Defaults {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

}
