package app.callOverlay;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/** Frees an input surface once CameraX is done with it, then lets the owner release if that was asked for. */
public final class SurfaceReleaser implements Consumer<SurfaceRequest.Result> {
    public final ApiOwner owner;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(ApiOwner owner, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        request.clearTransformationInfoListener();
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        owner.pendingRequests--;
        owner.apply();
    }
}
