/*
 * Specializes the cell monitor for the extended service state event alone. Each subscription gets
 * a CoverageEventHandler as its phone listener and a RequestContext wrapping its info as its
 * monitoring subscription.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ExtendedServiceStateMonitor extends CellMonitorBase {
    public FieldMetadata monitorState;
    public final List supportedStates;

    public ExtendedServiceStateMonitor(Context context, ServiceMarker serviceMarker) {
        super(context, serviceMarker);
        // The list has a single element, so getSupportedStates reports only ExtendedServiceState.
        this.supportedStates = CollectionsKt.listOf(TelephonyEventType.ExtendedServiceState);
    }

    @Override
    public CellEventListener createPhoneListener(ConnectionProvider2 subscriptionInfo, CellInfoCollector cellInfoCollector) {
        return new CoverageEventHandler(this, subscriptionInfo, 0);
    }

    @Override
    public SessionProvider createSubscription(ConnectionProvider2 subscriptionInfo) {
        return new RequestContext(subscriptionInfo);
    }

    @Override
    public List getSupportedStates() {
        return this.supportedStates;
    }
}
