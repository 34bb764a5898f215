/*
 * Tracks one playback session's state and timing: it records moments for start and end and adds
 * up, per state, how long the session spent in it. transitionTo closes the current state by adding
 * the time since currentStamp to that state's total. finish records the end reason and moves the
 * session to Ended.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class PlaybackSession {
    public final String sessionId;
    public final boolean isLive;
    public boolean hasStarted;
    public ZonedMoment initialStamp;
    public ZonedMoment firstStamp;
    public ZonedMoment endStamp;
    public PlaybackState state;
    public long idleDuration;
    public long readyDuration;
    public long bufferingDuration;
    public long seekDuration;
    public long pausedDuration;
    public ZonedMoment currentStamp;
    public ZonedMoment lastStamp;
    public PlayerEventType endReason;
    public int bitrateIndex;
    public int qualityLevel;
    public int frameWidth;
    public int frameHeight;
    public long packetCount;
    public float playbackRate;
    public long bytesTransferred;
    public long errorCount;
    public int retryCount;

    public PlaybackSession(RadioStateTracker radioStateTracker, String str, boolean z) {
        this.sessionId = str;
        this.isLive = z;
        // One shared moment initializes initialStamp, firstStamp, endStamp and lastStamp, so they
        // start equal.
        ZonedMoment now = new ZonedMoment(true);
        this.initialStamp = now;
        this.firstStamp = now;
        this.endStamp = now;
        this.state = PlaybackState.Unknown;
        // The starting state is Unknown, which adds no time, so this initial stamp is only
        // replaced at the first transition.
        this.currentStamp = new ZonedMoment(Long.valueOf(0), null, 2);
        this.lastStamp = now;
        this.endReason = PlayerEventType.Unknown;
        this.frameWidth = 0;
        this.frameHeight = 0;
        this.playbackRate = 0.0f;
    }

    public static void finish(PlaybackSession playbackSession, PlayerEventType playerEventType) {
        ZonedMoment zonedMoment = new ZonedMoment(true);
        playbackSession.getClass();
        playerEventType.getClass();
        // endStamp and the stamp passed to transitionTo are built separately, so they are distinct
        // objects.
        playbackSession.endStamp = zonedMoment;
        playbackSession.endReason = playerEventType;
        playbackSession.transitionTo(PlaybackState.Ended, new ZonedMoment(true));
    }

    // Adds the time spent in the current state to its total before switching state.
    public final void transitionTo(PlaybackState playbackState, ZonedMoment zonedMoment) {
        PlaybackState playbackState2 = this.state;
        // Only Buffering, Ready and Idle accumulate time; with currentStamp.millis at 1000 and a
        // new moment at 4000, leaving Buffering adds 3000 to bufferingDuration.
        switch (playbackState2) {
            case Buffering:
                long j = this.bufferingDuration;
                this.bufferingDuration = (zonedMoment.millis - this.currentStamp.millis) + j;
                break;
            case Ready:
                long j2 = this.readyDuration;
                this.readyDuration = (zonedMoment.millis - this.currentStamp.millis) + j2;
                break;
            case Idle:
                long j3 = this.idleDuration;
                this.idleDuration = (zonedMoment.millis - this.currentStamp.millis) + j3;
                break;
            case Ended:
            case Unknown:
                break;
            // Any other state logs and returns before the assignments below, so the session keeps
            // its old state and stamp.
            default:
                Logger2.unexpectedBranch();
                return;
        }
        this.state = playbackState;
        this.currentStamp = zonedMoment;
    }
}
