/*
 * Single-method contract that supplies a timestamp as a long.
 */
package com.zalrobex.min.sdk;

public interface TimestampProvider {

    long getTimestamp();
}
