/*
 * Action that records whether loading is active on the current playback session and accumulates
 * the time spent between a loading start and the next loading stop. hasStarted holds the previous
 * loading flag and lastStamp the time it was set; both are updated on every call while a session
 * exists.
 */
package app.analytics2;

import com.zalrobex.min.sdk.ConfigHolder5;
import com.zalrobex.min.sdk.PlaybackSession;

import app.datetime.ZonedMoment;

import util.EventAction;

public final class LoadingStateHandler implements EventAction {
    public final boolean isLoading;

    public LoadingStateHandler(EventTime eventTime, boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final void invoke(Object obj) {
        ConfigHolder5 configHolder5 = (ConfigHolder5) obj;
        configHolder5.getClass();
        StringBuilder sb = new StringBuilder("Loading: ");
        boolean loading = isLoading;
        sb.append(loading);

        PlaybackSession playbackSession = configHolder5.config.currentState;
        if (playbackSession != null) {
            ZonedMoment zonedMoment = new ZonedMoment(true);
            // Accumulate the time spent loading once loading stops
            if (!loading && loading != playbackSession.hasStarted) {
                playbackSession.seekDuration = (zonedMoment.millis - playbackSession.lastStamp.millis) + playbackSession.seekDuration;
            }
            playbackSession.hasStarted = loading;
            playbackSession.lastStamp = zonedMoment;
        }
    }
}
