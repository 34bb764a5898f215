/*
 * Int getters for the up, down, error, retry and drop counts.
 */
package com.zalrobex.min.sdk;

public interface NetworkCounts extends FieldMetadata {

    int getUpCount();

    int getDownCount();

    int getErrorCount();

    int getRetryCount();

    int getDropCount();
}
