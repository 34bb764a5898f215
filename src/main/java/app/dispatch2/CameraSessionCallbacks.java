/*
 * Start and stop notifications for a camera session's lifecycle.
 */
package app.dispatch2;

public interface CameraSessionCallbacks {
    void start();

    void stop();
}
