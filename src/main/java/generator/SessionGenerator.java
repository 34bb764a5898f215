package generator;

/** Makes the ids of app sessions (handed to sessions.SessionLifecycle). */
public final class SessionGenerator {
}
