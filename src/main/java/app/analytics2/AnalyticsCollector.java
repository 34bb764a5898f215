/*
 * Receives player, media-source, video and DRM callbacks, turns each into an EventTime snapshot,
 * and dispatches an EventAction through a ListenerSet under an integer event type. Each snapshot
 * is resolved against a media period: the tracker's current selection, its pending selection, or a
 * specific period looked up in the tracker's timeline map. The player field must be assigned
 * before any callback arrives, because resolution reads the player's timeline and positions.
 * Timeline and discontinuity callbacks refresh the tracker's current selection before building
 * their snapshot, so the event reflects the new position.
 */
package app.analytics2;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import decoder.DecoderCounters;

import drm.DrmListener;

import failures.DrmException;

import java.io.IOException;
import java.util.List;

import listeners.ListenerSet;

import playback.ConfigKeys;
import playback.EventHandler;
import playback.IterationEvent;
import playback.MediaItem;
import playback.MessageEvent;
import playback.PlaybackException;
import playback.Player;
import playback.PlayerListener;
import playback.PositionInfo;
import playback.Rate;
import playback.RateUtils;
import playback.Timeline;

import source.InstanceRegistry;
import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaPeriodUid;
import source.TrackGroupArray;

import trackselection.TrackSelectionArray;

import util.EventAction;
import util.SystemTimer;
import util.WebViewConstants;

import video.VideoListener;

public final class AnalyticsCollector implements PlayerListener, InstanceRegistry, VideoListener, DrmListener {
    /**
     * Bound at construction to the creating thread's looper; every sendEvent queues and flushes
     * through it.
     */
    public ListenerSet listeners;
    /**
     * Scratch period object shared with periodQueue; getPeriodByUid and getPeriod overwrite it on
     * each lookup, so its contents are only meaningful right after such a call.
     */
    public final Timeline.Period periodInfo;
    public final PlaybackStateTracker periodQueue;
    public Player player;
    /**
     * Latest EventTime per event type, keyed by the same integer passed to sendEvent; a later
     * event of the same type replaces the earlier entry.
     */
    public final SparseArray eventTimes;
    /**
     * Scratch window object reused when reading a window's duration in generateEventTime.
     */
    public final Timeline.Window windowInfo;

    /**
     * Uses the calling thread's looper, falling back to the main looper when that thread has none.
     */
    public AnalyticsCollector() {
        int sdkInt = SystemTimer.sdkInt;
        Looper myLooper = Looper.myLooper();
        Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        IterationEvent iterationEvent = new IterationEvent(14);
        WebViewConstants clock = WebViewConstants.VERSION;
        this.listeners = new ListenerSet(looper, clock, iterationEvent);
        this.periodInfo = new Timeline.Period();
        this.windowInfo = new Timeline.Window();
        this.periodQueue = new PlaybackStateTracker(this.periodInfo);
        this.eventTimes = new SparseArray();
    }

    public final EventTime getCurrentEventTime() {
        return getEventTime(this.periodQueue.currentSelection);
    }

