/*
 * Specialises CellMonitorBase by a kind code fixed at construction. The kind picks the telephony
 * event types reported, the phone listener created and the subscription object built. Kind 0 pairs
 * PlaybackStateTracker with SimConnectionStatus2. Kinds 1 to 3 pair StateObserver or
 * CoverageEventHandler with call-state, data-activity or service-state subscriptions. Other kinds
 * fall through to the default branches.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TelephonyDataProvider extends CellMonitorBase {
    public final int kind;
    public final List states;
    public TelephonyDataProvider(final Context context, final ServiceMarker callback, final int kind) {
        super(context, callback);
        this.kind = kind;
        // Kind 0 and any kind above 3 get the same single ExtendedServiceState list as kind 3.
        // Kind 4 builds that list from an array, but it holds the same element.
        switch (this.kind) {
            case 1: {
                this.states = CollectionsKt.listOf(TelephonyEventType.SimCallState);
                break;
            }
            case 2: {
                this.states = CollectionsKt.listOf(TelephonyEventType.DataActivity);
                break;
            }
            case 3: {
                this.states = CollectionsKt.listOf(TelephonyEventType.ExtendedServiceState);
                break;
            }
            case 4: {
                this.states = CollectionsKt.listOf(new TelephonyEventType[] { TelephonyEventType.ExtendedServiceState });
                break;
            }
            default: {
                this.states = CollectionsKt.listOf(TelephonyEventType.ExtendedServiceState);
            }
        }
    }

    @Override
    public CellEventListener createPhoneListener(final ConnectionProvider2 snapshotProvider, final CellInfoCollector telephonyEventHandler) {
        switch (this.kind) {
            case 0: return new PlaybackStateTracker(telephonyEventHandler, snapshotProvider, this);
            // Kinds 1 and 2 differ only in passing a byte zero versus a char zero. Any difference
            // between them comes from the constructor overload that the argument's static type
            // selects.
            case 1: return new StateObserver(this, snapshotProvider, (byte) 0);
            case 2: return new StateObserver(this, snapshotProvider, '\0');
            case 3: return new CoverageEventHandler(this, snapshotProvider, 1);
            // Kind 4 and above, and negative kinds, use the two-argument StateObserver.
            default: return new StateObserver(this, snapshotProvider);
        }
    }

    @Override
    public SessionProvider createSubscription(final ConnectionProvider2 info) {
        switch (this.kind) {
            case 0: {
                return new SimConnectionStatus2(info);
            }
            case 1: {
                // SimpleProvider receives selector 0 here and 1 for kind 2. The second arguments
                // are DefaultSample.DEFAULT here and DataActivity.UNKNOWN for kind 2.
                return new SimCallStateInfo(new SimpleProvider(info, 0), DefaultSample.DEFAULT);
            }
            case 2: {
                return new DataActivityInfo(new SimpleProvider(info, 1), DataActivity.UNKNOWN);
            }
            case 3: {
                return new ServiceStateInfo(info);
            }
            default: {
                return new NetworkSnapshot7(NetworkInfo4.NETWORK_TYPE_UNKNOWN, info);
            }
        }
    }

    @Override
    public List getSupportedStates() {
        // Every branch returns the list chosen in the constructor.
        switch (this.kind) {
            case 1: return this.states;
            case 2: return this.states;
            case 3: return this.states;
            default: return this.states;
        }
    }
    
}
