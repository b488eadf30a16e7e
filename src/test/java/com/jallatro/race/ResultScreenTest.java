package com.jallatro.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.app.model.User;
import com.game.core.GameSessionManager;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.tools.GameState;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A career race played through the game's own frame loop (GameRenderer2 with a GL10 that does
 * nothing): the stage starts from the menu, the race sets itself up, counts down, runs its clock,
 * ends on the lap count, shows its result and goes back to the menu's career screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private GameSurfaceView view;
    private GameRenderer2 renderer;
    private GL10 gl;

    @Test
    public void careerRaceRunsFromStartToResultAndBackToTheMenu() {
        startToLobby();
        tap(100, 170); // lobby: career
        tap(100, 240); // chapter 1
        tap(115, 165); // stage 1-1
        assertEquals(1, GameSurfaceView.viewMode);

        // The first race frames load the race and set it up once.
        for (int i = 0; i < 10 && !ResultScreen.adShown; i++) {
            frame();
        }
        assertTrue("the race was set up", ResultScreen.adShown);
        assertEquals(1, ResultScreen.getGameState());
        assertNotNull(ResultScreen.actorPool);
        assertNotNull(ResultScreen.marker);
        assertNotNull(ResultScreen.carModel);
        assertTrue(ResultScreen.finishLap >= 1);
        assertTrue("the countdown starts below zero", BaseScene.power < 0);

        // The countdown steps once a second; the clock stands still until it reaches 0.
        long start = System.currentTimeMillis();
        long deadline = start + 15000L;
        while (BaseScene.power < 0 && System.currentTimeMillis() < deadline) {
            assertEquals(0L, BaseScene.gameTime);
            frame();
        }
        assertTrue("the countdown ended", BaseScene.power >= 0);

        // The player drives its racing line until the race ends on the lap count.
        for (int i = 0; i < 200000 && ResultScreen.getGameState() == 1; i++) {
            ResultScreen.player.autoDrive(1.0f);
            frame();
        }
        int state = ResultScreen.getGameState();
        assertTrue("the race ended: state " + state, state == 2 || state == 3);
        assertTrue(ResultScreen.player.getSegment() >= ResultScreen.finishLap);
        long raced = BaseScene.gameTime;
        assertTrue("the clock ran: " + raced, raced > 0 && raced <= System.currentTimeMillis() - start);

        // The result screen: the record goes to the server, the clock holds, the buttons slide in.
        for (int i = 0; i < 2000 && !ResultScreen.resultShown; i++) {
            frame();
        }
        assertNotNull("the PvE result came back", ResultScreen.finishInfo);
        assertEquals(raced, BaseScene.gameTime);
        assertTrue("the result buttons are up", ResultScreen.resultShown);

        tap(160, 430); // first result button: back to the stages
        assertEquals(0, GameSurfaceView.viewMode);
        assertEquals(GameConfig.SCREEN_CAREER, GameConfig.mode);
    }

    private void startToLobby() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // As on a phone, starting a player that has no music yet reports an error instead of
        // playing (MainActivity.onResume resumes the music before any is loaded).
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // A player past the tutorial: the login ends in the menu and races are career races.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("car4_user", 0).edit().putInt("teachState", 2).commit();
        User known = GameSessionManager.getInstance().getAccount();
        if (known != null) {
            known.setTeachState(2);
        }
        GameSurfaceView.viewMode = 0;
        GameConfig.loadingShown = false;

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.windowFocused = true;
        view = (GameSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        renderer = new GameRenderer2(activity, view);
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return Boolean.FALSE;
                        if (type == int.class) return Integer.valueOf(0);
                        if (type == float.class) return Float.valueOf(0);
                        return null;
                    }
                });
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 800, 480);
        for (int i = 0; i < 20 && !(GameConfig.menuReady && GameConfig.mode == GameConfig.SCREEN_LOBBY
                && !GameConfig.loadingShown); i++) {
            renderer.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        frame();
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);
    }

    /** A touch at (x, y) in 800x480, scaled to the screen as GameSurfaceView expects, then a frame. */
    private void tap(float x, float y) {
        float sx = x * GameState.speedFactor / 800f;
        float sy = y * GameState.turnFactor / 480f;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, sx, sy, 0));
        frame();
    }

    private void frame() {
        renderer.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
