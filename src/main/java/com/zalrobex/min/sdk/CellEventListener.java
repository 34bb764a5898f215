/*
 * Declares callbacks for cellular radio events: signal samples, service state, call state,
 * connection changes with network info, and data activity.
 */
package com.zalrobex.min.sdk;

public interface CellEventListener {

    void onCellSample(Measurement3 signalStrength);

    void onServiceState(ServiceStateWrapper callState);

    void onCall(CallState callState);

    void onConnection(
            ConnectionState2 connectionState,
            NetworkInfo4 networkInfo);

    void onDataActivity(DataActivity dataActivity);
}
