/*
 * Value object for the open camera state, equal to another only when both wrap equal devices.
 */
package app.dispatch2;

public final class CameraStateOpen extends MeasurementComponents {
    public final CameraDeviceHandle cameraDevice;

    public CameraStateOpen(CameraDeviceHandle camera) {
        this.cameraDevice = camera;
    }

    @Override
    public final boolean equals(Object obj) {
        // cameraDevice must be non-null or equals and hashCode throw. hashCode follows the same
        // field, so equal states hash alike.
        return this == obj || ((obj instanceof CameraStateOpen) && this.cameraDevice.equals(((CameraStateOpen) obj).cameraDevice));
    }

    @Override
    public final int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ')';
    }
}
