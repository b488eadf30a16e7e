/*
 * Plays stage 1-1 of the career through taps, keys and tilts on the host, then checks the static
 * race state in ResultScreen, BaseScene, GameConfig and the stores after each step. Each test
 * builds a new host at the lobby in the @Before method and enters the race through startStageOne
 * before any race helper from Play runs. The tests read static fields, so they depend on the order
 * of frames the host runs: setup, countdown, racing, then the result screen or a pausing dialog.
 */
package com.jallatro.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.app.userdata.UserDataStore;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.catalog.TrackList;
import com.game.user.UserState;
import com.jallatro.car3d4.GameHost;
import com.jallatro.tools.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Career races played from the lobby through the game's own frame loop (GameHost calls the
 * renderer MainActivity hands to its GL view, with a GL10 that does nothing): stage 1-1 starts
 * from the menu, sets itself up, counts down and runs. The race times itself by the wall clock;
 * where seconds of play pass, the clock's marks move back instead (GameHost.second/raceSeconds).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * Replaced before every test; every tap, key, tilt and frame goes through it.
     */
    private GameHost host;

    @Before
    public void startAtTheLobby() {
        host = Play.launch(2);
        Play.toLobby(host);
    }

    /** Lobby: career, chapter 1, stage 1-1 (a destruction race: track type 3). */
    private void startStageOne() {
        // Screen positions of the career button, chapter 1 and stage 1-1 in turn, so a change to
        // the lobby layout moves these.
        host.tap(100, 170);
        host.tap(100, 240);
        host.tap(115, 165);
        // viewMode 1 is the race view and 0 the menus, as the checks after leaving a race show.
        assertEquals(1, GameSurfaceView.viewMode);
    }

    @Test
    public void careerStageIsWonSavedAndOpensTheNextStage() {
        // Ten lightnings from the shop, besides the one the daily reward gave.
        Play.buyLightnings(host);
        // Item id 1 in ItemInventory is the lightning; the race copies this count into skill2Count
        // at setup, as checked below.
        int lightnings = ItemInventory.getInstance().getCount(1);
        assertTrue(lightnings >= 11);

        startStageOne();
        assertEquals(ResultScreen.MODE_SOLO, ResultScreen.getGameMode());
        // Stage 1-1 is chapter 0 and level 0: both count from zero.
        assertEquals(0, GameConfig.chapter);
        assertEquals(0, GameConfig.level);
        assertEquals(7, GameConfig.npcSpeedMaxList.size());

        // The first race frames load the race and set it up once.
        Play.setUp(host);
        // Game state 1 is the running race; 3 follows when the time runs out and 5 while a dialog
        // holds the race.
        assertEquals(1, ResultScreen.getGameState());
        assertNotNull(ResultScreen.actorPool);
        assertNotNull(ResultScreen.marker);
        assertNotNull(ResultScreen.carModel);
        assertTrue(ResultScreen.finishLap >= 1);
        assertEquals(lightnings, ResultScreen.skill2Count);
        // The countdown steps once a second; the clock stands still until it reaches 0.
        assertTrue("the countdown starts below zero", BaseScene.power < 0);
        // The limit of 20 seconds makes a countdown that never ends fail on the next assertion
        // instead of hanging the test.
        for (int i = 0; i < 20 && BaseScene.power < 0; i++) {
            assertEquals(0L, BaseScene.gameTime);
            host.second();
        }
        assertTrue("the countdown ended", BaseScene.power >= 0);
        host.raceSeconds(1);

        // Each lightning strikes every car near the player: five wrecks a strike.
        for (int i = 0; i < 3000 && ItemManager.getExtra() < ResultScreen.rankThresholds[0]; i++) {
            Play.strikeAndDrive(host);
        }
        assertTrue("wrecks: " + ItemManager.getExtra(), ItemManager.getExtra() >= ResultScreen.rankThresholds[0]);
        // Each strike takes one from the race count and from the inventory, so the two stay equal.
        assertEquals(ItemInventory.getInstance().getCount(1), ResultScreen.skill2Count);
        assertTrue(ResultScreen.skill2Count < lightnings);

        // The race time runs out with the top target reached: first place.
        host.raceSeconds((int) (ResultScreen.missionTime / 1000L) + 1);
        assertEquals(3, ResultScreen.getGameState());
        // Read before the result screen, so the later check shows that the clock no longer moves.
        long raced = BaseScene.gameTime;
        assertTrue(raced > ResultScreen.missionTime);

        // The result screen: the record goes to the server, the clock holds.
        Play.toResultButtons(host);
        assertNotNull("the PvE result came back", ResultScreen.finishInfo);
        assertEquals(raced, BaseScene.gameTime);
        // First place: three stars and the course's first prize, saved; stage 1-2 is open.
        assertEquals(TrackList.getInstance().getTrack(1).getFirstReward(), ResultScreen.finishInfo.getProgress());
        assertEquals(3, CourseProgress.getInstance().getCourse(1).getStatus());
        assertTrue(CourseProgress.getInstance().isUnlocked(2));

        host.tap(160, 430); // first result button: back to the stages
        assertEquals(0, GameSurfaceView.viewMode);
        assertEquals(GameConfig.SCREEN_CAREER, GameConfig.mode);
        host.tap(100, 240); // chapter 1
        host.tap(255, 165); // stage 1-2
        assertEquals(1, GameSurfaceView.viewMode);
        // Level 1 is stage 1-2, again counted from zero.
        assertEquals(1, GameConfig.level);
    }

    @Test
    public void pauseHoldsTheClockAndTheExitDialogLeavesTheRace() throws Exception {
        startStageOne();
        Play.startRace(host);
        host.raceSeconds(3);
        Play.drive(host, 5);

        host.tap(330, 25); // pause
        // State 5 with the exit dialog up; the frames that follow must leave gameTime alone.
        assertEquals(5, ResultScreen.getGameState());
        assertTrue(ResultScreen.exitDialogShown);
        // GameHost.drew() lists the images drawn, and this button image shows that the dialog is
        // on screen.
        assertTrue(GameHost.drew().contains("c_btn_queding_1_lite"));
        long paused = BaseScene.gameTime;
        host.frames(10);
        assertEquals(paused, BaseScene.gameTime);
        host.tap(260, 295); // no: back to the race
        assertFalse(ResultScreen.exitDialogShown);
        assertEquals(1, ResultScreen.getGameState());
        host.frames(3);
        // Under a second after three frames: the clock resumes from the paused value instead of
        // counting the paused frames.
        assertTrue("the clock goes on where it stopped", BaseScene.gameTime - paused < 1000L);
        assertTrue(BaseScene.gameTime > paused);

        // Kept to compare by identity, because a sent result would replace finishInfo with another
        // UserState.
        UserState earlier = ResultScreen.finishInfo;
        host.key(KeyEvent.KEYCODE_BACK); // Back asks too
        assertEquals(5, ResultScreen.getGameState());
        assertTrue(ResultScreen.exitDialogShown);
        host.tap(520, 295); // yes: the race is left unrecorded
        assertEquals(0, GameSurfaceView.viewMode);
        assertEquals(GameConfig.SCREEN_CAREER, GameConfig.mode);
        // One more frame, so that a result about to be sent would have had its chance before the
        // check.
        host.frame();
        assertSame("no result was sent", earlier, ResultScreen.finishInfo);
    }

    @Test
    public void tiltSteersOnceTiltSteeringIsOn() throws Exception {
        startStageOne();
        Play.startRace(host);
        host.raceSeconds(1);
        Play.drive(host, 5);
        host.frames(35); // a second at 30 frames a second: the race has measured its frame rate
        // carLevel follows the tilt switch: 0 while it is off, 1 once it is on.
        assertEquals(0, GameState.carLevel);
        float x = ResultScreen.player.x;
        host.tilt(0, 5, 0);
        // A delta of 0 asks for no movement at all while tilt steering is off.
        assertEquals("tilt steering is off", x, ResultScreen.player.x, 0f);

        host.tap(444, 25); // the race's tilt switch
        assertTrue(GameConfig.gravityControl);
        assertEquals(1, GameState.carLevel);
        host.frame();
        // moveDirection and dirRight are instance fields, so they are read from the live game
        // object.
        ResultScreen game = GameSurfaceView.game;
        if (!ResultScreen.autoMove && game.moveDirection == game.dirRight) {
            // Off the racing line a tilt only turns against the last turn: first one to the left.
            host.tilt(0, -5, 0);
            host.frame();
        }
        x = ResultScreen.player.x;
        host.tilt(0, 5, 0); // right: a step of 0.001 + 5 / 100
        assertEquals(x + 0.051f, ResultScreen.player.x, 1e-5f);
        host.tilt(0, 5, 0); // one step a frame
        assertEquals(x + 0.051f, ResultScreen.player.x, 1e-5f);
        host.frame();
        x = ResultScreen.player.x;
        // The step would be 0.001 + 30 / 100 = 0.301, over the cap, so x moves by exactly 0.2.
        host.tilt(0, -30, 0); // left, capped at 0.2
        assertEquals(x - 0.2f, ResultScreen.player.x, 1e-5f);
    }

    @Test
    public void itemsAreUsedFromStockAndBoughtWhenOut() {
        startStageOne();
        Play.startRace(host);
        host.raceSeconds(2);
        Play.drive(host, 5);
        // A missile from stock: one fewer, in the race and in the inventory, and it flies.
        int missiles = ResultScreen.bombCount;
        assertTrue(missiles > 0);
        // Missile button; item 0 in ItemInventory is the missile.
        host.tap(47, 205);
        assertEquals(missiles - 1, ResultScreen.bombCount);
        assertEquals(missiles - 1, ItemInventory.getInstance().getCount(0));
        // A visible missile shows that the shot was fired, not only counted.
        assertTrue(ResultScreen.player.getMissile().getVisibility());
        // A boost from stock.
        int boosts = ResultScreen.boostCount;
        assertTrue(boosts > 0);
        host.tap(735, 310);
        assertEquals(boosts - 1, ResultScreen.boostCount);
        assertTrue(ResultScreen.player.getGuard().getVisibility());

        // The lightnings in stock, one after another, then the empty slot offers ten for 350
        // diamonds.
        host.raceSeconds(2);
        // With 400 diamonds the 350-diamond pack leaves 50, as checked below.
        Play.setDiamonds(400);
        // Capped at 500 steps; the loop ends when the lightnings in stock are spent.
        for (int i = 0; i < 500 && ResultScreen.skill2Count > 0; i++) {
            Play.strikeAndDrive(host);
        }
        assertEquals(0, ResultScreen.skill2Count);
        assertEquals(0, ItemInventory.getInstance().getCount(1));
        Play.drive(host, 1);
        host.tap(47, 305);
        assertTrue(ResultScreen.buyMenuShown);
        assertEquals(5, ResultScreen.getGameState());
        // The buy button's place is taken from okButtonX and buttonTop, so the tap follows the
        // dialog's layout.
        host.tap(ResultScreen.okButtonX + 60, ResultScreen.buttonTop + 205);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(10, ResultScreen.skill2Count);
        assertEquals(10, ItemInventory.getInstance().getCount(1));
        assertEquals(50, UserDataStore.getInstance().getDiamond());
        Play.drive(host, 30);
        host.tap(47, 305);
        assertEquals(9, ResultScreen.skill2Count);
        // The hurt effect on the player shows that a bought lightning strikes like one from stock.
        assertTrue(ResultScreen.player.getHurtEffect().getVisibility());
    }
}
