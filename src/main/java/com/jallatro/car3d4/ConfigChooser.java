/*
 * Supplies the EGL configuration for the GL view by asking for configs with a depth buffer of at
 * least 16 bits and taking the first match. If no config matches, configs[0] stays null and null
 * is returned.
 */
package com.jallatro.car3d4;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

    final MainActivity activity;

    ConfigChooser(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display) {
        final EGLConfig[] configs = new EGLConfig[1];
        final int[] attr = { EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE };
        final int[] num = new int[1];
        egl.eglChooseConfig(display, attr, configs, 1, num);
        return configs[0];
    }
}
