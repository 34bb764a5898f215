/*
 * Defers a camera2 capture-progress event. It keeps the session, request and partial result so
 * that run() can later hand them to the wrapped delegate's onCaptureProgressed on whatever thread
 * executes it.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable {
	public final int kind;
	public final compat.CaptureCallbackWrapper callback;
	public final CameraCaptureSession session;
	public final CaptureRequest request;
	public final CaptureResult result;

	public CaptureProgressRunnable(compat.CaptureCallbackWrapper callback, CameraCaptureSession session,
                            CaptureRequest request, CaptureResult result, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.session = session;
		this.request = request;
		this.result = result;
	}

	@Override
	public void run() {
		// Both branches make the same call, so the value of kind does not change what run() does.
		switch (this.kind) {
			case 0: {
				CaptureResult result = this.result;
				this.callback.delegate.onCaptureProgressed(this.session, this.request, result);
				break;
			}
			default: {
				CaptureResult result = this.result;
				this.callback.delegate.onCaptureProgressed(this.session, this.request, result);
				break;
			}
		}
	}
}
