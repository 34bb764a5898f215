/*
 * Extends LocationEventListener with callbacks for incoming stream messages and for playback
 * failures along with their cause.
 */
package com.zalrobex.min.sdk;

import streaming.StreamInfo;

/**
 * Listener for player messages and playback errors.
 */
public interface PlayerListener extends LocationEventListener {

    void onMessage(StreamInfo streamInfo);

    void onPlaybackError(TransferType measurementManager,
                         SnapshotProgress connectionInfoProvider,
                         Throwable error);

}
