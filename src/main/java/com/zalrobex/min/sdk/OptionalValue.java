/*
 * Describes a value carried together with active and connected flags.
 */
package com.zalrobex.min.sdk;

public interface OptionalValue {
    boolean isActive();

    boolean isConnected();

    Object getValue();
}
