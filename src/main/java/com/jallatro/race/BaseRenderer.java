/*
 * Adapts GLSurfaceView's renderer callbacks to three abstract hooks for a subclass: surface
 * creation calls init, size changes call resize, and each frame calls drawFrame.
 */
package com.jallatro.race;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    public static EGLConfig eglConfig;

    public abstract void init(GL10 gl);

    public abstract void resize(GL10 gl, int w, int h);

    public abstract void drawFrame(GL10 gl);

    public void onDrawFrame(GL10 gl) {
        this.drawFrame(gl);
    }

    public void onSurfaceChanged(GL10 gl, int w, int h) {
        this.resize(gl, w, h);
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        this.init(gl);
        // The config is stored only after init returns, so init sees the previous value of
        // eglConfig, which is null on the first creation.
        eglConfig = config;
    }
}
