/*
 * Describes a network error by its type, a message and a description.
 */
package com.zalrobex.min.sdk;

public interface ErrorSource {
    NetworkErrorType getErrorType();

    String getMessage();

    String getDescription();
}
