/*
 * CameraX calls accept with the result of a surface request. It then tears down one texture and
 * surface pair and updates the owning processor's pending-request count.
 */
package app.share;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/** Frees one input texture of a dual processor once CameraX is done with it. */
public final class DualTextureReleaser implements Consumer<SurfaceRequest.Result> {
    public final DualTextureProcessor owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualTextureReleaser(DualTextureProcessor owner, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        // The frame listener is cleared before release so that no frame callback can reach the
        // owner for a texture that is already released.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The count is lowered before apply runs, so apply sees the request as finished.
        owner.pendingRequests--;
        owner.apply();
    }
}
