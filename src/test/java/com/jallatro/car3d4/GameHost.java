package com.jallatro.car3d4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jallatro.race.GameConfig;
import com.jallatro.race.GameSurfaceView;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;
import com.threed.jpct.FrameBuffer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the Android host's part under Robolectric, and no more: it launches MyLogo, follows its
 * intent to MainActivity, then does what the GL thread and the touch screen, keys and
 * accelerometer would do. Touches are given in the game's 800x480 space and sent as screen pixels.
 */
public final class GameHost {
    public final MainActivity activity;
    public final GameSurfaceView view;
    public final GLSurfaceView.Renderer renderer;
    private final GL10 gl;
    private final int width;
    private final int height;
    private long lastFrame;

    private GameHost(MainActivity activity) {
        this.activity = activity;
        this.view = (GameSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The renderer MainActivity handed to setRenderer; the GL thread would call it.
        this.renderer = ReflectionHelpers.getField(view, "mRenderer");
        this.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
                (proxy, method, args) -> zero(method.getReturnType()));
        this.width = MainActivity.displayMetrics.widthPixels;
        this.height = MainActivity.displayMetrics.heightPixels;
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, width, height);
    }

    /** What a GL10 that does nothing answers. */
    private static Object zero(Class<?> type) {
        if (type == boolean.class) return Boolean.FALSE;
        if (type == int.class) return Integer.valueOf(0);
        if (type == float.class) return Float.valueOf(0);
        return null;
    }

    /** A device with a phone id, music files Robolectric can "play", and the game launched. */
    public static GameHost launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a device, a player started before it has a song reports an error instead of throwing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        MyLogo logo = Robolectric.buildActivity(MyLogo.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(logo).getNextStartedActivity();
        return new GameHost(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    /**
     * n frames 33 ms apart, as a 30 fps GL thread draws them (the game times itself by the wall
     * clock); the main thread runs what falls due meanwhile.
     */
    public void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            renderer.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            Thread.sleep(Math.max(0, lastFrame + 33 - System.currentTimeMillis()));
            lastFrame = System.currentTimeMillis();
        }
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x * width / 800f, y * height / 480f, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    public void tap(float x, float y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    public void key(int code) {
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    public void tilt(float x, float y, float z) {
        view.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] { x, y, z }).build());
    }

    /** The texture names the last finished frame of the shown view blitted, in order. */
    public static List<String> drew() {
        FrameBuffer fb = GameSurfaceView.viewMode == 1 ? ResultScreen.frameBuffer : GameConfig.sceneBuffer;
        return fb == null ? Collections.<String>emptyList() : fb.getLastFrameBlits();
    }

    /** One line about where the game is: the view, the menu screen or the race state. */
    public static String status() {
        return GameSurfaceView.viewMode == 1
                ? "race: mode " + ResultScreen.getGameMode() + ", state " + ResultScreen.getGameState()
                        + ", clock " + ResultScreen.gameTime + " ms"
                : "menu: screen " + GameConfig.mode;
    }
}
