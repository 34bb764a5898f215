/*
 * Turns device orientation events into rotation updates for one of three owners, chosen by the
 * constructor and stored in mode: an OrientationState for the scanner (mode 0), a
 * DisplayRotationWatcher for the camera (mode 1) or a RotationTracker (any other mode). Modes 0
 * and 1 ignore the reported angle, read the display orientation instead and act only when it
 * differs from the last one stored in the owner. The last mode snaps the angle to a quarter turn
 * itself and notifies the tracker's listeners on change.
 */
package barcode;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.BarcodeView;

import app.camera.bridge.CameraApiHolder;
import app.camera.bridge.DisplayRotationWatcher;
import app.camera.bridge.RotationChangedTask;
import app.dispatch.MultiTypeHandler;
import app.tasks.TaskRunnable;

import java.util.Iterator;
import java.util.List;

import orientation.DisplayOrientation;

import rotation.RotationListener;
import rotation.RotationTracker;

import util.CollectionUtils2;

public final class OrientationListener extends OrientationEventListener {
    public final int mode;
    public final Object owner;

    public OrientationListener(OrientationState orientationState, Context context) {
        // Only this constructor names the sensor rate; the other two use the superclass default.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.mode = 0;
        this.owner = orientationState;
    }

    public OrientationListener(DisplayRotationWatcher rotationWatcher, Context context) {
        super(context);
        this.mode = 1;
        this.owner = rotationWatcher;
    }

    public OrientationListener(Context context, RotationTracker rotationTracker) {
        super(context);
        this.mode = 2;
        this.owner = rotationTracker;
    }

    @Override
    public final void onOrientationChanged(int i) {
        switch (mode) {
            case 0:
                // 二维码
                OrientationState orientationState = (OrientationState) this.owner;
                WindowManager windowManager = orientationState.windowManager;
                MultiTypeHandler multiTypeHandler = orientationState.scannerHolder;
                // Nothing happens until both the window manager and the scanner handler are set in
                // the owner.
                if (windowManager != null && multiTypeHandler != null) {
                    int rotation = windowManager.getDefaultDisplay().getRotation();
                    // Only a changed display rotation is recorded and schedules the task 250 ms
                    // later; repeated events at the same rotation do nothing.
                    if (rotation != orientationState.rotation) {
                        orientationState.rotation = rotation;
                        ((BarcodeView) multiTypeHandler.target).c.postDelayed(new TaskRunnable(multiTypeHandler, 8), 250L);
                    }
                }
                break;
            case 1:
                DisplayRotationWatcher rotationWatcher = (DisplayRotationWatcher) this.owner;
                DisplayOrientation currentOrientation = rotationWatcher.currentOrientation();
                DisplayOrientation lastOrientation = rotationWatcher.lastOrientation;
                CameraApiHolder cameraApiHolder = rotationWatcher.cameraApi;
                if (!currentOrientation.equals(lastOrientation)) {
                    cameraApiHolder.api.post(new RotationChangedTask(cameraApiHolder, rotationWatcher, currentOrientation));
                }
                // lastOrientation is updated on every event, so a task is posted once per change.
                rotationWatcher.lastOrientation = currentOrientation;
                break;
            default:
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                // lies flat; the stored rotation is then kept.
                if (i != -1) {
                    RotationTracker tracker = (RotationTracker) this.owner;
                    int newRotation = tracker.rotation;
                    // Snap the angle to a quarter turn; once a rotation is known, borders between turns are ignored
                    if (tracker.rotation == -1) {
                        // First snap, with no rotation yet: 0–44 and 315–359 give 0, 45–134 give
                        // 3, 135–224 give 2 and 225–314 give 1, so 90 degrees maps to 3 and 270 to
                        // 1.
                        if (i < 0 || i >= 45) {
                            if (45 <= i && i < 135) {
                                newRotation = 3;
                            } else if (135 <= i && i < 225) {
                                newRotation = 2;
                            } else if (225 <= i && i < 315) {
                                newRotation = 1;
                            } else {
                                newRotation = 0;
                            }
                        } else {
                            newRotation = 0;
                        }
                    } else {
                        // Once known, the rotation changes only away from the 45-degree borders:
                        // 40–49, 130–139, 220–229 and 310–319 keep the previous value. For
                        // example, 135 from rotation 3 stays 3, while the first snap would give 2.
                        if (i >= 0) {
                            if (i < 40) {
                                newRotation = 0;
                            } else if (320 <= i && i < 360) {
                                newRotation = 0;
                            } else if (50 > i || i >= 130) {
                                if (140 <= i && i < 220) {
                                    newRotation = 2;
                                } else {
                                    if (230 <= i) {
                                        if (i < 310) {
                                            newRotation = 1;
                                        }
                                    }
                                }
                            } else {
                                newRotation = 3;
                            }
                        }
                    }
                    RotationTracker currentTracker = (RotationTracker) this.owner;
                    // The new value is stored before listeners run, so a listener that reads the
                    // tracker sees it.
                    if (currentTracker.rotation != newRotation) {
                        currentTracker.rotation = newRotation;
                        List listeners = null;
                        synchronized (currentTracker.lock) {
                            // Listeners are copied under the lock and called outside it, so a
                            // listener can add or remove listeners while being notified.
                            listeners = CollectionUtils2.copyToList(currentTracker.listeners.values());
                        }
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) {
                            ((RotationListener) it.next()).onRotationChanged(newRotation);
                        }
                    }
                }
                break;
        }
    }
}
