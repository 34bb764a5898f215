/*
 * Function1 callback with two modes, driven by a WifiProbeController. Mode 0 checks that Wi-Fi is
 * enabled with a valid, connected network, throttles repeat checks of the same network, and
 * schedules an IP-info lookup on the client's worker. Mode 1 serves as that lookup's error
 * callback: it clears the owner's pending flag and runs helperCallback. The target argument is
 * ignored in both modes.
 */
package com.zalrobex.min.sdk;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import app.camera.ExecutorProvider;
import app.datetime.ZonedMoment;
import network.WifiDetails;
import app.receiver.ActionLambda;
import tasks.TaskRunnable;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WifiConnectionProbe implements Function1 {
    public final int mode;
    public final WifiProbeController owner;
    public final Function0 helperCallback;

    public WifiConnectionProbe(WifiProbeController owner, Function0 helperCallback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.helperCallback = helperCallback;
    }

    @Override
    public final Object invoke(Object target) {

        switch (mode) {
            case 0: {
                final WifiProbeController owner = this.owner;
                final Lazy wifiManagerLazy = owner.wifiManagerLazy;
                final int wifiState = ((WifiManager) wifiManagerLazy.getValue()).getWifiState();
                final Function0 streamProxy = helperCallback;

                // Wi-Fi must be in WIFI_STATE_ENABLED and the owner's snapshot valid; otherwise
                // the callback runs at once with no lookup.
                if (wifiState == WifiManager.WIFI_STATE_ENABLED && ((SnapshotHolder) owner.snapshotLazy.getValue()).getSnapshot().isValid()) {
                    final WifiInfo connectionInfo = ((WifiManager) wifiManagerLazy.getValue()).getConnectionInfo();
                    if (connectionInfo != null) {
                        final ExecutorProvider stream = WifiInfoParser.parse(connectionInfo, owner.context);
                        // The parsed name and details id form the throttle key; for example, name
                        // "Home" with id 7 gives "Home-7".
                        final String miniVideoData = (String) stream.name;
                        final WifiDetails sdk = (WifiDetails) stream.details;
                        boolean snapshot;

                        // An invalid parse counts as not connected. A valid one with no matching
                        // session is treated as connected.
                        if (sdk.valid) {
                            final NetworkStatusSource session = ((SessionLocator) owner.sessionLocatorLazy.getValue()).findSession(stream);
                            snapshot = session != null ? session.isConnected() : true;
                        } else {
                            snapshot = false;
                        }
                        if (snapshot) {
                            final HashMap lastChecks = owner.lastChecks;
                            // Throttling applies only while pending is true. When it is false, the
                            // network is probed again whatever its last check time.
                            if (owner.pending) {
                                final ZonedMoment lastCheck = (ZonedMoment) lastChecks.get(miniVideoData + "-" + sdk.id);
                                // Skip when this network was already checked within the last 5 units.
                                if (lastCheck != null ? !lastCheck.plusMinutes(5).isInPast() : false) {
                                    streamProxy.invoke();
                                    return Unit.INSTANCE;
                                }
                            }
                            // Sets pending and records the current time before scheduling, so a
                            // repeat probe of the same key within five minutes is skipped while
                            // the lookup is pending.
                            owner.pending = true;
                            lastChecks.put(miniVideoData + "-" + sdk.id, new ZonedMoment(true));
                            final IpInfoClient ipInfoClient = (IpInfoClient) owner.ipInfoClientLazy.getValue();
                            // Success and error both receive streamProxy; the error path is this
                            // class in mode 1, which clears pending first.
                            final ActionLambda onSuccess = new ActionLambda(owner, streamProxy, stream, 14);
                            final WifiConnectionProbe onError = new WifiConnectionProbe(owner, streamProxy, 1);
                            final SdkTaskHolder task = new SdkTaskHolder(22, onSuccess, onError);
                            // The lookup is handed to the IP-info client's scheduler worker
                            // instead of running inline.
                            ipInfoClient.scheduler.worker().execute(new TaskRunnable(task, 18));
                        } else {
                            streamProxy.invoke();
                        }
                    }
                } else {
                    streamProxy.invoke();
                }
                return Unit.INSTANCE;
            }

            default:
                // Any non-zero mode clears pending, so the next probe of any network is not
                // throttled, then runs the callback.
                this.owner.pending = false;
                this.helperCallback.invoke();
                return Unit.INSTANCE;

        }
    }
}
