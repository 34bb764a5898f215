/*
 * Forwards output-stream settings to an OutputConfiguration and reads the request and result keys
 * an extension supports, doing no checks of its own.
 */
package app.dispatch2;

import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.Set;

public abstract class CameraOutputUtils {

    public static final void setMirrorModeValue(OutputConfiguration outputConfig, int mirrorMode) {
        // Values go to the platform as given, so any rejection comes from the platform call.
        outputConfig.setMirrorMode(mirrorMode);
    }

    public static final void setDynamicRangeProfileValue(OutputConfiguration outputConfig, long profile) {
        outputConfig.setDynamicRangeProfile(profile);
    }

    public static final void setOutputStreamUseCase(OutputConfiguration outputConfig, long streamUseCase) {
        outputConfig.setStreamUseCase(streamUseCase);
    }

    /**
     * Both key queries return the sets for one extension of the camera described by
     * characteristics; request keys and result keys are asked for separately.
     */
    public static final Set<CaptureResult.Key> getResultKeys(CameraExtensionCharacteristics characteristics, int extension) {
        Set<CaptureResult.Key> availableCaptureResultKeys = characteristics.getAvailableCaptureResultKeys(extension);
        return availableCaptureResultKeys;
    }

    public static final Set<CaptureRequest.Key> getRequestKeys(CameraExtensionCharacteristics characteristics, int extension) {
        Set<CaptureRequest.Key> availableCaptureRequestKeys = characteristics.getAvailableCaptureRequestKeys(extension);
        return availableCaptureRequestKeys;
    }
}
