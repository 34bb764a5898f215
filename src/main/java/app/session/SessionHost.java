package app.session;

/** Hosts sessions. */
public interface SessionHost {
}
