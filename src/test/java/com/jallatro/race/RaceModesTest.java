package com.jallatro.race;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.app.model.User;
import com.app.userdata.GrandPrixStore;
import com.app.userdata.UserDataStore;
import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.catalog.SkillList;
import com.game.model.track.RaceRecord;
import com.game.user.UserState;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.data.AppHelper;
import com.jallatro.tools.GameState;
import com.jallatro.ui.UiFactory;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The special races, each from the menu's start to its result through the game's own frame loop
 * (GameRenderer2 with a GL10 that does nothing), touches (800x480) through GameSurfaceView. The
 * frame loop reads the wall clock; where a test lets seconds of play pass, it moves the loop's
 * marks back instead of waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceModesTest {
    private GameSurfaceView view;
    private GameRenderer2 renderer;
    private GL10 gl;

    @Test
    public void timeTrialRunsOutOfTimeRevivesAndShowsItsResult() {
        launch(2);
        setDiamonds(200);
        GameConfig.chapter = 0;
        GameConfig.level = 9; // course 10 is a time trial
        RaceRecord course = SkillList.getInstance().getTrack(10);
        assertEquals(1, course.getTrackType());
        GameConfig.startGame(ResultScreen.MODE_SOLO);
        startRace();
        // The race set itself up as a time trial from the course's own columns.
        assertEquals(1, ResultScreen.getGameMode2());
        assertEquals(course.getTime1() * 1000L, ResultScreen.timeLimit.longValue());
        assertEquals(course.getLapCount(), ResultScreen.finishLap);
        assertEquals(course.getAddTime1(), TimeTrialScreen.bonusSeconds);
        assertEquals(course.getCheckpoint1(), TimeTrialScreen.bestTimeB);
        drive(30);
        assertEquals(1, ResultScreen.getGameState());

        // The time runs out: the race stops on the revive offer.
        raceSeconds(course.getTime1() + 1);
        assertEquals(2, ResultScreen.getGameState());
        long stopped = BaseScene.gameTime;
        // The player thinks it over for 20 s; the race clock stands still meanwhile.
        BaseScene.pauseBase -= 20000L;
        tap(ResultScreen.okButtonX + 70, 370); // revive for 200 diamonds
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        assertEquals(1, ResultScreen.getGameState());
        frame();
        assertTrue("the clock goes on where it stopped", BaseScene.gameTime - stopped < 1000L);
        assertEquals(stopped + 30000L, ResultScreen.timeLimit.longValue());

        // Out of time again: this time the offer is closed and the result comes.
        raceSeconds(31);
        assertEquals(2, ResultScreen.getGameState());
        UserState earlier = ResultScreen.finishInfo;
        tap(636, 124);
        frame();
        assertNotSame("the server answered the result", earlier, ResultScreen.finishInfo);
        assertNotNull("the server recorded the course", CourseProgress.getInstance().getCourse(10));
        assertTrue(ResultScreen.sceneLoaded);
    }

    @Test
    public void destructionRevivesBuysMissilesAndSettlesWhenTimeRunsOut() {
        launch(2);
        setDiamonds(400);
        GameConfig.chapter = 0;
        GameConfig.level = 0; // course 1 is a destruction race
        RaceRecord course = SkillList.getInstance().getTrack(1);
        assertEquals(3, course.getTrackType());
        GameConfig.startGame(ResultScreen.MODE_SOLO);
        startRace();
        // The destruction HUD counts down the course's time limit to its score targets.
        assertEquals(3, ResultScreen.getGameMode2());
        assertEquals(course.getTimeLimit() * 1000L, ResultScreen.missionTime.longValue());
        assertArrayEquals(new int[] { course.getTopScore(), course.getMidScore(), course.getLowScore() },
                ResultScreen.rankThresholds);
        assertEquals(0, ItemManager.getExtra());
        drive(30);

        // An empty missile slot offers missiles; buying them fills the slot and the race goes on.
        ResultScreen.bombCount = 0;
        tap(47, 205);
        assertTrue(ResultScreen.buyMenuShown);
        tap(ResultScreen.okButtonX + 60, ResultScreen.buttonTop + 205);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(ItemInventory.getInstance().getCount(0), ResultScreen.bombCount);
        assertTrue(ResultScreen.bombCount > 0);
        assertEquals(200, UserDataStore.getInstance().getDiamond());

        // Time is up below the lowest target: the revive offer; 200 diamonds give 30 s more.
        raceSeconds(course.getTimeLimit() + 1);
        assertEquals(2, ResultScreen.getGameState());
        long stopped = BaseScene.gameTime;
        tap(ResultScreen.okButtonX + 70, 370);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        assertEquals(stopped + 30000L, ResultScreen.missionTime.longValue());

        // Out of time again: the offer is closed and the race settles with the server.
        raceSeconds(31);
        assertEquals(2, ResultScreen.getGameState());
        UserState earlier = ResultScreen.finishInfo;
        tap(636, 124);
        frame();
        assertNotSame("the server answered the result", earlier, ResultScreen.finishInfo);
        assertNotNull("the server recorded the course", CourseProgress.getInstance().getCourse(1));
        assertTrue(ResultScreen.sceneLoaded);
    }

    @Test
    public void grandPrixRevivesThenUploadsItsScoreAndGoesBackToTheHall() {
        launch(2);
        setDiamonds(50);
        GameConfig.startGame(ResultScreen.MODE_TOURNAMENT);
        setUp();
        assertEquals(6, ResultScreen.getGameMode2());
        assertEquals(120000L, ResultScreen.guardTimeout.longValue());
        // The first grand prix opens on its guide; a tap goes on.
        assertEquals(5, ResultScreen.getGameState());
        assertTrue(ScoreScreen.showTutorial);
        tap(400, 240);
        assertFalse(ScoreScreen.showTutorial);
        assertEquals(1, ResultScreen.getGameState());
        countdown();
        for (int i = 0; i < 2000 && ScoreScreen.score == 0; i++) {
            drive(1);
        }
        assertTrue("driving scores", ScoreScreen.score > 0);

        // Time is up: the first revive costs 50 diamonds and gives 60 s.
        raceSeconds(121);
        assertEquals(3, ResultScreen.getGameState());
        long stopped = BaseScene.gameTime;
        tap(420, 370);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        assertEquals(stopped + 60000L, ResultScreen.guardTimeout.longValue());

        // Time is up again; the player closes the offer. The score is a record: it goes to the
        // server, and the buttons wait for its answer.
        raceSeconds(61);
        assertEquals(3, ResultScreen.getGameState());
        int score = ScoreScreen.score;
        tap(636, ResultScreen.bottomRowY + 74);
        frame();
        assertFalse("the server answered the upload", ScoreScreen.uploading);
        assertTrue(ScoreScreen.uploadOk);
        assertEquals(score, GrandPrixStore.getInstance().getGrandMaxScore());

        tap(175, 435); // back to the grand prix hall
        assertEquals(0, GameSurfaceView.viewMode);
        frame();
        assertEquals(GameConfig.SCREEN_GRAND_PRIX, GameConfig.mode);
    }

    @Test
    public void battleLostToTheServersRivalEndsOnTheRevengeOfferAndSendsTheResult() {
        launch(2);
        tap(690, 170); // lobby: arena
        tap(260, 380); // start a challenge
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultScreen.MODE_BATTLE, ResultScreen.getGameMode());
        long gold = UserDataStore.getInstance().getGold();
        startRace();
        for (int i = 0; i < 200000 && ResultScreen.getGameState() != 2 && ResultScreen.getGameState() != 3; i++) {
            if (GameConfig.tipShowing) {
                answerTip();
            } else {
                // The player waits at the start until the rival is far ahead, then drives.
                if (ResultScreen.cars[0].getPathIndex() < 200) {
                    ResultScreen.player.setSpeed(0.0f);
                }
                ResultScreen.player.autoDrive(1.0f);
                frame();
            }
        }
        int state = ResultScreen.getGameState();
        assertTrue("the battle ended: state " + state, state == 2 || state == 3);
        assertEquals(2, ResultScreen.level);
        frame();
        // Lost: the revenge offer (200 diamonds) holds the result; closing it sends the loss.
        assertTrue(RaceScreen.showReward);
        assertEquals(gold, UserDataStore.getInstance().getGold());
        tap(ResultScreen.buttonRightX + 20, ResultScreen.bottomRowY + 30);
        assertFalse(RaceScreen.showReward);
        frame();
        assertEquals("the server paid the lost battle", gold + 200L, UserDataStore.getInstance().getGold());
        assertTrue(ResultScreen.resultReady);
    }

    /** The battle's guides, each with its own button. */
    private void answerTip() {
        switch (GameConfig.tipId) {
            case 19:
                tap(530, 345);
                break;
            case 21:
                tap(47, 285);
                break;
            default:
                tap(530, 315);
                break;
        }
    }

    @Test
    public void tutorialRaceSkipsToItsResultAndUploadsTheFirstCourse() {
        GameConfig.chapter = 0;
        GameConfig.level = 0;
        launch(0); // a new player: the login starts the tutorial race
        assertEquals(0, GameState.difficulty);
        setUp();
        // The intro counts down to its first dialog, which pauses the race.
        for (int i = 0; i < 10 && ResultScreen.pendingEvents < 12; i++) {
            second();
        }
        assertEquals(12, ResultScreen.pendingEvents);
        assertEquals(5, ResultScreen.getGameState());
        tap(470, 315);
        assertEquals(13, ResultScreen.pendingEvents);
        assertEquals(1, ResultScreen.getGameState());
        second();
        UserState earlier = ResultScreen.finishInfo;
        tap(410, 427); // skip
        assertEquals(3, ResultScreen.getGameState());
        frame();
        // The result went up as a win on the first course: the server paid its first prize.
        assertNotSame(earlier, ResultScreen.finishInfo);
        assertEquals(SkillList.getInstance().getTrack(1).getFirstReward(), ResultScreen.finishInfo.getProgress());
        tap(409, 432); // continue
        assertEquals(0, GameSurfaceView.viewMode);
    }

    /** The race frames until the race has set itself up, then its countdown, then the start. */
    private void startRace() {
        setUp();
        countdown();
    }

    private void setUp() {
        assertEquals(1, GameSurfaceView.viewMode);
        for (int i = 0; i < 10 && !ResultScreen.adShown; i++) {
            frame();
        }
        assertTrue("the race was set up", ResultScreen.adShown);
    }

    /** The countdown steps once a second of play (a frame after each second). */
    private void countdown() {
        for (int i = 0; i < 20 && BaseScene.power < 0; i++) {
            second();
        }
        assertTrue("the countdown ended", BaseScene.power >= 0);
        frame();
        dismissOverlays();
    }

    private void second() {
        ResultScreen.lastSecondTime = System.currentTimeMillis() - 1001L;
        frame();
    }

    /** The player drives its racing line for n frames. */
    private void drive(int n) {
        for (int i = 0; i < n; i++) {
            dismissOverlays();
            ResultScreen.player.autoDrive(1.0f);
            frame();
        }
    }

    /** The tutorial overlays a mode may open on the way: each goes on with its continue button. */
    private void dismissOverlays() {
        if (ResultScreen.getGameState() == 5 && ResultScreen.getGameMode2() == 1 && TimeTrialScreen.mode != TimeTrialScreen.modeNone) {
            tap(500, 330);
        }
        if (ResultScreen.getGameState() == 5 && ResultScreen.getGameMode2() == 3 && ItemManager.dialogKind > 0) {
            tap(500, 320);
        }
    }

    /** n seconds of race time pass (the race clock's base moves back), then two frames. */
    private void raceSeconds(int n) {
        BaseScene.pauseBase -= n * 1000L;
        frame();
        frame();
    }

    private void launch(int teachState) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("car4_user", 0).edit().putInt("teachState", teachState).commit();
        // The device id MainActivity logs in with.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        User known = GameSessionManager.getInstance().getAccount();
        if (known != null) {
            known.setTeachState(teachState);
        }
        // What a new process starts with (the statics outlive one test).
        GameSurfaceView.viewMode = 0;
        GameConfig.loadingShown = false;
        GameConfig.LoadingTip.tip = new UiFactory();
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        // A player with the music off: onResume then leaves the music player alone.
        GameState.isSoundOn = false;
        AppHelper.putBoolPref("musicOn", false);
        MainActivity activity = start.start().postCreate(null).resume().visible().get();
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
        // Two setup frames, the login check at 500 ms, then the lobby (or the tutorial race).
        for (int i = 0; i < 20 && GameSurfaceView.viewMode == 0 && (i < 4 || !(GameConfig.menuReady
                && GameConfig.mode == GameConfig.SCREEN_LOBBY && !GameConfig.loadingShown)); i++) {
            renderer.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        frame();
    }

    private static void setDiamonds(int n) {
        UserDataStore.getInstance().setDiamond(n);
        GameSessionManager.getInstance().getAccount().setDiamond(n);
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
