/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.zalrobex.min.sdk;

public interface SdkMarker2 {
}
