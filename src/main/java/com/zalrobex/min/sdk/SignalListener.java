/*
 * Declares start and stop, plus callbacks for player events, signal changes and cell changes.
 */
package com.zalrobex.min.sdk;

public interface SignalListener {
    void start();

    void stop();

    void onEvent(PlayerState playerState);
    void onSignalChanged(PlayerErrorCode playerErrorCode);
    void onCellChanged(CellUpdate cellUpdate);
}
