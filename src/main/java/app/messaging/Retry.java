package app.messaging;

/** How often a messenger call is sent again after its reply timed out. */
public final class Retry {
    public static final Retry NONE = new Retry(0);

    public final int count;

    public Retry(int count) {
        this.count = count;
    }
}
