package app.messaging;

/** How long a messenger call waits for its reply. */
public final class Timeout {
    public static final Timeout DEFAULT = new Timeout(30_000L);

    public final long millis;

    public Timeout(long millis) {
        this.millis = millis;
    }
}
