/*
 * Completion callback for a RemoteConfigManager, used in two stages chosen by kind. Kind 1 handles
 * the first operation: when l() is true it registers a kind 0 listener through remoteConfig,
 * otherwise it clears fetchRequested and isFetching. Kind 0 finishes the job: on true it caches
 * new settings and passes them to each queued listener through SdkExecutor.
 */
package com.zalrobex.min.sdk;


import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;

public final class StateChangeListener implements kf.e_2 {
    public final RemoteConfigManager owner;
    public final int kind;

    public StateChangeListener(final RemoteConfigManager core, int kind) {
        this.kind = kind;
        this.owner = core;
    }

    @Override
    public void K(final kf.j_2 operationInput) {

        switch (kind) {
            case 0:
                {
                    RemoteConfigManager owner = this.owner;
                    CopyOnWriteArrayList listeners = owner.listeners;
                    // isFetching is cleared below whatever the outcome; fetchRequested is cleared
                    // only when l() is false.
                    if (operationInput.l()) {
                        try {
                            uh.g_2 remoteConfig = owner.remoteConfig;
                            // cachedSettings is assigned before any listener is dispatched, so the
                            // manager already holds the new settings when they run.
                            SdkDependencies2 settings = owner.cachedSettings = new SdkDependencies2(remoteConfig);
                            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners
                            // added during the loop cause no ConcurrentModificationException.
                            for (Function1 listener : (CopyOnWriteArrayList<Function1>) listeners) {
                                try {
                                    executor.SdkExecutor.execute(owner, new SdkTaskRunner(2, listener, settings));
                                } catch (Exception e) {
                                    // A failing listener does not stop the others.
                                }
                            }
                            // Clearing makes each queued listener receive this result only once.
                            // This step is skipped when building the settings throws, which leaves
                            // the listeners queued.
                            listeners.clear();
                        } catch (Exception e) {
                            // Errors while applying the settings are ignored.
                        }
                    } else {
                        owner.fetchRequested = false;
                    }

                    owner.isFetching = false;
                    return;
                }
            default:
                {
                    boolean successful = operationInput.l();
                    RemoteConfigManager owner = this.owner;
                    if (successful) {
                        owner.remoteConfig.a().b(new StateChangeListener(owner, 0));
                    } else {
                        owner.fetchRequested = false;
                        owner.isFetching = false;
                    }
                    return;
                }
        }
    }
}
