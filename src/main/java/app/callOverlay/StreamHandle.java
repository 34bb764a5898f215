/*
 * A stream handle whose only operation is close.
 */
package app.callOverlay;

public interface StreamHandle {
    public void close();
}
