/*
 * An interface with no methods, so implementing it adds a type and no obligations.
 */
package com.zalrobex.min.sdk;

public interface EmptyMarker2 {
}
