/*
 * Scripted player actions shared by the race tests, all working through the game's static fields
 * and fixed screen points, so state carries from one call to the next. launch resets the saved
 * tutorial state and the menu flags left by an earlier game, then starts a GameHost. toLobby
 * frames until the menu shows. The lobby helpers set diamond counts and tap purchases. The race
 * helpers must run in order: startRace (setUp, then countdown), then drive or strikeAndDrive, then
 * toResultButtons for a career result.
 */
package com.jallatro.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.app.userdata.UserDataStore;
import com.game.core.GameSessionManager;
import com.jallatro.car3d4.GameHost;
import com.jallatro.pay.Payment;
import com.jallatro.ui.UiFactory;

import org.robolectric.RuntimeEnvironment;

/** What a player does in the menu and race tests: start the game, reach the lobby, race. */
final class Play {

    /**
     * The game launched for a player at the given tutorial state (0 new, 2 past the tutorial).
     * A test class runs in one process: a later launch first clears what an earlier test's game
     * left in memory and a new process would not have.
     */
    static GameHost launch(int teachState) {
        // commit writes synchronously, so the tutorial state is saved before the game starts and
        // reads it; mode 0 is Context.MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("car4_user", 0).edit()
                .putInt("teachState", teachState).commit();
        // A non-null context means an earlier test in this process already started a game, so only
        // then are the store and the account reset.
        if (GameSessionManager.getInstance().getContext() != null) {
            // The stores keep the preferences the first game opened.
            UserDataStore.getInstance().putInt("teachState", teachState);
            // Logging out lets toLobby's wait for loggedIn see this game's own login rather than
            // the previous test's.
            if (GameSessionManager.getInstance().getAccount() != null) {
                GameSessionManager.getInstance().logoutSilently();
            }
        }
        // Screen and flow flags go back to the menu's starting values, since an earlier test may
        // have left them in a race or a result.
        GameSurfaceView.viewMode = 0;
        GameConfig.mode = GameConfig.SCREEN_INDEX;
        GameConfig.chapter = 0;
        GameConfig.level = 0;
        GameConfig.menuReady = false;
        GameConfig.loggedIn = false;
        GameConfig.loadingShown = false;
        GameConfig.setLoadingActive(false);
        GameConfig.setLoadingVisible(false);
        // Each launch gets a new UiFactory for the loading tip instead of the one the earlier game
        // used.
        GameConfig.LoadingTip.tip = new UiFactory();
        GameHost host = GameHost.launch();
        Payment.getInstance(host.activity).updatePayTimes(0); // no payment made yet
        return host;
    }

