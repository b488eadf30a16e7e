/*
 * Runs the game's activities and renderer by hand under Robolectric. launch sets up the media
 * player shadow and a phone id, starts MyLogo, lets its timers run for 1.1 s, and then starts
 * MainActivity with the intent the splash issued. The constructor finds the GameSurfaceView, reads
 * its renderer by reflection and makes the surface callbacks once. From then on, frame draws once
 * with a GL10 that does nothing and advances the main looper by 33 ms, while the input methods
 * scale 800x480 coordinates to display pixels. status, drew and await read only static state, so
 * they work without an instance.
 */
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

import com.jallatro.race.BaseScene;
import com.jallatro.race.GameConfig;
import com.jallatro.race.GameSurfaceView;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;
import com.threed.jpct.FrameBuffer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    public final MyLogo logo;
    public final MainActivity activity;
    public final GameSurfaceView view;
    public final GLSurfaceView.Renderer renderer;
    private final GL10 gl;
    private final int width;
    private final int height;
    /**
     * Wall-clock time of the last paced frame. It starts at 0, so the first frames() step never
     * sleeps.
     */
    private long lastFrame;

    private GameHost(MyLogo logo, MainActivity activity) {
        this.logo = logo;
        this.activity = activity;
        // The content view's first child must be the GameSurfaceView, or this cast fails.
        this.view = (GameSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The renderer MainActivity handed to setRenderer; the GL thread would call it.
        this.renderer = ReflectionHelpers.getField(view, "mRenderer");
        // A dynamic proxy answers every GL10 call with a zero-like value, so the renderer runs
        // without any GL context.
        this.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
                (proxy, method, args) -> zero(method.getReturnType()));
        this.width = MainActivity.displayMetrics.widthPixels;
        this.height = MainActivity.displayMetrics.heightPixels;
        // Created and then changed, in the order a GL thread calls them, with the display's size.
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, width, height);
    }

    /** What a GL10 that does nothing answers. */
    private static Object zero(Class<?> type) {
        // Primitive returns need a boxed zero; void and object returns get null.
        if (type == boolean.class) return Boolean.FALSE;
        if (type == int.class) return Integer.valueOf(0);
        if (type == float.class) return Float.valueOf(0);
        return null;
    }

    /** A device with a phone id, music files Robolectric can "play", and the game launched. */
    public static GameHost launch() {
        // Songs an hour long: Robolectric's player schedules one more end-of-song event at each
        // start() and, looping, restarts once per pending event, so short songs multiply them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // As on a device, a player started before it has a song reports an error instead of throwing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        Context app = RuntimeEnvironment.getApplication();
        // The telephony shadow gets a device id before any activity is built.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        MyLogo logo = Robolectric.buildActivity(MyLogo.class).setup().get();
        // 1.1 s of looper time lets the splash's timed ticks run, and by then it has started
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // peek leaves the intent queued, so a test can still take it with getNextStartedActivity.
        Intent next = shadowOf(logo).peekNextStartedActivity();
        // MainActivity is built from that intent, so it receives whatever the splash put in it.
        return new GameHost(logo, Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    /**
     * n frames 33 ms apart, as a 30 fps GL thread draws them (the game times itself by the wall
     * clock); the main thread runs what falls due meanwhile.
     */
    public void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            frame();
            // Sleeps whatever is left of 33 ms since the last frame. If a frame ends 10 ms after
            // lastFrame it sleeps 23 ms; a frame longer than 33 ms gets no sleep.
            Thread.sleep(Math.max(0, lastFrame + 33 - System.currentTimeMillis()));
            // Read after the sleep, so the next interval is measured from the end of this one.
            lastFrame = System.currentTimeMillis();
        }
    }

    /** One frame and the main thread's next 33 ms, without waiting for the wall clock. */
    public void frame() {
        renderer.onDrawFrame(gl);
        // Only the looper's clock moves here; the wall clock is not waited on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
    }

    /** Frames without waiting until done holds, at most n; whether it held. */
    public boolean frameUntil(BooleanSupplier done, int n) {
        // done is checked before each frame, so no frame is drawn if it already holds.
        for (int i = 0; i < n && !done.getAsBoolean(); i++) {
            frame();
        }
        // Checked once more, so the last frame's effect counts.
        return done.getAsBoolean();
    }

    /**
     * n seconds of race time pass at once: the race clock's base (BaseScene.pauseBase) moves
     * back, as if the frames had been drawn; then two frames.
     */
    public void raceSeconds(int n) {
        long base = ReflectionHelpers.getStaticField(BaseScene.class, "pauseBase");
        // Moving the base back makes the race clock read n seconds more; n = 5 subtracts 5000 ms.
        ReflectionHelpers.setStaticField(BaseScene.class, "pauseBase", base - n * 1000L);
        frame();
        frame();
    }

    /** The race's one-second step (countdown, seconds of play) falls due: its mark moves back. */
    public void second() {
        // 1001 ms back is just past one second, so the next frame finds the step due.
        ReflectionHelpers.setStaticField(ResultScreen.class, "lastSecondTime", System.currentTimeMillis() - 1001L);
        frame();
    }

    /**
     * Waits on the wall clock, at most ms, while the game's own threads work (the main thread
     * runs what they hand it), until done holds; whether it held.
     */
    public static boolean await(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Idles once before the first check, so tasks already posted count.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The 20 ms wall-clock sleeps let the game's threads run; each pass then runs what
            // they posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Scales from game space to pixels: on a 1600x960 display, x = 400 becomes 800 and y = 240
        // becomes 480.
        MotionEvent e = MotionEvent.obtain(now, now, action, x * width / 800f, y * height / 480f, 0);
        view.onTouchEvent(e);
        // Recycled as soon as onTouchEvent returns.
        e.recycle();
    }

    /** Touch down, a frame, touch up, a frame (frames not paced). */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    public void key(int code) {
        // One press as down then up, both sent to the activity rather than the view.
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    public void tilt(float x, float y, float z) {
        // The values go straight to the view's sensor callback; no sensor is registered.
        view.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] { x, y, z }).build());
    }

    /** The texture names the last finished frame of the shown view blitted, in order. */
    public static List<String> drew() {
        // viewMode 1 is the race, whose frame buffer is on ResultScreen; any other mode reads the
        // menu's sceneBuffer.
        FrameBuffer fb = GameSurfaceView.viewMode == 1 ? ResultScreen.frameBuffer : GameConfig.sceneBuffer;
        // An empty list before the buffer exists, rather than null.
        return fb == null ? Collections.<String>emptyList() : fb.getLastFrameBlits();
    }

    /** One line about where the game is: the view, the menu screen or the race state. */
    public static String status() {
        // chapter and level count from 0, so chapter 0 and level 1 print as stage 1-2.
        return "view " + GameSurfaceView.viewMode + (GameSurfaceView.viewMode == 1
                ? " (race): stage " + (GameConfig.chapter + 1) + "-" + (GameConfig.level + 1) + ", mode "
                        + ResultScreen.getGameMode() + ", type " + ResultScreen.getGameMode2() + ", state "
                        + ResultScreen.getGameState() + ", clock " + ResultScreen.gameTime + " ms"
                : " (menu): screen " + GameConfig.mode);
    }
}
