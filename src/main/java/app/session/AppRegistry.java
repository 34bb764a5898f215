package app.session;

/** The process-wide registry that session hosts belong to. */
public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();

    private AppRegistry() {
    }
}
