package pipeline;

/** Configuration of the camera graph that a capture session belongs to (handed to CaptureRequestProcessor). */
public final class CameraConfig {
}
