/*
 * Base for monitors that keep one telephony listener and one monitoring subscription per SIM
 * subscription. Each time a subscription is added, it publishes a SimMonitoringReport through
 * setReference. When the first listener attaches, it registers a settings callback and starts
 * listeners for the current settings snapshot. When the last listener detaches, it unregisters
 * that callback and tears down tracked listeners missing from the snapshot. Subclasses supply the
 * phone listener, the subscription object and the supported states.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public abstract class CellMonitorBase extends ListeningSource implements Refreshable {
    public final Context context;
    /**
     * Maps subscription info to the SessionProvider last published for it. Keys must also be
     * SdkEventListener instances, or the casts in findSubscription and refresh fail.
     */
    public final ConcurrentHashMap activeSubscriptions;
    /**
     * Maps subscription info to the collector and phone-listener pair created for it in
     * startSubscriptions.
     */
    public final ConcurrentHashMap listenersBySubscription;
    public final Lazy listenerLazy;
    public final Lazy settingsLazy;
    public final ServiceMarker sdkSettings;

    public CellMonitorBase(Context context, ServiceMarker serviceMarker) {
        this.context = context;
        this.sdkSettings = serviceMarker;
        this.settingsLazy = kotlin.LazyKt.lazy(new LazyProvider7(this, 0));
        this.listenersBySubscription = new ConcurrentHashMap();
        this.activeSubscriptions = new ConcurrentHashMap();
        this.listenerLazy = kotlin.LazyKt.lazy(new LazyProvider7(this, 1));
    }

    /**
     * Scans active subscriptions in map order and returns the value of the first entry whose key
     * has the same subscription id, or null when none matches. Matching is by id only, so keys
     * sharing an id resolve to whichever the map yields first.
     */
    public final SessionProvider findSubscription(ConnectionProvider2 subscription) {
        Object found;
        ConcurrentHashMap concurrentHashMap = this.activeSubscriptions;
        Iterator iterator = concurrentHashMap.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((SdkEventListener) ((Map.Entry) found).getKey()).getSubscriptionId() == subscription.getSubscriptionId()) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) found;
        if (entry != null) {
            return (SessionProvider) entry.getValue();
        }
        return null;
    }

    public abstract CellEventListener createPhoneListener(ConnectionProvider2 subscriptionInfo, CellInfoCollector telephonyInstance);

    public abstract SessionProvider createSubscription(ConnectionProvider2 subscriptionInfo);

    public abstract List getSupportedStates();

    /**
     * Stores or replaces the subscription under its session config, then publishes a report with a
     * list copy of all active subscriptions plus the one just added. The copy is a new list, so
     * later map changes do not alter it.
     */
    public final void addSubscription(SessionProvider cellMonitoringSubscription) {
        ConnectionProvider2 subscriptionInfo = cellMonitoringSubscription.getSessionConfig();
        ConcurrentHashMap concurrentHashMap = this.activeSubscriptions;
        concurrentHashMap.put(subscriptionInfo, cellMonitoringSubscription);
        List subscriptionList = CollectionsKt.toList(concurrentHashMap.values());
        setReference(new SimMonitoringReport(subscriptionList, cellMonitoringSubscription));
    }

    /**
     * Republishes every active subscription. For each key it finds the entry with the same id and
     * passes its value back through addSubscription, so a report goes out per subscription.
     * Replacing values during iteration is allowed because ConcurrentHashMap iterators are weakly
     * consistent and do not throw ConcurrentModificationException.
     */
    @Override
    public void refresh() {
        Object found;
        ConcurrentHashMap concurrentHashMap = this.activeSubscriptions;
        Iterator iterator = concurrentHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            int subscriptionId = ((SdkEventListener) iterator.next()).getSubscriptionId();
            TelephonyUtils.ensureStringNotNullLazy(null, new SubscriptionLogMessage(this, subscriptionId, 0));
            Iterator entryIterator = concurrentHashMap.entrySet().iterator();
            while (true) {
                if (!entryIterator.hasNext()) {
                    found = null;
                    break;
                } else {
                    found = entryIterator.next();
                    if (((SdkEventListener) ((Map.Entry) found).getKey()).getSubscriptionId() == subscriptionId) {
                        break;
                    }
                }
            }
            Map.Entry entry = (Map.Entry) found;
            if (entry != null) {
                TelephonyUtils.ensureStringNotNullLazy(null, new SubscriptionLogMessage(this, subscriptionId, 1));
                addSubscription((SessionProvider) entry.getValue());
            }
        }
    }

    /**
     * Starts listeners only for requested subscriptions whose key is not already tracked and for
     * which isMuted returns true. Keys are compared through getKey, not object equality, so a
     * second call with the same list starts nothing new.
     */
    public final void startSubscriptions(List subscriptions) {
        Iterable knownSubscriptions = CollectionsKt.toList(this.listenersBySubscription.keySet());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(knownSubscriptions, 10));
        for (ConnectionProvider2 known : (Iterable<ConnectionProvider2>) knownSubscriptions) {
            arrayList.add(known.getKey());
        }
        Iterable requested = CollectionsKt.toList(subscriptions);
        ArrayList arrayList2 = new ArrayList();
        for (Object candidate : requested) {
            if (!arrayList.contains(((ConnectionProvider2) candidate).getKey())) {
                arrayList2.add(candidate);
            }
        }
        for (ConnectionProvider2 subscription : (Iterable<ConnectionProvider2>) arrayList2) {
            if (subscription.isMuted()) {
                CellInfoCollector cellInfoCollector = SdkUtils.createCellCounter(TelephonyUtils.getTelephonyProvider(this.context), subscription, 6);
                CellEventListener phoneListener = createPhoneListener(subscription, cellInfoCollector);
                SessionPair sessionPair = new SessionPair(cellInfoCollector, phoneListener);
                // The pair is recorded before the task is posted, so stopSubscriptions can find it
                // even if the posted task has not run yet.
                this.listenersBySubscription.put(subscription, sessionPair);
                TelephonyUtils.ensureStringNotNullLazy(null, new DeferredLogMessage(29, subscription, this));
                try {
                    // Any exception from posting to the main looper is ignored, and the pair stays
                    // recorded in the map.
                    new Handler(Looper.getMainLooper()).post(new app.camera.TaskRunner(sessionPair, phoneListener, this, 8));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Tears down every tracked listener whose key is absent from the given list. For example, with
     * tracked keys A and B and a list holding only A, only B is torn down. For each such
     * subscription it first creates and publishes a fresh subscription, so the report sent still
     * lists it. It then stops the phone listener and drops the subscription from both maps.
     */
    public final void stopSubscriptions(List subscriptions) {
        Iterable requested = CollectionsKt.toList(subscriptions);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(requested, 10));
        for (ConnectionProvider2 subscription : (Iterable<ConnectionProvider2>) requested) {
            arrayList.add(subscription.getKey());
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenersBySubscription.entrySet()) {
            if (!arrayList.contains(((ConnectionProvider2) entry.getKey()).getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
        Iterator iterator = linkedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            arrayList2.add((ConnectionProvider2) ((Map.Entry) iterator.next()).getKey());
        }
        // The keys were copied into a list, so the removals below do not disturb this loop.
        for (ConnectionProvider2 subscription : (List<ConnectionProvider2>) CollectionsKt.toList(arrayList2)) {
            SessionProvider cellMonitoringSubscription = createSubscription(subscription);
            ConcurrentHashMap concurrentHashMap = this.activeSubscriptions;
            concurrentHashMap.put(subscription, cellMonitoringSubscription);
            List subscriptionList = CollectionsKt.toList(concurrentHashMap.values());
            setReference(new SimMonitoringReport(subscriptionList, cellMonitoringSubscription));
            TelephonyUtils.ensureStringNotNullLazy(null, new ActivitySensor(subscription, 28));
            SessionPair sessionPair = (SessionPair) this.listenersBySubscription.get(subscription);
            if (sessionPair != null) {
                CellInfoCollector cellInfoCollector = sessionPair.key;
                CellEventListener phoneListener = sessionPair.value;
                HashMap registeredListeners = cellInfoCollector.phoneStateListeners;
                PhoneStateListener listener = (PhoneStateListener) registeredListeners.get(phoneListener);
                if (listener != null) {
                    registeredListeners.remove(phoneListener);
                    // An events mask of 0 passed to TelephonyManager.listen stops all callbacks
                    // for that listener. The collector's map entry is removed first.
                    cellInfoCollector.getTelephonyManager().listen(listener, 0);
                }
            }
            this.listenersBySubscription.remove(subscription);
            this.activeSubscriptions.remove(subscription);
        }
    }

    /**
     * Registers the settings callback first, then starts listeners for every subscription in the
     * current settings snapshot.
     */
    @Override
    public final void onFirstListener() {
        ((ListeningSource) this.sdkSettings).register((NamedCallback) this.listenerLazy.getValue());
        startSubscriptions(((ConnectionProvider) this.settingsLazy.getValue()).getSnapshot().buildResult());
    }

    /**
     * Reverses onFirstListener: it unregisters the callback, then stops tracked listeners missing
     * from the current snapshot.
     */
    @Override
    public final void onLastListener() {
        ((ListeningSource) this.sdkSettings).unregister((NamedCallback) this.listenerLazy.getValue());
        stopSubscriptions(((ConnectionProvider) this.settingsLazy.getValue()).getSnapshot().buildResult());
    }
}
