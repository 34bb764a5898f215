package app.session;

/** Holds the controller of the current session. */
public class SessionHolder {
    public final SessionController controller;

    public SessionHolder(SessionController controller) {
        this.controller = controller;
    }
}
