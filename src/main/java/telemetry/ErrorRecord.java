/*
 * Mutable holder for one queued error's code, message and details.
 */
package telemetry;

public final class ErrorRecord {
    public String code;
    public String message;
    public Object details;

}
