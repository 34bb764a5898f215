/*
 * Reacts to playback callbacks for one named request. onError and onSuccess each queue a
 * SyncTaskLambda on SdkExecutor, wrapped in a ThroughputTask for the session manager. The task
 * carries the name, the request params and a new SyncHolder around the settings. onError fills the
 * error code and leaves the snapshot null, and onSuccess does the reverse. onReady and onStart
 * only build strings.
 */
package com.zalrobex.min.sdk;

import sync.SyncHolder;
import executor.SdkExecutor;

public final class PlaybackReporter implements PlaybackCallback {
    public final String name;
    public final SessionRequest request;
    public final ThroughputSessionManager sessionManager;
    public final SyncTrigger settings;

    public PlaybackReporter(String name, SessionRequest request, ThroughputSessionManager sessionManager, SyncTrigger settings) {
        this.name = name;
        this.request = request;
        this.sessionManager = sessionManager;
        this.settings = settings;
    }

    @Override
    public final void onError(PlayerErrorCode code) {
        StringBuilder builder = new StringBuilder("On Error [");
        String name = this.name;
        builder.append(name).append(']');
        SessionParams params = this.request.getParams();
        // A new holder is made for each callback, so tasks do not share one.
        SyncHolder syncHolder = new SyncHolder(this.settings);
        ThroughputSessionManager manager = this.sessionManager;
        // The snapshot slot is null and the error code is set; the final argument 1 matches the
        // success path.
        SyncTaskLambda task = new SyncTaskLambda(manager, name, params, null, code, syncHolder, 1);
        executor.SdkExecutor.execute(manager, new ThroughputTask(task, manager));
    }

    @Override
    public final void onReady() {
        // The message is built but not logged
        new StringBuilder("On Ready [").append(this.name).append(']');
    }

    @Override
    public final void onStart() {
        new StringBuilder("OnStart [").append(this.name).append(']');
    }

    @Override
    public final void onSuccess(VideoPlaybackStats videoPlaybackStats) {
        SessionRequest request = this.request;
        // The snapshot pairs the endpoint's URL and name with the playback stats.
        SampleSnapshot dashPlaybackSnapshot = new SampleSnapshot(request.getEndpoint().getUrl(), request.getEndpoint().getName(), videoPlaybackStats);
        TelephonyUtils.ensureStringNotNullLazy(null, new DeferredLogSupplier(dashPlaybackSnapshot, 27));
        SessionParams params = request.getParams();
        SyncHolder syncHolder = new SyncHolder(this.settings);
        ThroughputSessionManager manager = this.sessionManager;
        SyncTaskLambda task = new SyncTaskLambda(manager, this.name, params, dashPlaybackSnapshot, null, syncHolder, 1);
        executor.SdkExecutor.execute(manager, new ThroughputTask(task, manager));
    }
}
