/*
 * Callback contract that receives a long on each tick and a Throwable on failure.
 */
package com.zalrobex.min.sdk;

public interface ChangeListener2 {
    void onTick(long value);
    void onError(Throwable throwable);
}
