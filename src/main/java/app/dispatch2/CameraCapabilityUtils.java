/*
 * Thin static helpers over camera2 capability and extension-session calls, passing arguments
 * straight to the platform without checks.
 */
package app.dispatch2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.OutputConfiguration;

public abstract class CameraCapabilityUtils {

    public static final boolean supportsSettingsOverride(d0.b0_2 characteristics) {
        // The argument must really be a CameraMetadataCompat or the cast throws. A device that
        // does not report the key gives null, which yields false before vn.m_2.i is consulted.
        int[] overrides = (int[]) ((CameraMetadataCompat) characteristics).c(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
        return overrides != null && vn.m_2.i(overrides, 1);
    }

    public static final void setPostviewOutput(ExtensionSessionConfiguration sessionConfiguration, OutputConfiguration outputConfiguration) {
        sessionConfiguration.setPostviewOutputConfiguration(outputConfiguration);
    }

    /**
     * Both queries are per extension: the int selects which extension of this camera is asked
     * about.
     */
    public static final boolean isPostviewSupported(CameraExtensionCharacteristics characteristics, int extension) {
        return characteristics.isPostviewAvailable(extension);
    }

    public static final boolean isProgressAvailable(CameraExtensionCharacteristics characteristics, int extension) {
        return characteristics.isCaptureProcessProgressAvailable(extension);
    }
}
