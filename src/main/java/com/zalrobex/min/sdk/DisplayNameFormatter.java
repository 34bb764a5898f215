/*
 * Declares conversions of a DeviceInfo into a full and a short display name.
 */
package com.zalrobex.min.sdk;

public interface DisplayNameFormatter extends ProviderInfo3 {
    String toDisplayName(DeviceInfo deviceInfo);

    String toShortName(DeviceInfo deviceInfo);

}
