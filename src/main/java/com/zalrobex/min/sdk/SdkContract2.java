/*
 * Joins the ConnectionSource2 and ConnectionSession contracts into one type without adding
 * members.
 */
package com.zalrobex.min.sdk;

public interface SdkContract2 extends ConnectionSource2, ConnectionSession {
}
