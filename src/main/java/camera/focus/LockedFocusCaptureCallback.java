/*
 * Filters capture frames so that only settled ones reach the bounded processor downstream. A frame
 * is settled when its metadata reports focus as locked or passively focused, and exposure and
 * white balance as converged. Every other frame is closed and dropped. Any throwable raised along
 * the way is rethrown without being wrapped.
 */
package camera.focus;

import capture.CaptureState;
import capture.ExposureState;
import capture.FocusState;
import capture.WhiteBalanceState;

import core.FrameImage;
import core.FrameMetadata;

import iobase.ClientLog;

import metadata.CaptureMetadata;

import pipeline.BoundedProcessor;

public final class LockedFocusCaptureCallback extends BoundedProcessor {
    public final void onCaptureResult(FrameImage result) {
        try {
            FrameMetadata metadata = result.getMetadata();
            CaptureState state;
            if (metadata instanceof CaptureMetadata) {
                state = ((CaptureMetadata) metadata).state;
            } else {
                // A frame without CaptureMetadata has no focus, exposure or white-balance state,
                // so it is treated as unsettled and dropped below.
                state = null;
            }
            // Only frames with settled focus, exposure and white balance are passed on.
            if (state == null || state.afState() != FocusState.LOCKED_FOCUSED && state.afState() != FocusState.PASSIVE_FOCUSED
                    || state.aeState() != ExposureState.CONVERGED || state.awbState() != WhiteBalanceState.CONVERGED) {
                ((ClientLog) logger).getClass();
                // The frame is closed here because it is not forwarded.
                result.close();
                return;
            }
            super.accept(result);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final void accept(Object o) {
        throw null;
    }

    public LockedFocusCaptureCallback(int i, ClientLog log) {
        super(i, log);
    }

    /**
     * Casting to a type parameter lets a checked exception pass through a method that declares
     * none. The return type lets callers write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
