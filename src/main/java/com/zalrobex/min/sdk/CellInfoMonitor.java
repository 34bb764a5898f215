/*
 * Watches location triggers against a list of candidate regions taken from remote settings and
 * publishes region entry and exit values through the ListeningSource reference. When the first
 * listener registers, onFirstListener copies the settings' event source keys into candidates and
 * stores their count in sampleSize. It also hooks a lazily built callback into a second
 * ListeningSource and an entry listener into the RemoteConfigManager, and onLastListener detaches
 * both. onTrigger is gated by lastResult and sampleSize, and it compares the first matching
 * candidate with the value currently held to choose between entry, exit or no change.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import app.datetime.ZonedMoment;

import java.util.ArrayList;
import kotlin.Lazy;

public final class CellInfoMonitor extends ListeningSource implements PausableWorker {

    public final Lazy telephonyRepo;
    public final ConfiguredTask entryListener;
    /**
     * Candidate SignalMetric criteria, refilled from the settings on every first-listener start
     * and scanned in list order by onTrigger.
     */
    public final ArrayList candidates;
    public final Lazy listener;
    public ZonedMoment lastResult;
    public final Lazy listenerSource;
    /**
     * Starts at 5 and is overwritten with the event source size on each first-listener start;
     * onTrigger passes it to minusMonths.
     */
    public int sampleSize;
    public LocationSnapshot currentSource;

    public CellInfoMonitor(Context context) {
        Long zeroMillis = 0L;
        this.sampleSize = 5;
        this.lastResult = new ZonedMoment(zeroMillis, null, 2);
        ServiceLocator2 loaderTelephonyRepo = new ServiceLocator2(context, 6);
        // kotlin lazy defers building each dependency until its first getValue, so constructing
        // the monitor does not resolve any of them.
        Lazy lazyTelephonyRepo = kotlin.LazyKt.lazy(loaderTelephonyRepo);
        this.telephonyRepo = lazyTelephonyRepo;
        EntryCallback onChanged = new EntryCallback(this, 18);
        ConfiguredTask configuredTask = new ConfiguredTask(EventKey.SDK_ENTRY, onChanged);
        this.entryListener = configuredTask;
        this.candidates = new ArrayList();
        ServiceLocator2 loadCellSourceListener = new ServiceLocator2(context, 7);
        Lazy lazyCellSourceListener = kotlin.LazyKt.lazy(loadCellSourceListener);
        this.listenerSource = lazyCellSourceListener;
        DispatchingProvider loadListener = new DispatchingProvider(this, 3);
        Lazy lazyListener = kotlin.LazyKt.lazy(loadListener);
        this.listener = lazyListener;
    }

    @Override
    public boolean isPaused() {
        // The paused state is read from the currently held value: an OptionalValue's isActive
        // result, or false when nothing has been published yet.
        OptionalValue optionalValue = (OptionalValue) getData();
        if (optionalValue != null) {
            return optionalValue.isActive();
        } else {
            return false;
        }
    }

    @Override
    public void onFirstListener() {
        Lazy lazyTelephonyRepo = telephonyRepo;
        EventSource sessionInfo = ((RemoteConfigManager) lazyTelephonyRepo.getValue()).getSettings().getEventSource();
        this.sampleSize = sessionInfo.size();
        ArrayList arrayList = this.candidates;
        // Cleared before refilling so that stopping and restarting listening does not append the
        // same keys twice.
        arrayList.clear();

        arrayList.addAll(sessionInfo.getKeys());

        ((ListeningSource) listenerSource.getValue()).register((NamedCallback) listener.getValue());
        ((RemoteConfigManager) lazyTelephonyRepo.getValue()).registerListener(entryListener);
    }

    @Override
    public void onLastListener() {
        ((ListeningSource) listenerSource.getValue()).unregister((NamedCallback) listener.getValue());
        ((RemoteConfigManager) this.telephonyRepo.getValue()).unregisterListener(entryListener);
    }

    public final void onTrigger(LocationSnapshot location) {
        // Runs only when lastResult moved back by sampleSize months is in the past according to
        // isInPast; otherwise the trigger is ignored entirely.
        if (lastResult.minusMonths(sampleSize).isInPast()) {
            // lastResult is replaced before any matching, so the gate restarts from this trigger
            // whether or not anything is published below.
            lastResult = new ZonedMoment(true);

            ArrayList list = candidates;
            Object obj = null;
            // First match wins, so list order decides which candidate is used when several match
            // the same location.
            for (Object obj2 : list) {
                SignalMetric criteria = (SignalMetric) obj2;
                if (criteria.matches(location)) {
                    obj = obj2;
                    break;
                }
            }

            SignalMetric detectedRegion = (SignalMetric) obj;
            SdkTaskHolder currentRegion = reference;
            if (detectedRegion != null) {
                if (currentRegion != null) {
                    OptionalValue currentGeofence = (OptionalValue) currentRegion.primary;
                    if (currentGeofence != null) {
                        // The held value is kept and nothing is published only when it is not
                        // enabled and its region is nearby the detected one; every other case
                        // publishes a fresh RegionEntry.
                        if (!currentGeofence.isEnabled() && ((SignalMetric) currentGeofence.getValue()).isNearby(detectedRegion)) {
                            return;
                        } else {
                            setReference(new RegionEntry(detectedRegion));
                        }
                        return;
                    } else
                        setReference(new RegionEntry(detectedRegion));
                } else {
                    setReference(new RegionEntry(detectedRegion));
                }
            } else if (currentRegion != null) {
                OptionalValue geofenceRegion = (OptionalValue) currentRegion.primary;
                // With no match, an ExitEvent is published only when the held value is active; no
                // held value, or an inactive one, means no change.
                if (geofenceRegion == null || !geofenceRegion.isActive()) {
                    return;
                }
                setReference(new ExitEvent(geofenceRegion, 1));
            }
        }
    }
}
