/*
 * Shared PlaybackListener that ignores every callback, for use where a listener is required but
 * playback events need no handling.
 */
package com.zalrobex.min.sdk;

public final class NoOpListener5 implements PlaybackListener {
    public static final NoOpListener5 INSTANCE = new NoOpListener5();

    @Override
    public void onError(PlayerErrorCode error) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStats(VideoPlaybackStats videoStats) {
    }

    @Override
    public void onStop() {
    }
}
