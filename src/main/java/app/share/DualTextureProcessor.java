package app.share;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;

import app.callOverlay.ApiOwner;

import java.util.Map;
import java.util.concurrent.Executor;

/** A surface processor that draws two camera streams (primary and secondary texture) into one output. */
public class DualTextureProcessor extends ApiOwner {
    public final DualOpenGlRenderer renderer;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualTextureProcessor(Executor executor, Handler handler, DualOpenGlRenderer renderer) {
        super(executor, handler, renderer);
        this.renderer = renderer;
    }

    /** Called for frames of the secondary texture; draws both textures into every output. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        if (released.get() || primaryTexture == null || secondaryTexture == null) {
            return;
        }
        primaryTexture.updateTexImage();
        secondaryTexture.updateTexImage();
        for (Map.Entry<SurfaceOutput, Surface> entry : outputSurfaces.entrySet()) {
            renderer.render(texture.getTimestamp(), entry.getValue(), entry.getKey(), primaryTexture, secondaryTexture);
        }
    }
}
