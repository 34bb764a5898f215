package app.callOverlay;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.OpenGlRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A surface processor that does its work on one executor: it draws each camera frame of its input
 * texture into every open output surface. Release is asked for by setting pending and calling
 * apply; it happens once no surface request is open.
 */
public class ApiOwner implements SurfaceTexture.OnFrameAvailableListener {
    public final Executor executor;
    public final Handler handler;
    public final OpenGlRenderer renderer;
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public final List<OutputTarget> pendingOutputs = new ArrayList<>();
    public final AtomicBoolean released = new AtomicBoolean(false);
    public boolean pending;
    public int pendingRequests;
    private final float[] textureMatrix = new float[16];
    private final float[] surfaceMatrix = new float[16];

    public ApiOwner(Executor executor, Handler handler, OpenGlRenderer renderer) {
        this.executor = executor;
        this.handler = handler;
        this.renderer = renderer;
    }

    /** Runs task on the executor; onRejected runs instead when the processor is released or the executor refuses. */
    public void executeSafely(Runnable task, Runnable onRejected) {
        try {
            executor.execute(() -> {
                if (released.get()) {
                    onRejected.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }

    /** Releases the processor when a release is pending and no request is open. */
    public void apply() {
        if (pending && pendingRequests == 0) {
            released.set(true);
            for (OutputTarget target : pendingOutputs) {
                target.completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
            }
            pendingOutputs.clear();
            outputSurfaces.clear();
            renderer.release();
        }
    }

    /** Draws the new frame into each output; a pending snapshot is answered by the first frame drawn after it. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        if (released.get()) {
            return;
        }
        texture.updateTexImage();
        texture.getTransformMatrix(textureMatrix);
        for (Map.Entry<SurfaceOutput, Surface> entry : outputSurfaces.entrySet()) {
            entry.getKey().updateTransformMatrix(surfaceMatrix, textureMatrix);
            renderer.render(texture.getTimestamp(), surfaceMatrix, entry.getValue());
        }
        if (!outputSurfaces.isEmpty()) {
            for (OutputTarget target : pendingOutputs) {
                target.completer.set(null);
            }
            pendingOutputs.clear();
        }
    }
}
