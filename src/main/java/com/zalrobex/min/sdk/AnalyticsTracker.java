/*
 * Queues analytics events for sending and keeps shared event parameters and user properties.
 * Events are dropped until setEventParams has run. After that, each non-sticky event must pass a
 * time check kept in lastSentTimes. An accepted event is merged with the shared parameters and its
 * per-call properties into NamedParams, then appended to EventQueue with a priority that falls as
 * the queue grows. Flushes and user-property syncs run on the RemoteConfigManager that workerLazy
 * creates on first use, and setUserProperties also hands each property to the Firebase Analytics
 * instance.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.datetime.ZonedMoment;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class AnalyticsTracker {
    public final Context context;
    public final Lazy workerLazy;
    public final CollectClient apiClient;
    public final EventQueue queue;
    public String sessionId;
    public String userId;
    /**
     * Shared parameters keyed by name; their values are appended to every accepted event ahead of
     * the per-call properties.
     */
    public final ConcurrentHashMap eventParams;
    /**
     * Every user property set so far, keyed by UserPropertyKey; the whole map is partitioned again
     * on each sync.
     */
    public final ConcurrentHashMap userProperties;
    public boolean analyticsReady;
    /**
     * Set by setEventParams; while false, every logged event is discarded.
     */
    public boolean initialized;
    public Function0 onLogStart;
    public ZonedMoment sendLimiter;
    public final ArrayList buffered;
    /**
     * Time each non-sticky event was last accepted; a rejected attempt leaves its entry unchanged.
     */
    public final ConcurrentHashMap<AppEvent2, ZonedMoment> lastSentTimes;

    public AnalyticsTracker(Context context, EventQueue eventQueue, CollectClient collectClient) {
        super();
        context.getClass();
        this.context = context;
        this.queue = eventQueue;
        this.apiClient = collectClient;
        EventsSupplier worker = new EventsSupplier(this, 0);
        // The manager is built on the first getValue call, which in this class comes from
        // scheduleAction or setUserProperties.
        this.workerLazy = kotlin.LazyKt.lazy(worker);
        this.userProperties = new ConcurrentHashMap();
        this.eventParams = new ConcurrentHashMap();
        this.onLogStart = new unnamed.c_2(29);
        this.sendLimiter = new ZonedMoment(null, null, 3);
        this.buffered = new ArrayList();
        this.lastSentTimes = new ConcurrentHashMap<>();
    }

    /**
     * Same as logAnalyticsEventWith, with a0.u_2(23) as the property builder.
     */
    public void logAnalyticsEvent(AppEvent2 event, boolean flush) {
        event.getClass();
        logAnalyticsEventWith(event, flush, new a0.u_2(23));
    }

    /**
     * Maps each of the sixteen listed constants to its wire name; a constant not listed is
     * reported through Logger2.unexpectedBranch and yields null.
     */
    public static String eventName(AppEvent2 appEvent) {
        switch (appEvent) {
            case SdkInstalled:
                return "sdk_installed";
            case SdkEnabled:
                return "sdk_enabled";
            case SdkOptIn:
                return "sdk_opt_in";
            case SdkUserRegistered:
                return "sdk_user_registered";
            case SdkLocationGranted:
                return "sdk_location_granted";
            case SdkLocationEnabled:
                return "sdk_location_enabled";
            case SdkInit:
                return "sdk_init";
            case SdkRunning:
                return "sdk_running";
            case SignUp:
                return "sign_up";
            case WifiProvider:
                return "wifi_provider";
            case KpiSync:
                return "kpi_sync";
            case KpiSyncGeo:
                return "kpi_sync_geo";
            case SdkTest:
                return "sdk_test";
            case CredentialsRefresh:
                return "credentials_refresh";
            case UserConsentShow:
                return "user_consent_show";
            case UserConsentAllow:
                return "user_consent_allow";
        }
        Logger2.unexpectedBranch();
        return null;
    }

    /**
     * Splits the map by UserPropertyKey.isOptional into optional SettingPairs built with 0 and
     * mandatory ones built with 1. An optional entry whose SettingPair constructor throws is left
     * out silently, while a failure on a mandatory entry propagates. The holder receives the
     * mandatory list first.
     */
    public static SdkTaskHolder partitionEntries(ConcurrentHashMap map) {
        ArrayList<SettingPair> optionalList = new ArrayList<>();
        ArrayList<SettingPair> mandatoryList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((UserPropertyKey) entry.getKey()).isOptional()) {
                try {
                    optionalList.add(new SettingPair(entry, 0));
                } catch (Exception ignored) {

                }

            } else {
                mandatoryList.add(new SettingPair(entry, 1));
            }
        }
        return new SdkTaskHolder(mandatoryList, optionalList);
    }

    public void logAnalyticsEventWith(AppEvent2 event, boolean flush, Function1 function1) {
        event.getClass();
        "Logging Analytics event ".concat(eventName(event));
        // Until setEventParams has set initialized, isAllowed stays false and the event takes the
        // discard branch.
        boolean isAllowed = initialized;
        if (isAllowed) {
            // Non-sticky events are throttled by the time they were last sent
            if (!event.isSticky()) {
                ZonedMoment last = lastSentTimes.get(event);
                // An event never accepted before is checked against a moment built from 0L.
                if (last == null) {
                    last = new ZonedMoment(((Long) 0L), null, 2);
                }
                isAllowed = last.i(12).e();
                if (isAllowed) {
                    // The new time is stored only on acceptance, so rejected attempts do not
                    // extend the wait.
                    lastSentTimes.put(event, new ZonedMoment(true));
                }
            } else {
                isAllowed = true;
            }
        }
        StringBuilder stringBuilder;

        if (isAllowed) {
            // onLogStart runs once for each accepted event, before the event is queued.
            Function0 callback = onLogStart;
            callback.invoke();

            EventQueue queue = this.queue;
            String name = eventName(event);
            List<KeyedValue> events = new ArrayList<>();
            // Shared parameters go in first and the PropertyBag values after them, so a key
            // present in both appears twice in the list rather than being overwritten.
            events.addAll(eventParams.values());
            PropertyBag propertyBag = new PropertyBag();
            function1.invoke(propertyBag);
            events.addAll(CollectionsKt.toList(propertyBag.properties
                    .values()));
            NamedParams namedParams = new NamedParams(name, events);

            synchronized (queue) {
                List<ScheduledTask2> list = queue.queue;
                // The id is taken while the queue lock is held, so ids follow insertion order
                // among callers that lock the queue.
                long id = queue.tasks.getAndIncrement();
                synchronized (queue) {
                    // Priority drops as the queue fills up
                    int i;
                    // The size is read before this task is added. For example, 10 queued tasks
                    // give 3, 30 give 2, 60 give 1 and 80 give 0.
                    if (queue.queue.size() < 25) {
                        i = 3;
                    } else if (queue.queue.size() >= 50) {
                        if (!(queue.queue.size() >= 75)) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                    } else {
                        i = 2;
                    }
                    list.add(new ScheduledTask2(id, namedParams, i));
                }
            }
            // With flush set, an EventsSupplier(this, 1) action is posted through scheduleAction
            // with its flag false.
            if (flush) {
                this.scheduleAction(new EventsSupplier(this, 1), false);
            }
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("Discarding [")
                    .append(event.name())
                    .append("] Analytic event because it was sent recently");
        }
    }

    /**
     * Wraps action with flag and posts it to the RemoteConfigManager held by workerLazy through
     * SdkExecutor.a.
     */
    public void scheduleAction(Function0 action, boolean flag) {
        // The first getValue builds the manager through EventsSupplier(this, 0); later calls reuse
        // that instance.
        Object value = workerLazy.getValue();
        WrappedAction wrappedAction = new WrappedAction(this, action, flag);
        RemoteConfigManager manager = (RemoteConfigManager) value;
        manager.getClass();
        DispatchFunction dispatchFunction = new DispatchFunction(wrappedAction, 4);
        executor.SdkExecutor.execute(manager, new SdkTaskRunner(4, manager, dispatchFunction));
    }

    public void setEventParams(Function1 function1) {
        PropertyBag propertyBag = new PropertyBag();
        function1.invoke(propertyBag);
        for (KeyedValue entry : (List<KeyedValue>) CollectionsKt.toList(propertyBag.properties
                .values())) {
            String key = entry.key;
            Object value = entry.value;
            ValueType type = entry.type;
            // String and Long values are wrapped again with their own type, and Unknown values
            // become strings via toString, so a null Unknown value throws NullPointerException.
            // Any other type is reported and ends the method early, which keeps the entries
            // already stored and leaves initialized unchanged.
            switch (type) {
                case StringValue:
                    entry = new KeyedValue(key, (String) value, ValueType.StringValue);
                    break;
                case LongValue:
                    entry = new KeyedValue(key, (Long) value, ValueType.LongValue);
                    break;
                default:
                    if (type == ValueType.Unknown) {
                        entry = new KeyedValue(key, value.toString(), ValueType.StringValue);
                    } else {
                        Logger2.unexpectedBranch();
                        return;
                    }
            }
            // An existing parameter with the same key is replaced.
            eventParams.put(key, entry);
        }
        // Reached only when every property converted; from here on, events are accepted.
        initialized = true;
    }

    /**
     * Applies the builder to a fresh UserProperties, then handles each entry in turn: it is
     * stored, its label and shortText go to the Firebase instance's internal measurement object,
     * and the whole stored map is synced with the worker. Any exception, including one from
     * FirebaseAnalytics.getInstance, ends the loop quietly, and entries handled before it stay
     * stored and synced.
     */
    public void setUserProperties(Function1 function1) {
        ConcurrentHashMap concurrentMap = this.userProperties;
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
            instance.getClass();
            UserProperties userProperties = new UserProperties();
            function1.invoke(userProperties);

            Iterator it = userProperties.properties.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // The entry is stored before the sync, so each sync includes it and all earlier
                // entries; the sync runs once per entry, not once per call.
                concurrentMap.put(entry.getKey(), entry.getValue());
                String name = ((TruncatedText) entry.getValue()).label;
                String shortText = ((TruncatedText) entry.getValue()).shortText;
                com.google.android.gms.internal.measurement.a2_2 measurement = instance.a;
                measurement.getClass();
                measurement.c(new com.google.android.gms.internal.measurement.k1_2(measurement, null, name, shortText, false));
                TelephonyUtils.ensureStringNotNullLazy(null, new ProviderFunction(entry, 28));
                ((RemoteConfigManager) workerLazy.getValue()).syncUserProperties(partitionEntries(concurrentMap));
            }
        } catch (Exception ignored) {
        }
    }
}
