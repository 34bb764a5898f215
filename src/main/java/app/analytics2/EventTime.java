/*
 * Immutable snapshot of when and where an analytics event happened, compared and hashed by value
 * across all ten fields.
 */
package app.analytics2;

import java.util.Objects;

import playback.Timeline;

import source.MediaPeriodId;

public final class EventTime {
    /**
     * Player's buffered position at snapshot time, regardless of which period the event concerns.
     */
    public final long bufferedPositionMs;
    public final long contentPositionMs;
    /**
     * The tracker's current selection at snapshot time; may be null when no period matched.
     */
    public final MediaPeriodId lastMediaPeriodId;
    public final int lastWindowIndex;
    /**
     * The player's timeline at snapshot time, which can differ from timeline when the event
     * concerns another period.
     */
    public final Timeline lastTimeline;
    /**
     * Null for events not tied to a period, including any event placed on an empty timeline.
     */
    public final MediaPeriodId mediaPeriodId;
    /**
     * Position chosen by AnalyticsCollector.generateEventTime for the event's own period; it is 0
     * for ads that are not playing and for an empty timeline.
     */
    public final long positionMs;
    /**
     * Taken from SystemClock.elapsedRealtime, so it is monotonic and unaffected by wall-clock
     * changes.
     */
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;

    public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId, long positionMs, Timeline lastTimeline, int lastWindowIndex, MediaPeriodId lastMediaPeriodId, long contentPositionMs, long bufferedPositionMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.positionMs = positionMs;
        this.lastTimeline = lastTimeline;
        this.lastWindowIndex = lastWindowIndex;
        this.lastMediaPeriodId = lastMediaPeriodId;
        this.contentPositionMs = contentPositionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && EventTime.class == obj.getClass()) {
                EventTime eventTime = (EventTime) obj;
                // Primitive fields are compared first as a cheap rejection before the nullable
                // references are compared with Objects.equals.
                if (realtimeMs == eventTime.realtimeMs && windowIndex == eventTime.windowIndex && positionMs == eventTime.positionMs && lastWindowIndex == eventTime.lastWindowIndex && contentPositionMs == eventTime.contentPositionMs && bufferedPositionMs == eventTime.bufferedPositionMs) {
                    Timeline timeline = this.timeline;
                    Timeline timeline2 = eventTime.timeline;
                    if (Objects.equals(timeline, timeline2)) {
                        MediaPeriodId mediaPeriodId = this.mediaPeriodId;
                        MediaPeriodId mediaPeriodId2 = eventTime.mediaPeriodId;
                        if (Objects.equals(mediaPeriodId, mediaPeriodId2)) {
                            Timeline timeline3 = lastTimeline;
                            Timeline timeline4 = eventTime.lastTimeline;
                            if (Objects.equals(timeline3, timeline4)) {
                                MediaPeriodId mediaPeriodId3 = lastMediaPeriodId;
                                MediaPeriodId mediaPeriodId4 = eventTime.lastMediaPeriodId;
                                if (Objects.equals(mediaPeriodId3, mediaPeriodId4)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal snapshots always share a hash code.
        return Objects.hash(Long.valueOf(realtimeMs), timeline, Integer.valueOf(windowIndex), mediaPeriodId, Long.valueOf(positionMs), lastTimeline, Integer.valueOf(lastWindowIndex), lastMediaPeriodId, Long.valueOf(contentPositionMs), Long.valueOf(bufferedPositionMs));
    }
}
