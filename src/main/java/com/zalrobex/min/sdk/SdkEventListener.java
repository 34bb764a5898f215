/*
 * Joins TelephonyInfo, SdkCredentials and ProviderPair into one interface without adding members.
 */
package com.zalrobex.min.sdk;

public interface SdkEventListener extends TelephonyInfo, SdkCredentials, ProviderPair {
}
