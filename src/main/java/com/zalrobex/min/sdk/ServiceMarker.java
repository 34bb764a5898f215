/*
 * Marks a Refreshable as a service without adding members.
 */
package com.zalrobex.min.sdk;

public interface ServiceMarker extends Refreshable {
}
