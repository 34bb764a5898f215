/*
 * Watches capture results and pushes the camera's low-light boost state to its owner. It acts only
 * on API 35 and later, where CONTROL_LOW_LIGHT_BOOST_STATE exists. It also acts only while the
 * owner has a surface and is enabled.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

import app.capture.CaptureCallbacks;
import app.capture.CaptureSession;
import app.dispatch2.CaptureResultHolder;
import app.dispatch2.CaptureResultMap;

public final class LowLightBoostListener implements CaptureCallbacks {
    public final CameraOwner owner;

    public LowLightBoostListener(CameraOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCaptureResult(CaptureSession cameraCaptureSession, long timestamp, CaptureResultHolder result) {
        if (Build.VERSION.SDK_INT >= 35) {
            CameraOwner owner = this.owner;
            if (owner.surface != null && owner.enabled) {
                CaptureResultMap results = result.results;
                CaptureResult.Key<Integer> key = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;
                key.getClass();
                results.getClass();
                // A result without this key yields null and leaves the owner's mode unchanged.
                Integer lowLightState = (Integer) results.values.get(key);
                if (lowLightState != null) {
                    // State 1 maps to 1 and every other state to 0. For example, a reported 0 sets
                    // mode 0 for the owner's current camera id.
                    owner.setLowLightMode(owner.cameraId, lowLightState.intValue() != 1 ? 0 : 1);
                }
            }
        }
    }
}
