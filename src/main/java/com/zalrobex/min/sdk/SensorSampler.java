/*
 * Reacts to activity, resolver, on/off and refresh events by sampling device sensors for a
 * configured duration. The readings, together with the current activity type and resolver, are
 * handed to the executor as a condition-check task. handleEvent uses a bit mask to decide which of
 * the two context values come from the event and which come from their lazily created sources.
 * requestSample then registers recorders, waits, and collects the entries gathered in the shared
 * SessionRegistry. Resolver events trigger at most one sample per configured interval, while
 * on/off events only record timestamps.
 */
package com.zalrobex.min.sdk;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import app.datetime.ZonedMoment;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class SensorSampler extends EventConditionController {

    public final ConnectionProvider2 host;

    /**
     * Lazily supplies the ListeningSource whose current reference is the activity type used when
     * the event does not provide one.
     */
    public final Lazy activityTypeSource;

    /**
     * Lazily supplies the ListeningSource whose current reference is the resolver used when the
     * event does not provide one.
     */
    public final Lazy sourceResolverSource;

    public final Lazy managerHolder15;

    public final Lazy managerHolder16;

    public final Lazy managerHolder17;

    public final Lazy managerHolder18;

    public final Lazy managerHolder19;

    /**
     * Lazily resolved SessionRegistry. Its lock serializes samples, and it holds the sensor
     * manager provider, the registered recorders (history) and the recorded entries.
     */
    public final Lazy sensorRegistry;

    /**
     * Time of the most recent ACTIVE event; only handleEvent sets it.
     */
    public ZonedMoment activeSince;

    /**
     * Time of the most recent INACTIVE event; only handleEvent sets it.
     */
    public ZonedMoment inactiveSince;

    /**
     * Set at construction and after each resolver-triggered sample, so the first resolver event
     * samples only once a full interval has passed since the sampler was created.
     */
    public ZonedMoment lastResolverSample;

    public SensorSampler(ConnectionProvider2 connectionProvider, CellInfoCollector cellInfoCollector, ServiceRegistry serviceRegistry, DependencyContainer dependencies) {
        super(MeasurementType.indoorOutdoor, connectionProvider, serviceRegistry, dependencies, cellInfoCollector);
        this.host = connectionProvider;
        this.activityTypeSource = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 13));
        this.sourceResolverSource = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 14));
        this.managerHolder15 = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 15));
        this.managerHolder16 = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 16));
        this.managerHolder17 = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 17));
        this.managerHolder18 = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 18));
        this.managerHolder19 = kotlin.LazyKt.lazy(new ManagerAccessor(dependencies, 19));
        this.sensorRegistry = kotlin.LazyKt.lazy(new ServiceProvider3(serviceRegistry, 7));
        this.lastResolverSample = new ZonedMoment(true);
    }

    // Bit 1 of the mask takes the activity type, bit 2 the resolver, from their current sources.
    public static void requestSample(SensorSampler sampler, ActivityType activityType, SourceResolver sourceResolver, int mask) {
        if ((mask & 1) != 0) {
            ListeningSource activitySource = (ListeningSource) ((Refreshable) sampler.activityTypeSource.getValue());
            activityType = (ActivityType) activitySource.getReference();
            // A source with no reference yet falls back to UNKNOWN, so the sample carries a
            // non-null activity type.
            if (activityType == null) {
                activityType = ActivityType.UNKNOWN;
            }
        }
        ActivityType currentActivity = activityType;
        if ((mask & 2) != 0) {
            ListeningSource resolverSource = (ListeningSource) ((Refreshable) sampler.sourceResolverSource.getValue());
            sourceResolver = (SourceResolver) resolverSource.getReference();
            // Likewise, a resolver source with no reference is replaced by
            // EmptyRepository.INSTANCE.
            if (sourceResolver == null) {
                sourceResolver = EmptyRepository.INSTANCE;
            }
        }
        SourceResolver currentResolver = sourceResolver;
        SessionRegistry registry = (SessionRegistry) sampler.sensorRegistry.getValue();
        // Sensor types and sample duration are read from the current environment on every call, so
        // changed settings apply to the next sample.
        SensorSettings sensorSettings = ((SdkEnvironment) sampler.environmentProvider.getEnvironment()).getSensorSettings();
        List list = Collections.EMPTY_LIST;
        // The registry lock is held through the whole sample, including the sleep, so a concurrent
        // call waits until this one finishes and then runs its own sample.
        synchronized (registry) {
            try {
                Iterable sensorTypes = sensorSettings.getSensorTypes();
                long sampleDuration = sensorSettings.getSampleDuration();
                ArrayList sensorCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(sensorTypes, 10));
                for (String name : (Iterable<String>) sensorTypes) {
                    // Each configured name becomes an integer sensor type code, which is matched
                    // against the device's sensors below.
                    sensorCodes.add(Integer.valueOf(SensorTypeParser.fromName(name).getSensorCode()));
                }
                // -1 is Sensor.TYPE_ALL, so every sensor on the device is listed and then filtered
                // by the configured codes.
                List sensorList = ((SensorManager) registry.provider.getValue()).getSensorList(-1);
                ArrayList matchingSensors = new ArrayList();
                for (Object next : sensorList) {
                    if (sensorCodes.contains(Integer.valueOf(((Sensor) next).getType()))) {
                        matchingSensors.add(next);
                    }
                }
                // Sampling runs only if at least one configured sensor exists and no recorders are
                // already registered; otherwise the result stays an empty list.
                if (!matchingSensors.isEmpty() && registry.history.isEmpty()) {
                    for (Object next : matchingSensors) {
                        // Creates one recorder per matching sensor, each writing into the shared
                        // registry. The rate 3 passed to registerListener is
                        // SensorManager.SENSOR_DELAY_NORMAL.
                        SensorEventRecorder recorder = new SensorEventRecorder(registry);
                        registry.history.add(recorder);
                        ((SensorManager) registry.provider.getValue()).registerListener(recorder, (Sensor) next, 3);
                    }
                    // Listen for the configured duration, then collect what was recorded.
                    Thread.sleep(sampleDuration);
                    // Every recorder is unregistered before the entries are copied and cleared.
                    for (Object listener : registry.history) {
                        ((SensorManager) registry.provider.getValue()).unregisterListener((SensorEventListener) listener);
                    }
                    // Copies the entries into a new list, then clears entries and history, so the
                    // next call finds an empty history and can sample again.
                    list = CollectionsKt.toList(registry.entries.values());
                    registry.entries.clear();
                    registry.history.clear();
                } else {
                    List emptyList = Collections.emptyList();
                }
            } catch (Exception e) {
                // Any exception, including an InterruptedException from the sleep, gives an empty
                // result list, and the task below is still scheduled.
                list = Collections.EMPTY_LIST;
            }
        }
        // Hands the result on asynchronously through SdkExecutor even when the list is empty,
        // together with the resolved activity type and resolver.
        executor.SdkExecutor.execute(sampler, new ConditionCheckTask(new SampleResultAction(currentResolver, sampler, currentActivity, list, 12), sampler));
    }

    @Override
    public final void handleEvent(Object obj) {
        if (obj instanceof ActivityType) {
            // An activity event supplies the activity itself, and mask 2 fetches only the resolver
            // from its source.
            requestSample(this, (ActivityType) obj, null, 2);
        } else if (obj instanceof SourceResolver) {
            // Example: with a 6-hour interval and the last resolver sample at hour 8, resolver
            // events before hour 14 are ignored. The first event after that resets the stamp and
            // samples.
            long hours = ((SdkEnvironment) this.environmentProvider.getEnvironment()).getSampleInterval().getHours();
            if (this.lastResolverSample.plusHours((int) hours).isInPast()) {
                this.lastResolverSample = new ZonedMoment(true);
                // Mask 1 takes the activity from its source, while the event supplies the
                // resolver.
                requestSample(this, null, (SourceResolver) obj, 1);
            }
        } else if (obj instanceof OnOffState) {
            // ACTIVE and INACTIVE only stamp their times and never trigger a sample; UNKNOWN
            // changes neither stamp.
            switch ((OnOffState) obj) {
                case ACTIVE:
                    this.activeSince = new ZonedMoment(true);
                    return;
                case INACTIVE:
                    this.inactiveSince = new ZonedMoment(true);
                    return;
                case UNKNOWN:
                    break;
                default:
                    Logger2.unexpectedBranch();
                    return;
            }
        } else if (obj instanceof RefreshEvent) {
            // A refresh event reads both the activity type and the resolver from their sources.
            requestSample(this, null, null, 3);
        }
    }
}
