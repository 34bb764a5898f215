/*
 * A listening source that runs sampling only while it has listeners and the switch manager reports
 * an active state. The first listener registers this sampler's callback with the manager and
 * starts the scheduler if the current state is already active; the last listener unregisters it
 * and stops the scheduler. startScheduler and stopScheduler are synchronized and share the
 * executor field, which is non-null only while sampling runs.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Lazy;
import executor.SdkExecutor;

public final class ScheduledSampler extends ListeningSource {

    public final Lazy clock;
    public final Lazy manager;
    public final Lazy listener;
    public final Lazy sensor;
    public final ConnectionTypeSupplier sampleHandler;
    public final SamplingTask receiver;
    public TrafficStatsSnapshot task;
    public ThroughputSource state;
    public ScheduledExecutorService executor;

    public ScheduledSampler(Context context) {
        super();
        // Starts from the default network settings until another value is assigned.
        this.state = DefaultNetworkSettings.INSTANCE;
        this.clock = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 11));
        this.manager = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 12));
        this.listener = kotlin.LazyKt.lazy(new ConnectionTypeSupplier(this, 0));
        this.sensor = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 13));
        this.sampleHandler = new ConnectionTypeSupplier(this, 1);
        this.receiver = new SamplingTask(this);
        this.task = new TrafficStatsSnapshot(this);
    }

    @Override
    public final void onFirstListener() {
        Lazy lazyValue = this.manager;
        ((ListeningSource) ((ServiceMarker) lazyValue.getValue()))
                .register((NamedCallback) this.listener.getValue());
        // The manager may not have data yet; a null or inactive state leaves the scheduler off
        // until a later state change starts it.
        OnOffState onOffState = (OnOffState) ((ServiceMarker) lazyValue.getValue()).getData();
        if (onOffState != null && onOffState.isActive()) {
            this.startScheduler();
        }
    }

    @Override
    public final void onLastListener() {
        Lazy lazyValue = this.manager;
        ((ListeningSource) ((ServiceMarker) lazyValue.getValue()))
                .unregister((NamedCallback) this.listener.getValue());
        // Stopping here means no executor survives after the last listener leaves.
        this.stopScheduler();
    }

    public final synchronized void startScheduler() {
        // Each start replaces the traffic snapshot, even when an executor already exists, so
        // measurements restart from a fresh snapshot.
        this.task = new TrafficStatsSnapshot(this);
        // The executor is created only once per run, so repeated starts never add a second
        // executor or repeat the config request.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadScheduledExecutor();
            RemoteConfigManager configManager =
                    (RemoteConfigManager) this.clock.getValue();
            DispatchFunction dispatch = new DispatchFunction(this, 6);
            configManager.getClass();
            // The config manager's work is posted to the SDK executor together with a dispatch
            // function bound to this sampler.
            executor.SdkExecutor.execute(configManager, new SdkTaskRunner(4, configManager, dispatch));
        }
    }

    public final synchronized void stopScheduler() {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // Clearing the field after shutdown lets the next start create a new executor, since a
            // shut-down one cannot be reused.
            executorService.shutdown();
        }

        this.executor = null;
    }
}
