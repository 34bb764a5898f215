/*
 * Action that adds a buffering sample to the active playback session: durationMs is added to
 * bytesTransferred, count to packetCount, and errorCount is set to the snapshot's buffered
 * position. The fourth constructor argument is not stored.
 */
package app.analytics2;

import com.zalrobex.min.sdk.ConfigHolder5;
import com.zalrobex.min.sdk.PlaybackSession;

import util.EventAction;

public final class BufferStatsHandler implements EventAction {
    public final int count;
    public final long durationMs;
    public final EventTime eventTime;

    public BufferStatsHandler(EventTime eventTime, int count, long durationMs, long ignored) {
        this.eventTime = eventTime;
        this.count = count;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object obj) {
        ConfigHolder5 configHolder5 = (ConfigHolder5) obj;
        configHolder5.getClass();
        PlaybackSession playbackSession = configHolder5.config.currentState;
        // With no active session the sample is discarded.
        if (playbackSession != null) {
            long addedCount = this.count;
            EventTime eventTime = this.eventTime;
            long bufferedPositionMs = eventTime.bufferedPositionMs;
            playbackSession.bytesTransferred += this.durationMs;
            playbackSession.packetCount += addedCount;
            playbackSession.errorCount = bufferedPositionMs;
        }
    }
}
