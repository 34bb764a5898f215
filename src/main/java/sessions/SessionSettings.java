package sessions;

/** Settings of the app-session tracking (handed to SessionLifecycle). */
public final class SessionSettings {
}