    /**
     * Builds the snapshot for an event on a given timeline, window and period; the trailing fields
     * always describe what the player itself is on at this moment, whatever period the event
     * concerns.
     */
    public final EventTime generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        // A period id has no meaning on an empty timeline, so it is dropped and the event is
        // treated as content.
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The event belongs to the playing window only if both the timeline and the window index
        // match the player's current ones.
        boolean isCurrentWindow = timeline.equals(this.player.getCurrentTimeline()) && windowIndex == this.player.getCurrentWindowIndex();
        long positionMs;
        // For an ad, the content position is reported only when that exact ad group and ad index
        // are playing; any other ad reports 0.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            if (isCurrentWindow && this.player.getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == mediaPeriodId.adIndexInAdGroup) {
                positionMs = this.player.getContentPositionMs();
            } else {
                positionMs = 0;
            }
        } else if (isCurrentWindow) {
            positionMs = this.player.getCurrentPositionMs();
        } else if (timeline.isEmpty()) {
            positionMs = 0;
        } else {
            // A window that is not playing reports its duration, converted from microseconds by
            // RateUtils.usToMs.
            positionMs = RateUtils.usToMs(timeline.getWindow(windowIndex, this.windowInfo, 0L).durationUs);
        }
        return new EventTime(elapsedRealtime, timeline, windowIndex, mediaPeriodId, positionMs, this.player.getCurrentTimeline(), this.player.getCurrentWindowIndex(), this.periodQueue.currentSelection, this.player.getContentPositionMs(), this.player.getBufferedPositionMs());
    }

    /**
     * Resolves a snapshot for a period id using the timeline remembered for it in
     * periodQueue.timelineMap, taking the window index from that timeline's period with the same
     * uid.
     */
    public final EventTime getEventTime(MediaPeriodId mediaPeriodId) {
        // Throws NullPointerException if the player has not been assigned yet.
        this.player.getClass();
        Timeline timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) this.periodQueue.timelineMap.get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            return generateEventTime(timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, this.periodInfo).windowIndex, mediaPeriodId);
        }
        // Unknown or null period: fall back to the player's current window with no period id.
        int currentWindowIndex = this.player.getCurrentWindowIndex();
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // Guards a stale index, e.g. window 3 on a two-window timeline becomes an empty-timeline
        // event.
        if (currentWindowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return generateEventTime(currentTimeline, currentWindowIndex, null);
    }

    /**
     * Used by load callbacks, which supply their own window index alongside an optional period id.
     */
    public final EventTime getEventTimeForMediaPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.player.getClass();
        if (mediaPeriodId != null) {
            if (((Timeline) this.periodQueue.timelineMap.get(mediaPeriodId)) != null) {
                return getEventTime(mediaPeriodId);
            }
            // A period the tracker has no timeline for is reported on an empty timeline, so
            // generateEventTime drops the id and keeps only the window index.
            return generateEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        Timeline timeline = this.player.getCurrentTimeline();
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = Timeline.EMPTY;
        }
        return generateEventTime(timeline, windowIndex, null);
    }

    /**
     * Same resolution as getCurrentEventTime but keyed on the tracker's pending selection instead
     * of its current selection.
     */
    public final EventTime getPlayingPeriodEventTime() {
        return getEventTime(this.periodQueue.pendingSelection);
    }

    public final void notifyDrmError(DrmException exception) {
        EventTime eventTime = getPlayingPeriodEventTime();
        sendEvent(eventTime, 1028, new EventHandler(eventTime, exception));
    }

    public final void notifyPlayWhenReadyChanged(boolean playWhenReady) {
        EventTime playingPeriodEventTime = getPlayingPeriodEventTime();
        sendEvent(playingPeriodEventTime, 1017, new MessageEvent(1));
    }

    /**
     * Records the snapshot first, then queues and flushes, so each callback is dispatched
     * immediately rather than batched with later ones.
     */
    public final void sendEvent(EventTime eventTime, int eventType, EventAction eventInvocation) {
        this.eventTimes.put(eventType, eventTime);
        ListenerSet listenerSet = this.listeners;
        listenerSet.queueEvent(eventType, eventInvocation);
        listenerSet.flushEvents();
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int transitionReason) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 1, new MessageEvent(21));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForMediaPeriod, 1004, new MessageEvent(13));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 5, new MessageEvent(10));
    }

    @Override
    public final void onPlayWhenReadyChanged(int playWhenReady, boolean playbackSuppressionReason) {
        EventTime currentEventTime = getCurrentEventTime();
        // The int argument becomes the handler's state code, which PlayerStateHandler maps to a
        // PlaybackState.
        sendEvent(currentEventTime, -1, new PlayerStateHandler(currentEventTime, playbackSuppressionReason, playWhenReady));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        EventTime currentEventTime;
        // An error tied to a period is timed against that period via the timeline map; otherwise
        // the current selection is used.
        MediaPeriodUid mediaPeriodUid = error.periodUid;
        if (mediaPeriodUid != null) {
            currentEventTime = getEventTime(new MediaPeriodId(mediaPeriodUid));
        } else {
            currentEventTime = getCurrentEventTime();
        }
        sendEvent(currentEventTime, 11, new MessageEvent(20));
    }

    @Override
    public final void onPlayerStateChanged(int eventType, boolean playWhenReady) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 6, new MessageEvent(14));
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 7, new MessageEvent(22));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 8, new MessageEvent(12));
    }

    @Override
    public final void onCues(List cueGroups) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 3, new MessageEvent(7));
    }

    @Override
    public final void onRateChanged(Rate rate) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 13, new MessageEvent(15));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 4, new LoadingStateHandler(currentEventTime, isLoading));
    }

    @Override
    public final void onConfigChanged(ConfigKeys configKey) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 15, new MessageEvent(3));
    }

    @Override
    public final void onTimelineChanged(int reason) {
        Player player = this.player;
        player.getClass();
        PlaybackStateTracker periodQueue = this.periodQueue;
        // The current selection must be recomputed before the map is rebuilt, so the rebuilt map
        // keeps an entry for it.
        periodQueue.currentSelection = PlaybackStateTracker.findMatchingPeriod(player, periodQueue.queue, periodQueue.requestedSelection, periodQueue.periodInfo);
        // Rebuilding after the selection update re-maps every tracked period onto the new timeline
        // where its uid still exists.
        periodQueue.updateQueuedPeriods(player.getCurrentTimeline());
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 0, new EmptyEventHandler(5));
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo position, PositionInfo position2) {
        Player player = this.player;
        player.getClass();
        PlaybackStateTracker playbackStateTracker = this.periodQueue;
        // A discontinuity moves the playing period but leaves the timeline unchanged, so only the
        // selection is refreshed and the map is kept.
        playbackStateTracker.currentSelection = PlaybackStateTracker.findMatchingPeriod(player, playbackStateTracker.queue, playbackStateTracker.requestedSelection, playbackStateTracker.periodInfo);
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 12, new MessageEvent(11));
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 2, new MessageEvent(23));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Load events carry their own window and period, so they are timed against that period
        // rather than the player's current one.
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForMediaPeriod, 1002, new MessageEvent(eventTimeForMediaPeriod, loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForMediaPeriod, 1001, new EventHandler(eventTimeForMediaPeriod, loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForMediaPeriod, 1003, new EventHandler(eventTimeForMediaPeriod, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForMediaPeriod, 1000, new MessageEvent(25));
    }

    @Override
    public final void onDecoderCountersUpdated(DecoderCounters decoderCounters) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 1007, new MessageEvent(29));
    }
}
