/*
 * Forwards telephony service state changes to a CoverageStateProvider, maps the raw state int to a
 * CoverageState, and notifies only when that state changes.
 */
package com.zalrobex.min.sdk;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

public final class ServiceStateListener extends PhoneStateListener {

    public final CoverageStateProvider owner;

    public ServiceStateListener(CoverageStateProvider coverageStateProvider) {
        super();
        this.owner = coverageStateProvider;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        CoverageState coverageState = CoverageStateMapper.fromState(serviceState.getState());
        CoverageStateProvider coverageStateProvider = this.owner;
        // The != check skips repeat callbacks that carry the same state, so onCoverageChanged runs
        // once per change. coverage is written first, so the callback already sees the new value.
        if (coverageStateProvider.coverage != coverageState) {
            coverageStateProvider.coverage = coverageState;
            coverageStateProvider.onCoverageChanged(coverageState);
        }
    }
}
