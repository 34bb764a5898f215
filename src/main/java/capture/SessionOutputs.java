package capture;

/** The surfaces a capture session writes to (handed to CaptureRequestProcessor). */
public final class SessionOutputs {
}
