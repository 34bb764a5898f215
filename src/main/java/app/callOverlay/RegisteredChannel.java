/*
 * A channel whose only operation is close.
 */
package app.callOverlay;

public interface RegisteredChannel {
    public void close();
}