    /** Frames until the menu is up after login; the daily reward the login brings is claimed. */
    static void toLobby(GameHost host) {
        // Waits up to 300 frames; the daily screen also counts as arrival because the login can
        // open it before the lobby.
        assertTrue("the menu came up", host.frameUntil(() -> GameConfig.loggedIn && GameConfig.menuReady && !GameConfig.loadingShown
                && (GameConfig.mode == GameConfig.SCREEN_LOBBY || GameConfig.mode == GameConfig.SCREEN_DAILY), 300));
        if (GameConfig.mode == GameConfig.SCREEN_DAILY) {
            host.tap(400, 395); // claim
        }
        // Whether or not the claim tap was needed, the lobby must be showing by now.
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);
    }

    /**
     * The local store and the server account get the same count, so a purchase checked on either
     * side starts from n.
     */
    static void setDiamonds(int n) {
        UserDataStore.getInstance().setDiamond(n);
        GameSessionManager.getInstance().getAccount().setDiamond(n);
    }

    /** Lobby: the shop's ten lightnings for 350 diamonds, and back to the lobby. */
    static void buyLightnings(GameHost host) {
        // 350 is exactly the price, so the purchase leaves 0 diamonds.
        setDiamonds(350);
        host.tap(100, 330);
        host.tap(290, 110);
        host.key(KeyEvent.KEYCODE_BACK);
    }

    /** Lobby: career, and all stages unlocked for 1000 diamonds (the server answers in the background). */
    static void unlockAllStages(GameHost host) throws InterruptedException {
        setDiamonds(1000);
        // The career button, then the unlock-all button; the wait lasts up to 10 s, until the
        // account reports isDirty after the background answer.
        host.tap(100, 170);
        host.tap(400, 425);
        assertTrue(GameHost.await(() -> GameSessionManager.getInstance().getAccount().isDirty(), 10000));
    }

    /** One frame on the racing line, a lightning struck first if one is in stock and the last has passed. */
    static void strikeAndDrive(GameHost host) {
        // State 1 is the running race; a strike needs a positive skill2Count and the player's hurt
        // effect no longer visible.
        if (ResultScreen.getGameState() == 1 && ResultScreen.skill2Count > 0
                && !ResultScreen.player.getHurtEffect().getVisibility()) {
            host.tap(47, 305);
        }
        drive(host, 1);
    }

    /** The race frames until the race has set itself up, then its countdown, then the start. */
    static void startRace(GameHost host) {
        setUp(host);
        countdown(host);
    }

    static void setUp(GameHost host) {
        // Requires the race view (viewMode 1); up to 10 frames pass until adShown marks the setup
        // as done.
        assertEquals(1, GameSurfaceView.viewMode);
        assertTrue("the race was set up", host.frameUntil(() -> ResultScreen.adShown, 10));
        if (ResultScreen.buyMenuShown) {
            // An item out of stock is offered at the start: declined.
            host.tap(ResultScreen.buttonRightX + 20, ResultScreen.bottomRowY + 30);
        }
    }

    /** The countdown steps once a second of play (a frame after each second). */
    static void countdown(GameHost host) {
        // At most 20 seconds of play; power stays negative through the countdown and is 0 or more
        // once the race starts.
        for (int i = 0; i < 20 && BaseScene.power < 0; i++) {
            host.second();
        }
        assertTrue("the countdown ended", BaseScene.power >= 0);
        // One more frame lets the start take effect before any guide overlay is answered.
        host.frame();
        dismissOverlays(host);
    }

    /** The player drives its racing line for n frames. */
    static void drive(GameHost host, int n) {
        for (int i = 0; i < n; i++) {
            dismissOverlays(host);
            // autoDrive is called before each frame, so the frame moves the player along its line.
            ResultScreen.player.autoDrive(1.0f);
            host.frame();
        }
    }

    /**
     * The result screen of a career race until its buttons are up: the counters roll, an offer
     * may follow (answered: a car to try is accepted, others closed), then the buttons slide in.
     */
    static void toResultButtons(GameHost host) {
        // Up to 600 passes, each either a tap or a frame, never both, until resultShown.
        for (int i = 0; i < 600 && !ResultScreen.resultShown; i++) {
            if (ResultScreen.detailShown) {
                if (ResultScreen.buttonPhase == 1) {
                    host.tap(395, 295); // try the car
                } else {
                    host.tap(680, 75); // close
                }
            } else if (ResultScreen.animDone) {
                host.tap(400, 240); // the first tap after the goal animation slides the panels in
            } else {
                host.frame();
            }
        }
        assertTrue("the result buttons are up", ResultScreen.resultShown);
    }

    /** The tutorial overlays a mode may open on the way: each goes on with its continue button. */
    static void dismissOverlays(GameHost host) {
        // State 5 is a paused guide; for mode2 1 (time trial) it is open while
        // TimeTrialScreen.mode is not modeNone, and for mode2 3 (destruction) while dialogKind is
        // positive.
        if (ResultScreen.getGameState() == 5 && ResultScreen.getGameMode2() == 1 && TimeTrialScreen.mode != TimeTrialScreen.modeNone) {
            host.tap(500, 330);
        }
        if (ResultScreen.getGameState() == 5 && ResultScreen.getGameMode2() == 3 && ItemManager.dialogKind > 0) {
            host.tap(500, 320);
        }
    }
}
