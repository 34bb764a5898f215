/*
 * Shared Lifecycle instance that always reports alive and does nothing on shutdown.
 */
package app.lifecycle2;

public final class NoOpLifecycle implements Lifecycle {
    public static final NoOpLifecycle Instance = new NoOpLifecycle();

    @Override
    public final boolean isAlive() {
        return true;
    }

    @Override
    public final void shutdown() {}
}
