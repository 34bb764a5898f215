/*
 * Builds and links a GL program that draws an external OES texture. Positions are transformed by
 * an MVP matrix and texture coordinates by a texture matrix. All work happens in the constructor:
 * both shaders are attached, the program is linked and checked, and handles for two uniforms and
 * two attributes are created against the linked program id. Because every step calls GLES20,
 * construction needs a current GL context on the calling thread. renderer and surfaceTexture are
 * lateinit and must be assigned before they are read.
 */
package gl.texture

import util.ArrayUtils
import render.Renderer
import shading.ShaderVariable
import buffers.ListUtils
import shader.Shader
import logging.Logger2
import glutil.GlUtils
import surface.SurfaceTextureHolder

import android.graphics.RectF
import android.opengl.GLES20

import java.nio.FloatBuffer

open class TextureShaderProgram {
    val program: Int
    val mvpMatrixHandle: ShaderVariable
    val texMatrixHandle: ShaderVariable
    val positionHandle: ShaderVariable
    val texCoordHandle: ShaderVariable
    var vertexBuffer: FloatBuffer
    val vertexData: FloatArray
    val bounds: RectF
    var dirty = false
    lateinit var renderer: Renderer
    var textureId: Int
    val shaders: kotlin.Array<out Shader>
    lateinit var surfaceTexture: SurfaceTextureHolder
    init {
        // The fragment shader samples a samplerExternalOES, which requires the
        // GL_OES_EGL_image_external extension declared on its first line.
        val _shaders = arrayOf(
            Shader(
                GLES20.GL_VERTEX_SHADER, """uniform mat4 uMVPMatrix;
uniform mat4 uTexMatrix;
attribute vec4 aPosition;
attribute vec4 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTexMatrix * aTextureCoord).xy;
}
"""
            ), Shader(
                GLES20.GL_FRAGMENT_SHADER, """#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
    gl_FragColor = texture2D(sTexture, vTextureCoord);
}
"""
            )

        )


        var b : Int
        val glCreateProgram = GLES20.glCreateProgram()
        GlUtils.checkGlError("glCreateProgram");
        // glCreateProgram returns 0 on failure; that case is logged and then surfaces as a
        // NullPointerException.
        if (glCreateProgram == 0) {
            Logger2.logError("Could not create program");
            throw NullPointerException();
        }
        // The range 0 until 2 covers exactly the vertex and fragment shader built above.
        for (i in 0 until 2) {
            GLES20.glAttachShader(glCreateProgram, _shaders[i].id);
            GlUtils.checkGlError("glAttachShader");
        }
        GLES20.glLinkProgram(glCreateProgram);
        val linkStatus = IntArray(1);
        GLES20.glGetProgramiv(glCreateProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // A successful link reports GL_TRUE, which is 1. The info log is read before
        // glDeleteProgram, because it can no longer be queried once the program is deleted.
        if (linkStatus[0] != 1) {
            val glGetProgramInfoLog = "Could not link program: " + GLES20.glGetProgramInfoLog(
                glCreateProgram
            );
            GLES20.glDeleteProgram(glCreateProgram);
            Logger2.logError(glGetProgramInfoLog);
            throw NullPointerException();
        }
        ;
        // The linked shaders are not kept
        this.shaders = emptyArray();
        b = glCreateProgram;
        this.program = b;
        // The vertex data starts as the identity matrix.
        this.vertexData = ArrayUtils.copyOf(GlUtils.IDENTITY_MATRIX);
        // The four handles below are created only after a successful link, since they are looked
        // up on program b.
        this.texMatrixHandle = ShaderVariable(
            b,
            ShaderVariableType.UNIFORM,
            "uTexMatrix"
        );
        // Declared var, so this buffer can be replaced after construction.
        this.vertexBuffer = ListUtils.allocateFloatBuffer(8);
        this.texCoordHandle = ShaderVariable(
            b,
            ShaderVariableType.ATTRIB,
            "aTextureCoord"
        );
        this.positionHandle = ShaderVariable(
            b,
            ShaderVariableType.ATTRIB,
            "aPosition"
        );
        this.mvpMatrixHandle = ShaderVariable(
            b,
            ShaderVariableType.UNIFORM,
            "uMVPMatrix"
        );
        this.bounds = RectF();
        // -1 means no texture has been assigned yet.
        this.textureId = -1;
    }
}
