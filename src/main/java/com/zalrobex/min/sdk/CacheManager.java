/*
 * Controller backed by a lazily resolved SessionLocator. clearStale() prunes two of its session
 * maps, queues follow-up work on SdkExecutor, and then answers with the current BooleanProbe's
 * availability. The probe starts as the shared manager's settings probe for the same Context and
 * can be replaced through setSettings. The other Controller calls are fixed: isRunning and isReady
 * report false, reset does nothing, and addListener only queues a CacheListenerTask.
 */
package com.zalrobex.min.sdk;

import android.content.Context;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class CacheManager implements Controller {

    public final Context context;
    public BooleanProbe settings;
    public final Lazy valuesLazy;
    public final Lazy historyLazy;
    public final Lazy stateLazy;
    public final Lazy cacheLazy;
    public final HashMap entries;
    public final Lazy sessionsLazy;
    public boolean pending;

    public CacheManager(Context context) {
        // getClass() throws NullPointerException for a null context before anything is stored.
        context.getClass();
        this.context = context;
        this.settings = (BooleanProbe) SdkUtils.getSharedManager(context).settingsProbe.getValue();
        // All five lazies use WifiServiceFactory and differ only by index 0 to 4. None is built
        // until its getValue() runs, and clearStale() touches only stateLazy.
        this.sessionsLazy = kotlin.LazyKt.lazy(new WifiServiceFactory(this, 0));
        this.historyLazy = kotlin.LazyKt.lazy(new WifiServiceFactory(this, 1));
        this.valuesLazy = kotlin.LazyKt.lazy(new WifiServiceFactory(this, 2));
        this.stateLazy = kotlin.LazyKt.lazy(new WifiServiceFactory(this, 3));
        this.cacheLazy = kotlin.LazyKt.lazy(new WifiServiceFactory(this, 4));
        this.entries = new HashMap<>();
    }

    @Override
    public final boolean clearStale() {

        final SessionLocator sessionLocator = ((SessionLocator) this.stateLazy.getValue());
        SessionIndex sessionCache = sessionLocator.sessionCache;
        HashMap secondaryIndex = sessionCache.secondaryIndex;
        HashMap measurements = sessionCache.measurements;

        // Matching entries are collected first and removed afterwards, because removing from
        // measurements while iterating its own entry set would throw
        // ConcurrentModificationException. The entries removed are those whose value reports
        // isConnected2() true.
        LinkedHashMap staleMeasurements = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) measurements.entrySet()) {
            if (((NetworkStatusSource) entry.getValue()).isConnected2()) {
                staleMeasurements.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator it2 = CollectionsKt.toList(staleMeasurements.keySet()).iterator();
        while (it2.hasNext()) {
            // Keys must be Strings, or this cast throws ClassCastException.
            measurements.remove((String) it2.next());
        }

        // The same two-pass pruning is applied to secondaryIndex.
        LinkedHashMap staleSecondary = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) secondaryIndex.entrySet()) {
            if (((NetworkStatusSource) entry.getValue()).isConnected2()) {
                staleSecondary.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator it5 = CollectionsKt.toList(staleSecondary.keySet()).iterator();
        while (it5.hasNext()) {
            secondaryIndex.remove((String) it5.next());
        }

        // This task is scheduled only after both maps are pruned, so it sees the reduced maps.
        executor.SdkExecutor.execute(sessionLocator, new SessionLocatorTask(sessionLocator, 0));
        ArrayList pendingListeners = sessionLocator.pendingListeners;
        int size = pendingListeners.size();
        // The loop only calls getClass() on each listener, so a null entry throws
        // NullPointerException.
        for (int index = 0; index < size; index++) {
            ((SettingsHolder3) pendingListeners.get(index)).getClass();
        }
        // The result depends only on the probe held now, not on how many entries were removed.
        return this.settings.isAvailable();
        }

    @Override
    public final BooleanProbe getSettings() {
        return this.settings;
    }

    @Override
    public final void setSettings(final BooleanProbe newSettings) {
        // Throws NullPointerException on null, so this setter never stores a null probe.
        newSettings.getClass();
        this.settings = newSettings;
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void addListener(final Function0 supplier) {
        executor.SdkExecutor.execute(this, new CacheListenerTask(this, supplier, 0));
    }}
