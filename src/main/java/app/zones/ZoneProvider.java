package app.zones;

/** The default provider of time zones. */
public final class ZoneProvider {
    public static final ZoneProvider INSTANCE = new ZoneProvider();

    private ZoneProvider() {
    }
}
