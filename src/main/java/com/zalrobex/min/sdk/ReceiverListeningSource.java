/*
 * Starts and stops one Android event subscription, picked by kind, when listening begins and ends.
 * Kind 0 covers cell physical channel events, kind 1 configuration changes, kind 2 tethering
 * changes through a shared TrafficTracker, and kind 3 device shutdown, which uses the default
 * branches. onFirstListener sets up the subscription and onLastListener undoes it using the same
 * objects. Those objects sit in kotlin Lazy values, so each is built on first use, and the same
 * instance that was registered is the one later unregistered. For kind 1, getData reports the
 * current screen orientation.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;

import receivers.SourceReceiver;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ReceiverListeningSource extends ListeningSource {
    public final Object holder;
    public final int kind;
    public final Object extra;

    /**
     * Index 1 keeps the Context and a SourceReceiver. Index 3 keeps the Context in extra and a
     * lazy ShutdownReceiver in holder. The default branch builds the two lazies that kind 0 reads
     * as a CellInfoCollector and a CellEventListener. Kind 2 comes from the TrafficTracker
     * constructor below.
     */
    public ReceiverListeningSource(Context context, int index) {
        this.kind = index;
        switch (index) {
            case 1:
                this.holder = context;
                this.extra = new SourceReceiver(this, 3);
                break;
            case 3:
                this.extra = context;
                this.holder = kotlin.LazyKt.lazy(new DeferredLogSupplier(this, 25));
                break;
            default:
                this.holder = kotlin.LazyKt.lazy(new ServiceLocator2(context, 15));
                this.extra = kotlin.LazyKt.lazy(new ServiceFactory3(23));
                break;
        }
    }

    @Override
    public final void onFirstListener() {
        switch (this.kind) {
            case 0:
                // The same check appears in onLastListener. When it is true, kind 0 neither
                // subscribes nor unsubscribes.
                if (OsVersion.isRestricted()) {
                    return;
                }
                ((CellInfoCollector) ((Lazy) this.holder).getValue()).listenPhoneState((CellEventListener) ((Lazy) this.extra).getValue(), CollectionsKt.listOf(TelephonyEventType.PhysicalChannelConfiguration));
                break;
            case 1:
                Context context = (Context) this.holder;
                SourceReceiver receiver = (SourceReceiver) this.extra;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
                ReceiverUtils.registerReceiverCompat(context, receiver, intentFilter);
                break;
            case 2:
                TrafficTracker trafficTracker = (TrafficTracker) this.extra;
                Function0 supplier = (Function0) ((Lazy) this.holder).getValue();
                // The samples list is shared by every source on this tracker and acts as a
                // reference count. Example: source A adds its supplier (size 1), so the receiver
                // is registered. Source B adds its supplier (size 2), so nothing more is
                // registered.
                ArrayList arrayList = trafficTracker.samples;
                arrayList.add(supplier);
                if (arrayList.size() == 1) {
                    IntentFilter intentFilter2 = new IntentFilter();
                    intentFilter2.addAction("android.net.conn.TETHER_STATE_CHANGED");
                    ReceiverUtils.registerReceiverCompat(trafficTracker.context, trafficTracker.listener, intentFilter2);
                    // Records that the receiver is registered, so that removal unregisters only
                    // when this is set.
                    trafficTracker.tracking = true;
                    break;
                }
                break;
            default:
                IntentFilter intentFilter3 = new IntentFilter();
                intentFilter3.addAction("android.intent.action.ACTION_SHUTDOWN");
                intentFilter3.addAction("android.intent.action.QUICKBOOT_POWEROFF");
                ReceiverUtils.registerReceiverCompat((Context) this.extra, (ShutdownReceiver) ((Lazy) this.holder).getValue(), intentFilter3);
                break;
        }
    }

    @Override
    public final void onLastListener() {
        switch (this.kind) {
            case 0:
                if (OsVersion.isRestricted()) {
                    return;
                }
                CellInfoCollector cellInfoCollector = (CellInfoCollector) ((Lazy) this.holder).getValue();
                CellEventListener cellEventListener = (CellEventListener) ((Lazy) this.extra).getValue();
                // Finds the PhoneStateListener that the collector made for this CellEventListener.
                // If there is none, nothing happens.
                PhoneStateListener phoneStateListener = (PhoneStateListener) cellInfoCollector.phoneStateListeners.get(cellEventListener);
                if (phoneStateListener != null) {
                    cellInfoCollector.phoneStateListeners.remove(cellEventListener);
                    // listen with 0 (LISTEN_NONE) stops every callback to that PhoneStateListener.
                    cellInfoCollector.getTelephonyManager().listen(phoneStateListener, 0);
                    break;
                }
                break;
            case 1:
                ((Context) this.holder).unregisterReceiver((SourceReceiver) this.extra);
                break;
            case 2:
                TrafficTracker trafficTracker = (TrafficTracker) this.extra;
                Function0 supplier = (Function0) ((Lazy) this.holder).getValue();
                ArrayList arrayList = trafficTracker.samples;
                // ArrayList.remove drops one occurrence only. A supplier added twice needs two
                // removals before the list can empty. Continuing the example, A leaving gives size
                // 1 and the receiver stays. B leaving gives size 0, and the receiver is
                // unregistered.
                if (arrayList.contains(supplier)) {
                    arrayList.remove(supplier);
                    if (arrayList.size() == 0) {
                        // Any exception from unregistering is swallowed, so onLastListener never
                        // throws for kind 2.
                        try {
                            if (trafficTracker.tracking) {
                                trafficTracker.context.unregisterReceiver(trafficTracker.listener);
                            }
                            trafficTracker.tracking = false;
                        } catch (Exception unused) {
                        }
                    }
                }
                break;
            default:
                ((Context) this.extra).unregisterReceiver((ShutdownReceiver) ((Lazy) this.holder).getValue());
                break;
        }
    }

    @Override
    public Object getData() {
        switch (this.kind) {
            case 1:
                int orientation = ((Context) this.holder).getResources().getConfiguration().orientation;
                // Values 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE.
                // Any other value, such as 0 (ORIENTATION_UNDEFINED), gives Unknown.
                return orientation != 1 ? orientation != 2 ? ScreenOrientation.Unknown : ScreenOrientation.Landscape : ScreenOrientation.Portrait;
            default:
                return super.getData();
        }
    }

    /**
     * Kind 2 source: the lazy supplies the Function0 that this source adds to and removes from the
     * tracker's samples list.
     */
    public ReceiverListeningSource(TrafficTracker trafficTracker) {
        this.kind = 2;
        this.extra = trafficTracker;
        this.holder = kotlin.LazyKt.lazy(new ListenerSupplier(this, 0));
    }
}
