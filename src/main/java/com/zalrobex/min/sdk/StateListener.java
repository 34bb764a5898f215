/*
 * Callbacks for connection, for an error with a code and message, for data and for events.
 */
package com.zalrobex.min.sdk;

public interface StateListener {
    void onConnected();

    void onError(int i, String str);

    void onDataReceived(ResultPayload resultPayload);

    void onEventReceived(CellGroup cellGroup);
}
