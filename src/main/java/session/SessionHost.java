package session;

/** The host that owns a capture session and receives the processor created for it. */
public interface SessionHost {
}
