/*
 * One shared instance of NoOpLifecycle with nothing added.
 */
package com.zalrobex.min.sdk;

public final class NoOpWorker extends NoOpLifecycle {

    public static final NoOpWorker INSTANCE = new NoOpWorker();
}
