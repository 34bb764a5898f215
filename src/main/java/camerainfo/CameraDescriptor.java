package camerainfo;

/** The camera a capture session is opened on and the request template its repeating requests use. */
public final class CameraDescriptor {
    public final String cameraId;
    public final int templateType;

    public CameraDescriptor(String cameraId, int templateType) {
        this.cameraId = cameraId;
        this.templateType = templateType;
    }
}
