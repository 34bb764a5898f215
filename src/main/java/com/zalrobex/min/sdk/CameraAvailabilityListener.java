/*
 * Adapts camera availability callbacks to one of two targets chosen by variant. With variant 0 the
 * target is a CameraStateSource whose cameras map holds one ElapsedEvent per camera reported
 * unavailable. An unavailability callback adds an entry with the lens facing and a timestamp, an
 * availability callback removes it, and each change publishes a new CameraStatus built from the
 * map. Any other variant only reacts to availability, passing a validated CameraId and the target
 * to r4_2.D, and its unavailability callback defers to the base callback.
 */
package com.zalrobex.min.sdk;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import camera.CameraId;

import java.util.LinkedHashMap;
import app.datetime.ZonedMoment;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final int variant;
    public final Object target;

    public CameraAvailabilityListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        switch (this.variant) {
            case 0: {
                cameraId.getClass();
                CameraStateSource source = (CameraStateSource) this.target;
                LinkedHashMap cameras = (LinkedHashMap) source.cameras;
                // Removing an id that was never recorded leaves the map as it was, but a
                // CameraStatus is still published.
                cameras.remove(cameraId);
                source.update(new CameraStatus(cameras));
                return;
            }
            default: {
                cameraId.getClass();
                xo.w_2 scope = (xo.w_2) this.target;
                CameraId.validate(cameraId);
                com.google.android.gms.internal.measurement.r4_2.D(scope, new CameraId(cameraId));
                return;
            }
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        switch (this.variant) {
            case 0: {
                CameraStateSource source = (CameraStateSource) this.target;
                LinkedHashMap cameras = (LinkedHashMap) source.cameras;
                cameraId.getClass();
                // An exception from the characteristics lookup is swallowed, so that camera is
                // neither recorded nor published.
                try {
                    ZonedMoment timeStamp = new ZonedMoment(true);
                    Number lensFacing = (Integer) ((CameraManager) source.cameraManager).getCameraCharacteristics(cameraId)
                            .get(CameraCharacteristics.LENS_FACING);
                    CameraFacing cameraFacing;
                    if (lensFacing != null) {
                        int intValue = lensFacing.intValue();
                        cameraFacing = null;
                        // A linear search finds the enum constant whose getValue equals the
                        // reported facing; no match, or a null LENS_FACING, gives Unknown.
                        for (CameraFacing candidate : CameraFacing.values()) {
                            if (candidate.getValue() == intValue) {
                                cameraFacing = candidate;
                                break;
                            }
                        }
                        if (cameraFacing == null) {
                            cameraFacing = CameraFacing.Unknown;
                        }
                    } else {
                        cameraFacing = CameraFacing.Unknown;
                    }
                    cameras.put(cameraId, new ElapsedEvent(cameraFacing, timeStamp, cameraId));
                    source.update(new CameraStatus(cameras));
                } catch (Exception ignored) {
                }
                return;
            }
            default:
                super.onCameraUnavailable(cameraId);
                return;
        }
    }
}
