/*
 * Mutable holder of a player session, its MediaSessionCompat, and a handler with a runnable; it
 * has no logic of its own.
 */
package telemetry;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import app.tasks2.PlayerSession;

public final class MediaSessionHolder {
    public PlayerSession session;
    public MediaSessionCompat mediaSession;
    public Handler handler;
    public Runnable runner;
}
