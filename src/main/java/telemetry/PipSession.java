package telemetry;

import android.support.v4.media.session.MediaSessionCompat;

/** The media session kept while a player shows in picture-in-picture. */
public final class PipSession {
    public MediaSessionCompat mediaSession;

    public PipSession(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setActive(boolean active) {
        if (mediaSession != null) {
            mediaSession.setActive(active);
        }
    }
}
