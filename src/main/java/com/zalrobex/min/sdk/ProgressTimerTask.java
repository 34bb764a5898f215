/*
 * TimerTask with two jobs on a NetworkStateTracker, chosen by kind. Kind 0 calls notifyProgress()
 * in the tracker's WebView. Any other kind records the counter differences since the last traffic
 * snapshot and dispatches an event.
 */
package com.zalrobex.min.sdk;

import android.webkit.WebView;

import tasks.ScriptRunner;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {

    public final int kind;
    public final NetworkStateTracker owner;

    public ProgressTimerTask(NetworkStateTracker networkEventProvider, int i) {
        super();
        this.kind = i;
        this.owner = networkEventProvider;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WebView webView = (WebView) this.owner.contextWrapper.webView;
                // When there is no WebView, the tick does nothing.
                if (webView != null) {
                    ScriptRunner.runScript(webView, "notifyProgress()");
                }
            } return;
            default: {
                NetworkStateTracker tracker = this.owner;
                TimeoutConfig initialSnapshot = tracker.trafficSnapshot;
                TimeoutConfig currentSnapshot = NetworkStateTracker.newTrafficSnapshot();
                // Each delta is the current value minus the previous one, so 5000 followed by 7000
                // gives 2000. The maxImagesInMemory delta goes to pendingEvents and the
                // forceSeekAfter delta goes to completedEvents.
                long deltaBytesSent = currentSnapshot.maxImagesInMemory - initialSnapshot.maxImagesInMemory;
                long deltaBytesReceived = currentSnapshot.forceSeekAfter - initialSnapshot.forceSeekAfter;
                tracker.pendingEvents.add(Long.valueOf(deltaBytesSent));
                tracker.completedEvents.add(Long.valueOf(deltaBytesReceived));
                Object unit = tracker.trafficSnapshot.unit;
                SdkCallbacks event = new SdkCallbacks(27);
                // The snapshot is replaced before dispatch, so the next tick measures from this
                // point and listeners already see the new snapshot.
                tracker.trafficSnapshot = currentSnapshot;
                tracker.receiver.dispatch(event);
                return;
            }
        }
    }
}
