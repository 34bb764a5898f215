/*
 * Holds what a camera barcode scan works from: the camera, a binarizer factory, a handler for
 * results, a framing rectangle, a worker thread with its handler and a lock object; construction
 * is checked to run on the main thread.
 */
package barcode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

import app.callbacks.MultiTypeCallback;
import app.camera.ScannerCamera;
import app.dispatch.MultiTypeHandler;

// 二维码相关
public final class CameraScanner {
    public boolean running = false;
    public final Object lock = new Object();
    public HandlerThread thread;
    public Handler handler;
    public Rect framingRect;
    public final ScannerCamera cameraManager;
    public final Handler callbackHandler;
    public Binarizer binarizerFactory;


    public CameraScanner(ScannerCamera cameraManager,
                         Binarizer binarizerFactory, Handler callbackHandler) {
        MainThreadGuard.assertMainThread();
        this.cameraManager = cameraManager;
        this.binarizerFactory = binarizerFactory;
        this.callbackHandler = callbackHandler;
    }

    /**
     * Field initializers run before the constructor body, so this callback and the next receive
     * this before cameraManager and the other fields are assigned.
     */
    public final MultiTypeCallback frameCallback = new MultiTypeCallback(this, 2);

    public final MultiTypeHandler previewCallback = new MultiTypeHandler(this, 13);

}
