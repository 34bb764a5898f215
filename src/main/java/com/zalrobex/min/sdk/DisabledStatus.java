/*
 * Stateless Readiness singleton whose isReady always returns false.
 */
package com.zalrobex.min.sdk;

public final class DisabledStatus implements Readiness {
    public static final DisabledStatus INSTANCE = new DisabledStatus();

    @Override
    public final boolean isReady() {
        return false;
    }
}
