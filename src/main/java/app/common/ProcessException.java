package app.common;

/** A failure while handing a frame or surface to a processor. */
public class ProcessException extends Exception {
    public ProcessException(String message, Throwable cause) {
        super(message, cause);
    }
}
