/*
 * Tracks whether the app's main process and the SDK process are in the foreground, and publishes a
 * ForegroundState through setReference whenever either flag changes. When the first listener
 * arrives, a callback is registered on the service source and its OnOffState is read.
 * updatePolling refreshes at once and, while that state is ACTIVE, keeps one single-thread
 * scheduler running pollTask every second; any other state stops it. When the last listener
 * leaves, the callback is unregistered and polling stops, while lastState is kept between these
 * calls.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;

public final class ConnectivityMonitor extends ListeningSource {
    /**
     * Null whenever polling is stopped; updatePolling only creates a scheduler when this is null,
     * so repeated ACTIVE states never start a second one.
     */
    public ScheduledExecutorService executor;
    /**
     * Last published state; while it is null, the next refreshState always publishes.
     */
    public ForegroundState lastState;
    public final Lazy snapshotSource;
    public final Lazy serviceSource;
    public final Lazy listenerSource;
    public final ScheduledTask pollTask;

    public ConnectivityMonitor(Context context) {
        super();
        this.snapshotSource = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 28));
        this.serviceSource = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 29));
        this.listenerSource = kotlin.LazyKt.lazy(new DispatchingProvider(this, 0));
        this.pollTask = new ScheduledTask(this, 1);
    }

    // The main process is the first one whose name has no ':' suffix.
    public static ForegroundState buildState(RunningProcessFinder finder) {
        // The same Iterable is walked twice, once for the main process and once for the SDK
        // process, so the finder must return something that can be iterated again.
        Iterable processes = finder.findRunningProcesses();
        Iterator iterator = processes.iterator();
        Object candidate;
        String processName;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            processName = ((RunningProcess) candidate).processName;
        } while (StringUtils.contains(processName, ":"));
        RunningProcess mainProcess = (RunningProcess) candidate;
        ProcessImportance mainImportance;
        boolean appInForeground;
        // A missing main process or a null importance both count as not in the foreground.
        if (mainProcess != null && (mainImportance = mainProcess.importance) != null) {
            appInForeground = mainImportance.isForeground();
        } else {
            appInForeground = false;
        }
        RunningProcess sdkProcess = null;
        // Separate scan for the first process flagged isSdkProcess; it can be the same process
        // that was chosen as the main one.
        for (Object process : processes) {
            if (((RunningProcess) process).isSdkProcess) {
                sdkProcess = (RunningProcess) process;
                break;
            }
        }
        boolean z = false;
        if (sdkProcess != null) {
            ProcessImportance sdkImportance = sdkProcess.importance;
            // The SDK flag also accepts FOREGROUND_SERVICE, which the app flag does not check
            // explicitly.
            if (sdkImportance != null && (sdkImportance == ProcessImportance.FOREGROUND_SERVICE || sdkImportance.isForeground())) {
                z = true;
            }
        }
        return new ForegroundState(appInForeground, z);
    }

    public final void refreshState() {
        ForegroundState state = buildState((RunningProcessFinder) this.snapshotSource.getValue());
        ForegroundState foregroundState = this.lastState;
        // Publishes only on a change: a previous (true, false) followed by a new (true, false)
        // leaves lastState alone and notifies no one.
        if (foregroundState == null || state.appInForeground != foregroundState.appInForeground || state.sdkProcessForeground != foregroundState.sdkProcessForeground) {
            this.lastState = state;
            setReference(state);
        }
    }

    public final void updatePolling(OnOffState state) {
        // Runs before the scheduler decision, so listeners get a fresh state even when polling is
        // being stopped.
        refreshState();
        OnOffState active = OnOffState.ACTIVE;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        if (state == active) {
            if (scheduledExecutorService == null) {
                ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                this.executor = newSingleThreadScheduledExecutor;
                if (newSingleThreadScheduledExecutor != null) {
                    // No initial delay and a one-second period, so pollTask first runs right away.
                    newSingleThreadScheduledExecutor.scheduleAtFixedRate(this.pollTask, 0L, 1L, TimeUnit.SECONDS);
                }
            }
            return;
        }
        if (scheduledExecutorService != null) {
            // shutdown stops further periodic runs without waiting for a run that is already in
            // progress.
            scheduledExecutorService.shutdown();
        }
        this.executor = null;
    }

    @Override // ListeningSource
    public final Object getData() {
        // Builds a fresh state on every call without touching lastState or publishing anything.
        return buildState((RunningProcessFinder) this.snapshotSource.getValue());
    }

    @Override // ListeningSource
    public final void onFirstListener() {
        ((ListeningSource) this.serviceSource.getValue()).register((NamedCallback) this.listenerSource.getValue());
        OnOffState state = (OnOffState) ((ServiceMarker) this.serviceSource.getValue()).getData();
        if (state == null) {
            state = OnOffState.UNKNOWN;
        }
        updatePolling(state);
    }

    @Override // ListeningSource
    public final void onLastListener() {
        ((ListeningSource) this.serviceSource.getValue()).unregister((NamedCallback) this.listenerSource.getValue());
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        this.executor = null;
    }
}
