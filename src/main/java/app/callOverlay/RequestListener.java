package app.callOverlay;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.util.GLUtils;

/**
 * Follows the transformation of an input surface request: a 10-bit HDR stream with a camera
 * transform is sampled as YUV, anything else as the default format.
 */
public final class RequestListener implements SurfaceRequest.TransformationInfoListener {
    public final int kind;
    public final ApiOwner owner;
    public final SurfaceRequest request;

    public RequestListener(int kind, ApiOwner owner, SurfaceRequest request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        GLUtils.InputFormat format = request.getDynamicRange().is10BitHdr() && info.hasCameraTransform()
                ? GLUtils.InputFormat.YUV : GLUtils.InputFormat.DEFAULT;
        owner.renderer.setInputFormat(format);
    }
}
