/*
 * Function0 whose invoke chooses its result by data: 0 fetches the "phone" system service from the
 * provider's context and casts it to TelephonyManager. Any other value returns a
 * ServiceStateListener for the provider.
 */
package com.zalrobex.min.sdk;

import android.telephony.TelephonyManager;
import kotlin.jvm.functions.Function0;

public final class TelephonyManagerProvider implements Function0 {
    public final int data;
    public final CoverageStateProvider timestamp;

    public TelephonyManagerProvider(CoverageStateProvider provider, int i) {
        this.data = i;
        this.timestamp = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.data) {
            case 0:
                Object systemService = this.timestamp.context.getSystemService("phone");
                return (TelephonyManager) systemService;
            default:
                // Every call with a non-zero data value creates a new listener; nothing is cached
                // here.
                return new ServiceStateListener(this.timestamp);
        }
    }
}
