package com.brirodor.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Helper functions to perform certain operations using OpenGL
 */
public class OpenGLUtil {

    /**
     * Implement to be notified when the screenshot bitmap is ready
     */
    public interface BitmapReadyCallbacks {

        void onBitmapReady(Bitmap bitmap);

    }

    /**
     * Capture a screenshot of the current view
     *
     * @param glSurfaceView OpenGL surface view displayed on the screen
     * @param callbacks     Callbacks that will be called when the bitmap is ready
     */
    public static void captureBitmap(final GLSurfaceView glSurfaceView,
                                     final BitmapReadyCallbacks callbacks) {
        // Runs on the GL render thread, where the EGL context is current. The callback is also
        // invoked on that thread, so UI work must be posted back to the main thread.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                EGL10 egl = (EGL10) EGLContext.getEGL();
                GL10 gl = (GL10) egl.eglGetCurrentContext().getGL();
                Bitmap snapshotBitmap = createBitmapFromGLSurface(0, 0, glSurfaceView.getWidth(),
                        glSurfaceView.getHeight(), gl);

                callbacks.onBitmapReady(snapshotBitmap);
            }
        });
    }

    /**
     * Read the pixels of the current GL surface into a bitmap
     *
     * @return the bitmap, or null if reading the pixels failed
     */
    private static Bitmap createBitmapFromGLSurface(int x, int y, int width, int height, GL10 gl) {
        // Both arrays hold one int per pixel. A 1080x1920 surface needs 2,073,600 ints, about 8 MB
        // per array.
        int pixelCount = width * height;
        int[] glPixels = new int[pixelCount];
        int[] bitmapPixels = new int[pixelCount];
        IntBuffer pixelBuffer = IntBuffer.wrap(glPixels);
        ((Buffer) pixelBuffer).position(0);

        try {
            gl.glReadPixels(x, y, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
            // GL rows start at the bottom: flip the rows and swap the red and blue channels
            for (int row = 0; row < height; row++) {
                int sourceOffset = row * width;
                // GL rows start at the bottom. With a height of 4, row 0 is written to row 3.
                int targetOffset = (height - row - 1) * width;
                for (int column = 0; column < width; column++) {
                    int pixel = glPixels[sourceOffset + column];
                    // In little-endian order a GL RGBA pixel reads as 0xAABBGGRR. Swapping bytes 0
                    // and 2 gives ARGB_8888, so 0xFF0000FF becomes 0xFFFF0000. The masks also drop
                    // sign-extended bits from >>.
                    bitmapPixels[targetOffset + column] = (pixel & ~0xff00ff)
                            | ((pixel << 16) & 0xff0000)
                            | ((pixel >> 16) & 0xff);
                }
            }
        } catch (GLException e) {
            new StringBuilder().append("createBitmapFromGLSurface: ").append(e.getMessage());
            // The callback then receives null.
            return null;
        }

        return Bitmap.createBitmap(bitmapPixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static void setFloat(int location, float value) {
        GLES20.glUniform1f(location, value);
    }

    /**
     * Uploads one 4x4 matrix of 16 floats from offset 0. Transpose must be false in OpenGL ES 2.0.
     */
    public static void setUniformMatrix4f(int location, float[] matrix) {
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }

}
