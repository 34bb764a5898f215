package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;

// Single function object whose body is selected by kind.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    // kind selects which branch of invoke runs and how target and the argument are cast. A
    // mismatched target type fails only when invoke is called.
    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (kind) {
                case 0:
                    return SdkUtils.createCellCounter((MetricSource) target, (MetricSample) o, 2);
                case 1: {
                    UsageSyncTask t1 = (UsageSyncTask) target;
                    ((SdkExecutor) o).getClass();
                    // The sync moment is recorded before the sync action runs. Only a
                    // preferences-backed repository stores it and persists its millis under
                    // "kpiUsageSyncDate"; other repositories go straight to the action.
                    SyncDateRepository repository = t1.repository;
                    if (repository instanceof PreferencesSyncDateRepository) {
                        PreferencesSyncDateRepository prefs = (PreferencesSyncDateRepository) repository;
                        ZonedMoment now = prefs.lastSyncDate = new ZonedMoment(true);
                        prefs.preferences.put(now.millis, "kpiUsageSyncDate");
                    }
                    t1.syncAction.run();
                    return Unit.INSTANCE;
                }
                case 2: {
                    SyncPermissionObserver t = (SyncPermissionObserver) target;
                    Boolean allowed = (Boolean) o;
                    // Unboxing means a null argument throws NullPointerException here, and false
                    // returns without touching the repository.
                    if (!allowed) {
                        return Unit.INSTANCE;
                    }
                    SyncDateRepository ms = t.repository;
                    if (ms instanceof AsyncSyncDateRepository) {
                        AsyncSyncDateRepository sync = (AsyncSyncDateRepository) ms;
                        // lastSyncCheck is set on the calling thread before the work is submitted,
                        // and the same moment is handed to the deferred action.
                        ZonedMoment now = new ZonedMoment(true);
                        sync.lastSyncCheck = now;
                        executor.SdkExecutor.execute(sync, new DeferredAction(7, sync, now));
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ((SdkExecutor) o).getClass();
                    PendingRequest t2 = (PendingRequest) target;
                    // The owner itself is not enqueued; a clone of it is enqueued with a callback
                    // tied to this pending request.
                    t2.owner.clone().enqueue(new callbacks.RequestCallback(t2, 22));
                    return Unit.INSTANCE;
                }
                case 4: {
                    SettingsCallback t3 = (SettingsCallback) target;
                    t3.invoke(((RemoteSettings) o).getKpiSettings());
                    return Unit.INSTANCE;
                }
                case 5: {
                    CallInfoProvider provider = (CallInfoProvider) target;
                    SdkExecutor holder = (SdkExecutor) o;
                    holder.getClass();
                    // Blocks the calling thread for 3000 ms before building the call info, then
                    // posts the result to the UI thread.
                    Thread.sleep(3000);
                    CallInfo info = provider.buildCallInfo();
                    executor.SdkExecutor.uiThread(holder, new DeferredAction(16, provider, info));
                    return Unit.INSTANCE;
                }
                default: {
                    WifiScanScheduler t4 = (WifiScanScheduler) target;
                    RemoteSettings holder = (RemoteSettings) o;
                    // The new wifi settings are stored even when there is no executor. The
                    // settings timestamp is used as the fixed-rate period in milliseconds, with no
                    // initial delay. ScheduledExecutorService rejects a period of zero or less
                    // with IllegalArgumentException.
                    WifiSettings settings = t4.state = holder.getWifiInfo();
                    ScheduledExecutorService exec = t4.executor;
                    if (exec != null) {
                        exec.scheduleAtFixedRate(t4.receiver, 0L, settings.getTimestamp(), TimeUnit.MILLISECONDS);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
