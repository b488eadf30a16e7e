package com.jallatro.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.ViewGroup;


import com.app.model.User;
import com.app.userdata.UserDataStore;
import com.game.core.GameSessionManager;
import com.game.manager.CarManager;
import com.game.manager.ItemInventory;
import com.game.model.car.CarCatalog;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.data.AppHelper;
import com.jallatro.data.GameData;
import com.jallatro.tools.GameState;
import com.jallatro.ui.TipDialog;
import com.jallatro.ui.UiFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The menu as the player drives it: MainActivity starts, the renderer's callbacks run as the GL
 * thread would, login ends in the lobby, and touches (800x480) go through GameSurfaceView.
 */
@RunWith(RobolectricTestRunner.class)
public class GameConfigTest {
    private GameSurfaceView view;
    private GameRenderer2 renderer;
    private GL10 gl;

    @Before
    public void startToLobby() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // A player past the tutorial: the login ends in the menu, not in the tutorial race.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("car4_user", 0).edit().putInt("teachState", 2).commit();
        // The device id MainActivity logs in with.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        User known = GameSessionManager.getInstance().getAccount();
        if (known != null) {
            known.setTeachState(2);
        }
        // What a new process starts with (the statics outlive one test, the Android objects
        // they hold do not).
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
        // Two setup frames, the login check at 500 ms, then the lobby loads behind its dialog.
        for (int i = 0; i < 20 && (i < 4 || !(GameConfig.menuReady && GameConfig.mode == GameConfig.SCREEN_LOBBY
                && !GameConfig.loadingShown)); i++) {
            renderer.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        frame();
        assertEquals(0, GameSurfaceView.viewMode);
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);
    }

    @Test
    public void shopBuysPropWithDiamonds() {
        tap(100, 330); // lobby: shop
        // The shop draws with the textures its loader registered.
        assertTrue(GameConfig.sceneBuffer.getLastFrameBlits().contains("shop_back"));
        assertTrue(GameConfig.sceneBuffer.getLastFrameBlits().contains("duihuan_0"));
        setDiamonds(1000);
        int missiles = ItemInventory.getInstance().getCount(0);
        tap(100, 110); // missiles x10 for 200
        assertEquals(missiles + 10, ItemInventory.getInstance().getCount(0));
        assertEquals(800, UserDataStore.getInstance().getDiamond());
        assertEquals(800, GameSessionManager.getInstance().getAccount().getDiamond());
    }

    @Test
    public void shopSellsNothingWhenDiamondsAreShort() {
        tap(100, 330);
        setDiamonds(199);
        int missiles = ItemInventory.getInstance().getCount(0);
        tap(100, 110);
        assertEquals(missiles, ItemInventory.getInstance().getCount(0));
        assertEquals(199, UserDataStore.getInstance().getDiamond());
    }

    @Test
    public void shopTopUpAsksToPay() {
        tap(100, 330);
        int diamonds = UserDataStore.getInstance().getDiamond();
        tap(80, 320); // the 2-yuan pack
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(pay);
        assertTrue(pay.isShowing());
        assertEquals(diamonds, UserDataStore.getInstance().getDiamond());
    }

    @Test
    public void giftPackOffersThePack() {
        tap(690, 330); // lobby: gift pack
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof TipDialog);
        assertTrue(offer.isShowing());
    }

    @Test
    public void settingsTiltToggleIsSaved() {
        boolean tilt = GameConfig.gravityControl;
        tap(50, 440); // lobby: settings
        tap(550, 150); // tilt steering
        assertEquals(!tilt, GameConfig.gravityControl);
        assertEquals(!tilt, AppHelper.getBoolPref("Is_ZhongliPre", tilt));
        assertEquals(tilt ? 0 : 1, GameState.carLevel);
    }

    @Test
    public void careerStartsTheFirstStage() {
        tap(100, 170); // lobby: career
        tap(100, 240); // chapter 1
        assertEquals(GameConfig.SCREEN_STAGE, GameConfig.mode);
        tap(115, 165); // stage 1-1, always open
        assertEquals(1, GameSurfaceView.viewMode);
        assertEquals(ResultScreen.MODE_SOLO, ResultScreen.getGameMode());
        assertEquals(0, GameConfig.chapter);
        assertEquals(0, GameConfig.level);
        assertEquals(7, GameConfig.npcSpeedMaxList.size());
    }

    @Test
    public void careerLockedStageDoesNotStart() {
        tap(100, 170);
        tap(100, 240);
        tap(255, 165); // stage 1-2 needs 1-1 finished
        assertEquals(0, GameSurfaceView.viewMode);
        tap(250, 240); // chapter 2 is locked too: the stage list stays
        assertEquals(GameConfig.SCREEN_STAGE, GameConfig.mode);
    }

    @Test
    public void garageBuysCarWithDiamonds() {
        int car = 1;
        while (CarManager.getInstance().getCarById(car) != null) {
            car++;
        }
        int price = CarCatalog.getInstance().getCarById(car).getPrice();
        setDiamonds(price + 50);
        tap(300, 170); // lobby: garage
        tap(30 + (car % 6) * 125 + 55, 60 + (car / 6) * 100 + 40); // the car
        tap(500, 410); // buy
        assertNotNull(CarManager.getInstance().getCarById(car));
        assertEquals(50, UserDataStore.getInstance().getDiamond());
        assertEquals(car, GameConfig.selectedCarIndex);
        assertEquals(car, CarManager.getInstance().getSelectedCar().getCarId());
    }

    @Test
    public void grandPrixStartsTournament() {
        tap(500, 170); // lobby: grand prix
        tap(400, 400); // start
        assertEquals(1, GameSurfaceView.viewMode);
        assertEquals(ResultScreen.MODE_TOURNAMENT, ResultScreen.getGameMode());
    }

    @Test
    public void lotteryDrawSpendsGold() {
        UserDataStore.getInstance().setGold(15000L);
        GameSessionManager.getInstance().getAccount().setGold(15000L);
        tap(300, 330); // lobby: lottery
        tap(220, 370); // one draw for 10000 gold
        assertEquals(5000L, UserDataStore.getInstance().getGold());
        tap(220, 370); // too little gold left: nothing is drawn
        assertEquals(5000L, UserDataStore.getInstance().getGold());
    }

    @Test
    public void arenaStartsBattleWithTheServersRival() {
        tap(690, 170); // lobby: arena
        tap(260, 380); // start a challenge
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GameSurfaceView.viewMode);
        assertEquals(ResultScreen.MODE_BATTLE, ResultScreen.getGameMode());
        assertNotNull(ResultScreen.getResult());
    }

    @Test
    public void arenaShowsRankings() {
        tap(690, 170);
        tap(540, 380); // rankings
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameConfig.SCREEN_RANK, GameConfig.mode);
        assertNotNull(GameData.getInstance().getCoupons());
        assertNotNull(GameData.getInstance().getBannerList());
    }

    @Test
    public void backReturnsToTheLobby() {
        tap(100, 330); // shop
        view.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);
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
        if (GameSurfaceView.viewMode == 0) {
            frame();
        }
    }

    private void frame() {
        renderer.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
