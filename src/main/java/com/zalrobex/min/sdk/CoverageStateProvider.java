/*
 * Supplies the device's coverage state as a ListeningSource. While at least one listener exists, a
 * service-state listener stays registered with the lazily created TelephonyManager. getData
 * prefers the live ServiceState and falls back to the coverageState field.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import kotlin.Lazy;

public abstract class CoverageStateProvider extends ListeningSource {
    public final Context context;
    public final Lazy telephonyManager;
    /**
     * Fallback value for getData; this class only ever sets it to COVERAGE_UNKNOWN.
     */
    public CoverageState coverageState;
    public final Lazy serviceStateListener;

    public CoverageStateProvider(Context context) {
        super();
        this.context = context;
        // Both values are Kotlin lazies, so neither object is created until the first getValue
        // call in onFirstListener, getData or onLastListener.
        TelephonyManagerProvider provider = new TelephonyManagerProvider(this, 0);
        this.telephonyManager = kotlin.LazyKt.lazy(provider);
        this.coverageState = CoverageState.COVERAGE_UNKNOWN;
        provider = new TelephonyManagerProvider(this, 1);
        this.serviceStateListener = kotlin.LazyKt.lazy(provider);
    }

    @Override
    public final void onFirstListener() {
        // Reset before registering, so a state left from an earlier listening period is not
        // returned.
        this.coverageState = CoverageState.COVERAGE_UNKNOWN;
        ((TelephonyManager)this.telephonyManager.getValue()).listen(((ServiceStateListener)this.serviceStateListener.getValue()), 1);
    }

    @Override
    public final Object getData() {
        // The live state is read only on Oreo or later and when the permission check passes; a
        // null ServiceState, or a code that CoverageStateCodec maps to null, falls back to the
        // field.
        if(OsVersion.isAtLeastOreo()) {
            if(TelephonyUtils.hasPermission(this.context, h9.a_2.i)) {
                ServiceState serviceState = ((TelephonyManager)this.telephonyManager.getValue()).getServiceState();
                if(serviceState != null) {
                    CoverageState state = CoverageStateCodec.fromState(serviceState.getState());
                    if(state != null) {
                        return state;
                    }
                }
            }
        }

        return this.coverageState;
    }

    @Override
    public final void onLastListener() {
        ((TelephonyManager)this.telephonyManager.getValue()).listen(((ServiceStateListener)this.serviceStateListener.getValue()), 0);
    }
}
