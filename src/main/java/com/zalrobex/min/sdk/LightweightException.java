/*
 * Declares a checked exception type and one shared instance of it, created when the class loads.
 */
package com.zalrobex.min.sdk;

public final class LightweightException extends Exception {
    public static final LightweightException INSTANCE = new LightweightException();
}
