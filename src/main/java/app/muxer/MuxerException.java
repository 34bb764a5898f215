/*
 * Checked exception for muxer failures, optionally carrying a message and cause.
 */
package app.muxer;

public final class MuxerException extends Exception {
    public MuxerException() {
    }

    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
