/*
 * Tracks the current PlaybackSession of a player engine that is built on first use. On flush it
 * turns the session into a PowerStateSnapshot, hands that to every listener and forgets the
 * session. isPlaybackActive maps the engine's raw playback state code to a PlaybackState to decide
 * whether playback is under way.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Lazy;

public final class RadioStateTracker {
    public final NoOpListener3 defaultProvider =
            NoOpListener3.instance;
    public final Lazy lazyTracker;

    public PlaybackSession currentState;

    /**
     * Every element must be a PlaybackSnapshotListener, or flush throws ClassCastException when it
     * reaches it.
     */
    public final ArrayList listeners = new ArrayList();

    public player.PlayerEngine getStateMachine() {
        return (player.PlayerEngine) this.lazyTracker.getValue();
    }

    /**
     * checkThread runs before the state is read. The code is matched by a linear scan on getCode,
     * and an unmatched code becomes Unknown. Ready and Buffering count as active, while Unknown,
     * Idle and Ended do not. Any other constant logs an unexpected branch and returns false.
     */
    public boolean isPlaybackActive() {
        player.PlayerEngine engine = getStateMachine();
        engine.checkThread();
        int code = engine.internals.playbackInfo.playbackState;
        PlaybackState[] states = PlaybackState.values();
        int length = states.length;
        int index = 0;
        PlaybackState found;
        while (true) {
            if (index >= length) {
                found = null;
                break;
            }
            found = states[index];
            if (found.getCode() == code) {
                break;
            }
            index++;
        }
        PlaybackState playbackState = found == null ? PlaybackState.Unknown : found;
        switch (playbackState) {
            case Ready:
            case Buffering:
                return true;
            case Unknown:
            case Idle:
            case Ended:
                return false;
            default:
                Logger2.unexpectedBranch();
                return false;
        }
    }

    public RadioStateTracker(Context context) {
        context.getClass();
        // The engine supplier holds both the context and this tracker, and runs only on the first
        // getStateMachine call.
        this.lazyTracker = kotlin.LazyKt.lazy(
                new MessageSupplier(2, context, this));
    }

    /**
     * With no session nothing is sent, and currentState is cleared either way, so a second flush
     * delivers nothing. Each listener receives the same snapshot object in list order. MediaInfo
     * groups the session id, frame size and playback rate.
     */
    public static final void flush(RadioStateTracker radioStateTracker) {
        radioStateTracker.getClass();

        PowerStateSnapshot snapshot;
        if (radioStateTracker.currentState != null) {
            PlaybackSession session = radioStateTracker.currentState;
            snapshot = new PowerStateSnapshot(
                    session.initialStamp,
                    session.firstStamp,
                    session.endStamp,
                    session.idleDuration,
                    session.pausedDuration,
                    session.bufferingDuration,
                    session.bitrateIndex,
                    session.retryCount,
                    session.readyDuration,
                    session.endReason,
                    new MediaInfo(
                            session.sessionId,
                            session.frameWidth,
                            session.frameHeight,
                            session.playbackRate
                    ),
                    session.bytesTransferred,
                    session.packetCount,
                    session.errorCount
            );
            ArrayList listeners = radioStateTracker.listeners;
            int size = listeners.size();
            int index = 0;

            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((PlaybackSnapshotListener) listener).onEvent(snapshot);
            }
        }

        radioStateTracker.currentState = null;
    }
}
