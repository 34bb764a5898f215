package app.callOverlay;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A snapshot asked of a surface processor: JPEG quality, rotation, and the completer that answers it. */
public final class OutputTarget {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public OutputTarget(int jpegQuality, int rotationDegrees, CallbackToFutureAdapter.Completer<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
