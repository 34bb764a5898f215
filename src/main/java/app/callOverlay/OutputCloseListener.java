package app.callOverlay;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.core.util.Consumer;

/**
 * Closes an output surface when CameraX asks for it: the output is closed and its surface taken
 * off the owner's renderer. Kind 0 serves a single-camera owner, kind 1 the dual-camera one; both
 * are ApiOwners.
 */
public final class OutputCloseListener implements Consumer<SurfaceOutput.Event> {
    public final int kind;
    public final ApiOwner owner;
    public final SurfaceOutput output;

    public OutputCloseListener(int kind, ApiOwner owner, SurfaceOutput output) {
        this.kind = kind;
        this.owner = owner;
        this.output = output;
    }

    @Override
    public void accept(SurfaceOutput.Event event) {
        output.close();
        Surface removed = owner.outputSurfaces.remove(output);
        if (removed != null) {
            owner.renderer.unregisterOutputSurface(removed);
        }
    }
}
