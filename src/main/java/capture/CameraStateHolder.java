package capture;

/** State of the camera graph a session processor runs in; infoSource gives the cameras' characteristics. */
public final class CameraStateHolder {
    public final CameraInfoStore infoSource;

    public CameraStateHolder(CameraInfoStore infoSource) {
        this.infoSource = infoSource;
    }
}
