package camerainfo;

/** The display that previews of a capture session are shown on (handed to CaptureRequestProcessor). */
public final class DisplayInfo {
}
