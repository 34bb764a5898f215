package com.zalrobex.min.sdk;

/**
 * Adds an integer limit to a ClassProvider.
 */
public interface ThresholdProvider extends ClassProvider {
    int getLimit();
}
