package camerainfo;

import android.hardware.camera2.CameraCharacteristics;

/** Reads what a capture session processor needs from a camera's characteristics. */
public final class CameraCharacteristicsData {
    private CameraCharacteristicsData() {
    }

    /** A session processor needs more than LEGACY hardware (per-frame control of the requests it sends). */
    public static boolean isSupported(CameraCharacteristics characteristics) {
        if (characteristics == null) {
            return false;
        }
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
