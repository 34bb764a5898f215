/*
 * Wraps an AppConfig and reads camera details through the instance reference it holds.
 */
package camera.usecase;

import cameradevice.CameraDetails;

import camerastate.InstanceRef;

import com.google.android.gms.internal.measurement.b5_2;

import telemetry.AppConfig;

public final class CameraContext {

    public final CameraContext self = this;
    public final AppConfig context;

    public CameraContext(AppConfig context) {
        this.context = context;
    }

    public final CameraDetails getCameraInfo() {
        // The stored instanceRef is cast, so a value of any other type fails here with a
        // ClassCastException.
        InstanceRef instanceRef = (InstanceRef) context.instanceRef;
        b5_2.c(instanceRef);
        CameraDetails cameraInfo = instanceRef.details();
        b5_2.c(cameraInfo);
        return cameraInfo;
    }
}
