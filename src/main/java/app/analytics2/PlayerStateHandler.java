/*
 * Action that applies a player state change or a retry count to the active playback session. Type
 * 0, from the first constructor, maps the stored code to a PlaybackState and updates the session
 * accordingly; type 1, from the second, adds the stored value to retryCount. Both constructors
 * keep only the state integer; the other arguments are not stored.
 */
package app.analytics2;

import com.zalrobex.min.sdk.ConfigHolder5;
import com.zalrobex.min.sdk.PlaybackSession;
import com.zalrobex.min.sdk.PlaybackState;
import com.zalrobex.min.sdk.PlayerEventType;
import com.zalrobex.min.sdk.RadioStateTracker;

import app.datetime.ZonedMoment;

import logging.Logger2;

import util.EventAction;

public final class PlayerStateHandler implements EventAction {
    public final int type;
    public final int state;

    public PlayerStateHandler(EventTime eventTime, boolean playWhenReady, int state) {
        type = 0;
        this.state = state;
    }

    public PlayerStateHandler(EventTime eventTime, int state, long ignored) {
        type = 1;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        switch (type) {
            case 0:
                RadioStateTracker radioStateTracker = ((ConfigHolder5) obj).config;
                // The code is matched by linear search over PlaybackState.values() on getCode; an
                // unmatched code becomes Unknown.
                int code = state;
                PlaybackState.Companion.getClass();
                PlaybackState[] values = PlaybackState.values();
                PlaybackState playbackState = null;
                int index = 0;
                while (true) {
                    if (index >= values.length) {
                        break;
                    } else if (values[index].getCode() == code) {
                        playbackState = values[index];
                        break;
                    } else {
                        index++;
                    }
                }
                if (playbackState == null) {
                    playbackState = PlaybackState.Unknown;
                }
                switch (playbackState) {
                    // Unknown leaves the session untouched.
                    case Unknown:
                        return;
                    case Ready:
                        PlaybackSession playbackSession2 = radioStateTracker.currentState;
                        if (playbackSession2 != null) {
                            ZonedMoment zonedMoment = new ZonedMoment(true);
                            playbackSession2.transitionTo(PlaybackState.Ready, zonedMoment);
                            playbackSession2.firstStamp = zonedMoment;
                            // qualityLevel counts Ready transitions; only the first one sets
                            // pausedDuration, e.g. initialStamp 2000 and first Ready at 2750 gives
                            // 750, and later Ready calls leave it unchanged.
                            int level = playbackSession2.qualityLevel;
                            if (level < 1) {
                                playbackSession2.pausedDuration = zonedMoment.millis - playbackSession2.initialStamp.millis;
                            }
                            playbackSession2.qualityLevel = level + 1;
                            return;
                        }
                        return;
                    case Ended:
                        PlaybackSession playbackSession3 = radioStateTracker.currentState;
                        if (playbackSession3 != null) {
                            PlaybackSession.finish(playbackSession3, PlayerEventType.PlayerStateEnd);
                        }
                        // The tracker is flushed even when there is no active session.
                        RadioStateTracker.flush(radioStateTracker);
                        return;
                    case Idle:
                        PlaybackSession playbackSession4 = radioStateTracker.currentState;
                        if (playbackSession4 != null) {
                            PlaybackSession.finish(playbackSession4, PlayerEventType.PlayerStateIdle);
                        }
                        RadioStateTracker.flush(radioStateTracker);
                        return;
                    case Buffering:
                        PlaybackSession playbackSession5 = radioStateTracker.currentState;
                        if (playbackSession5 != null) {
                            PlaybackState playbackState2 = playbackSession5.state;
                            PlaybackState playbackState3 = PlaybackState.Buffering;
                            // bitrateIndex counts entries into Buffering, so repeated Buffering
                            // calls without another state in between count once.
                            if (playbackState2 != playbackState3) {
                                playbackSession5.bitrateIndex++;
                            }
                            playbackSession5.transitionTo(playbackState3, new ZonedMoment(true));
                            return;
                        }
                        return;
                    default:
                        Logger2.logUnknown();
                        return;
                }
            default:
                ((ConfigHolder5) obj).getClass();
                // Any type other than 0 reaches this branch; with no active session the value is
                // discarded.
                PlaybackSession playbackSession = ((ConfigHolder5) obj).config.currentState;
                if (playbackSession != null) {
                    playbackSession.retryCount += state;
                    return;
                }
                return;
        }
    }
}
