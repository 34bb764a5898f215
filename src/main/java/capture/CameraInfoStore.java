/*
 * A memoizing cache in front of the system CameraManager. Each camera id is queried once, and
 * every later call returns the stored characteristics object.
 */
package capture;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.HashMap;
import java.util.Map;

/** Characteristics of the device's cameras, read once per camera id from the CameraManager. */
public final class CameraInfoStore {
    private final CameraManager cameraManager;
    private final Map<String, CameraCharacteristics> cache = new HashMap<>();

    public CameraInfoStore(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * synchronized guards the HashMap, and two threads that ask for the same uncached id at once
     * still cause only one query.
     */
    public synchronized CameraCharacteristics getCharacteristics(String cameraId) {
        CameraCharacteristics characteristics = cache.get(cameraId);
        if (characteristics == null) {
            try {
                characteristics = cameraManager.getCameraCharacteristics(cameraId);
            } catch (CameraAccessException e) {
                // Nothing is cached when the query fails, so a later call for the same id tries
                // again.
                throw new IllegalStateException("Camera " + cameraId + " is not accessible", e);
            }
            cache.put(cameraId, characteristics);
        }
        return characteristics;
    }
}
