/*
 * Read-only account policy made of two flags and a validity day count, with a DEFAULT instance.
 */
package com.zalrobex.min.sdk;

public interface AccountPolicy {
    boolean isRealAccountInfoEnabled();
    
    boolean canUseTemporalId();
    
    int getValidDays();

    DeviceInfoHolder DEFAULT = DeviceInfoHolder.INSTANCE;
}
