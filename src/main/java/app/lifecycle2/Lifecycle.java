/*
 * Contract for an object that reports whether it is alive and can be shut down.
 */
package app.lifecycle2;

public interface Lifecycle {
    boolean isAlive();

    void shutdown();
}
