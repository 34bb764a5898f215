/*
 * Abstract base whose subclasses implement reset and stop; stopSession only forwards to stop.
 */
package app.session;

/** Controls a running session. */
public abstract class SessionController {
    public abstract void reset();

    public abstract void stop();

    public static void stopSession(SessionController controller) {
        controller.stop();
    }
}
