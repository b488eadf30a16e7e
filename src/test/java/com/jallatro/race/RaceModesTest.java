/*
 * End-to-end Robolectric tests of the special race modes: time trial, elimination, destruction,
 * grand prix, battle, and the tutorial with the guided race that follows it. Each test launches a
 * game through Play, taps through the menu, and checks the race's static fields at each stage. The
 * private helpers (loseBattle, toArena, leads, answerTip, lesson) drive the frame loop toward a
 * wanted state in a bounded loop, then assert that the state was reached. Seconds of play pass
 * through raceSeconds and second rather than real waiting, and server answers arrive after a frame
 * or a main-looper idle.
 */
package com.jallatro.race;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.app.userdata.GrandPrixStore;
import com.app.userdata.UserDataStore;
import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.catalog.TrackList;
import com.game.model.track.RaceRecord;
import com.game.user.UserState;
import com.jallatro.car3d4.GameHost;
import com.jallatro.tools.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The special races, each from the game's start (GameHost) through the menu to its result,
 * through the game's own frame loop and touches (800x480). The frame loop reads the wall clock;
 * where a test lets seconds of play pass, it moves the loop's marks back instead of waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceModesTest {
    /**
     * Set anew in each test by Play.launch, directly or through lobby().
     */
    private GameHost host;

    @Test
    public void timeTrialRunsOutOfTimeRevivesAndShowsItsResult() throws Exception {
        lobby();
        RaceRecord course = TrackList.getInstance().getTrack(10); // stage 1-10 is a time trial
        // Track type 1 marks a time trial; the timing assertions below depend on it.
        assertEquals(1, course.getTrackType());
        // All stages are unlocked for 1000 diamonds (in the background).
        Play.unlockAllStages(host);
        // Unlocking spent all 1000 diamonds that unlockAllStages set.
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        host.tap(100, 240); // chapter 1
        // 200 is exactly the revive's price, so the revive below leaves 0.
        Play.setDiamonds(200);
        host.tap(675, 315); // stage 1-10
        // The level is zero-based: stage 1-10 is level 9.
        assertEquals(9, GameConfig.level);
        Play.startRace(host);
        // The race set itself up as a time trial from the course's own columns.
        assertEquals(1, ResultScreen.getGameMode2());
        // The course's time is in seconds and timeLimit in milliseconds, so a course time of 60
        // would give 60000.
        assertEquals(course.getTime1() * 1000L, ResultScreen.timeLimit.longValue());
        assertEquals(course.getLapCount(), ResultScreen.finishLap);
        assertEquals(course.getAddTime1(), TimeTrialScreen.bonusSeconds);
        assertEquals(course.getCheckpoint1(), TimeTrialScreen.bestTimeB);
        Play.drive(host, 30);
        // State 1 is the running race; state 2 below is the revive offer.
        assertEquals(1, ResultScreen.getGameState());

        // The time runs out: the race stops on the revive offer.
        host.raceSeconds(course.getTime1() + 1);
        // One second past the course time is enough to run out.
        assertEquals(2, ResultScreen.getGameState());
        // The race time at the stop, compared after the revive.
        long stopped = BaseScene.gameTime;
        // The player thinks it over for 20 s; the race clock stands still meanwhile.
        BaseScene.pauseBase -= 20000L;
        // The revive button; the 20 s taken off pauseBase stand for the wait, and gameTime must
        // not count them.
        host.tap(ResultScreen.okButtonX + 70, 370); // revive for 200 diamonds
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        assertEquals(1, ResultScreen.getGameState());
        host.frame();
        // Under one second past the stop shows that the 20 s of waiting did not reach the race
        // clock.
        assertTrue("the clock goes on where it stopped", BaseScene.gameTime - stopped < 1000L);
        // The revive sets the limit to the stop time plus 30 s, so the next timeout comes 30 s
        // later.
        assertEquals(stopped + 30000L, ResultScreen.timeLimit.longValue());

        // Out of time again: this time the offer is closed and the result comes.
        host.raceSeconds(31);
        // 31 s passes the 30 s the revive added.
        assertEquals(2, ResultScreen.getGameState());
        // Kept so that identity shows whether the server's answer replaced finishInfo.
        UserState earlier = ResultScreen.finishInfo;
        // The offer's close button; the frame after it lets the server's answer arrive.
        host.tap(636, 124);
        host.frame();
        assertNotSame("the server answered the result", earlier, ResultScreen.finishInfo);
        assertNotNull("the server recorded the course", CourseProgress.getInstance().getCourse(10));
        assertEquals("a lost race earns no star", 0, CourseProgress.getInstance().getCourse(10).getStatus());
        assertTrue(ResultScreen.sceneLoaded);
    }

    @Test
    public void eliminationDropsTheLastCarEveryTwentySecondsAndPaysTheFinish() throws Exception {
        lobby();
        RaceRecord course = TrackList.getInstance().getTrack(5); // stage 1-5 is an elimination race
        // Track type 2 marks an elimination race.
        assertEquals(2, course.getTrackType());
        // The lightning bought here is what strikeAndDrive uses below.
        Play.buyLightnings(host);
        Play.unlockAllStages(host);
        host.tap(100, 240); // chapter 1
        host.tap(675, 165); // stage 1-5
        assertEquals(4, GameConfig.level);
        // Gold before the race, to check that the finish pays at least the first reward.
        long gold = UserDataStore.getInstance().getGold();
        Play.startRace(host);
        assertEquals(2, ResultScreen.getGameMode2());
        // 35 frames reach the guide's first pause (state 5).
        host.frames(35);
        // Its guide pauses the race on the lightning, then on the boost, then on its continue.
        assertEquals(5, ResultScreen.getGameState());
        // Lightning tap, two seconds, boost tap, three seconds, then continue; after that the race
        // runs again in state 1.
        host.tap(47, 305);
        host.raceSeconds(2);
        host.tap(735, 310);
        host.raceSeconds(3);
        host.tap(470, 315);
        assertEquals(1, ResultScreen.getGameState());
        Play.drive(host, 30);

        // The HUD counts down to the next elimination and warns in its last 6 s.
        host.raceSeconds(10);
        // drew() names what was drawn, and the warning image is among it once 10 s have passed.
        assertTrue(GameHost.drew().contains("time_tishi"));
        // Every 20 s the last car is out; with five out the race ends.
        for (int out = 1; out <= 5; out++) {
            // The cars keep up with the player; lightning wrecks those near it, so it leads.
            for (int i = 0; i < 3000 && !leads(3); i++) {
                // Up to 3000 frames until the player is at least 3 waypoints ahead of every car,
                // so it is not the last car when one drops.
                Play.strikeAndDrive(host);
            }
            assertEquals(1, ResultScreen.getGameState());
            // The first drop comes 5 s after the 10 s above; each later one comes 20 s after the
            // previous.
            host.raceSeconds(out == 1 ? 5 : 20);
            // carIndex is 7 less the number out: 6 after the first drop, 2 after the fifth.
            assertEquals(7 - out, ResultScreen.carIndex);
        }
        host.frame();
        // State 3 is the finished race, reached a frame after the fifth car is out.
        assertEquals(3, ResultScreen.getGameState());
        assertEquals(1, ResultScreen.level);
        // The settlement sends the record; its buttons come up.
        Play.toResultButtons(host);
        // Status 3 is what a won course records, here and after the tutorial race.
        assertEquals(3, CourseProgress.getInstance().getCourse(5).getStatus());
        assertEquals(course.getFirstReward(), ResultScreen.finishInfo.getProgress());
        // At least, not equal, since the gold paid can go beyond the first reward.
        assertTrue(UserDataStore.getInstance().getGold() >= gold + course.getFirstReward());
    }

    @Test
    public void destructionRevivesBuysMissilesAndSettlesWhenTimeRunsOut() {
        lobby();
        // 400 covers the missiles (200) and one revive (200), as the balances below show.
        Play.setDiamonds(400);
        RaceRecord course = TrackList.getInstance().getTrack(1); // stage 1-1 is a destruction race
        // Track type 3 marks a destruction race.
        assertEquals(3, course.getTrackType());
        host.tap(100, 170); // lobby: career
        host.tap(100, 240); // chapter 1
        host.tap(115, 165); // stage 1-1
        Play.startRace(host);
        // The destruction HUD counts down the course's time limit to its score targets.
        assertEquals(3, ResultScreen.getGameMode2());
        // The course's limit in seconds becomes missionTime in milliseconds.
        assertEquals(course.getTimeLimit() * 1000L, ResultScreen.missionTime.longValue());
        // The score targets are held highest first.
        assertArrayEquals(new int[] { course.getTopScore(), course.getMidScore(), course.getLowScore() },
                ResultScreen.rankThresholds);
        assertEquals(0, ItemManager.getExtra());
        Play.drive(host, 30);

        // An empty missile slot offers missiles; buying them fills the slot and the race goes on.
        ResultScreen.bombCount = 0;
        // With bombCount forced to 0, a tap on the missile slot opens the buy menu instead of
        // firing.
        host.tap(47, 205);
        assertTrue(ResultScreen.buyMenuShown);
        // The buy button, placed from okButtonX and buttonTop; the slot is then filled to the
        // inventory's count of item 0.
        host.tap(ResultScreen.okButtonX + 60, ResultScreen.buttonTop + 205);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(ItemInventory.getInstance().getCount(0), ResultScreen.bombCount);
        assertTrue(ResultScreen.bombCount > 0);
        assertEquals(200, UserDataStore.getInstance().getDiamond());

        // Time is up below the lowest target: the revive offer; 200 diamonds give 30 s more.
        host.raceSeconds(course.getTimeLimit() + 1);
        // A revive here works as in the time trial but extends missionTime.
        assertEquals(2, ResultScreen.getGameState());
        long stopped = BaseScene.gameTime;
        host.tap(ResultScreen.okButtonX + 70, 370);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        // The stop time plus 30 s, as for the time trial.
        assertEquals(stopped + 30000L, ResultScreen.missionTime.longValue());

        // Out of time again: the offer is closed and the race settles with the server.
        host.raceSeconds(31);
        assertEquals(2, ResultScreen.getGameState());
        UserState earlier = ResultScreen.finishInfo;
        host.tap(636, 124);
        host.frame();
        assertNotSame("the server answered the result", earlier, ResultScreen.finishInfo);
        assertNotNull("the server recorded the course", CourseProgress.getInstance().getCourse(1));
        assertTrue(ResultScreen.sceneLoaded);
    }

    @Test
    public void grandPrixRevivesThenUploadsItsScoreAndGoesBackToTheHall() {
        lobby();
        // 50 is the first revive's price, so the revive below leaves 0.
        Play.setDiamonds(50);
        host.tap(500, 170); // lobby: grand prix
        host.tap(400, 400); // start
        assertEquals(ResultScreen.MODE_TOURNAMENT, ResultScreen.getGameMode());
        Play.setUp(host);
        assertEquals(6, ResultScreen.getGameMode2());
        // The grand prix (mode2 6) runs on guardTimeout, 120 s at the start.
        assertEquals(120000L, ResultScreen.guardTimeout.longValue());
        // The first grand prix opens on its guide; a tap goes on.
        assertEquals(5, ResultScreen.getGameState());
        // The guide shows only on the first grand prix; the tap clears it and the race runs again
        // in state 1.
        assertTrue(ScoreScreen.showTutorial);
        host.tap(400, 240);
        assertFalse(ScoreScreen.showTutorial);
        assertEquals(1, ResultScreen.getGameState());
        // setUp and countdown are called apart here so that the guide is answered between them.
        Play.countdown(host);
        // Up to 2000 frames until the first points.
        for (int i = 0; i < 2000 && ScoreScreen.score == 0; i++) {
            Play.drive(host, 1);
        }
        assertTrue("driving scores", ScoreScreen.score > 0);

        // Time is up: the first revive costs 50 diamonds and gives 60 s.
        host.raceSeconds(121);
        // Here running out of time leads to state 3, not state 2 as in the career modes.
        assertEquals(3, ResultScreen.getGameState());
        long stopped = BaseScene.gameTime;
        // The revive button in this mode.
        host.tap(420, 370);
        assertEquals(1, ResultScreen.getGameState());
        assertEquals(0, UserDataStore.getInstance().getDiamond());
        // The revive adds 60 s, twice the career modes' 30.
        assertEquals(stopped + 60000L, ResultScreen.guardTimeout.longValue());

        // Time is up again; the player closes the offer. The score is a record: it goes to the
        // server, and the buttons wait for its answer.
        host.raceSeconds(61);
        assertEquals(3, ResultScreen.getGameState());
        int score = ScoreScreen.score;
        // The close button sits 74 below bottomRowY; the frame after it lets the upload's answer
        // arrive.
        host.tap(636, ResultScreen.bottomRowY + 74);
        host.frame();
        assertFalse("the server answered the upload", ScoreScreen.uploading);
        assertTrue(ScoreScreen.uploadOk);
        // The stored best equals this score, so the record was saved.
        assertEquals(score, GrandPrixStore.getInstance().getGrandMaxScore());

        host.tap(175, 435); // back to the grand prix hall
        // viewMode 0 is the menu; one more frame sets its screen.
        assertEquals(0, GameSurfaceView.viewMode);
        host.frame();
        assertEquals(GameConfig.SCREEN_GRAND_PRIX, GameConfig.mode);

        // The next grand prix pays no lap at its start.
        host.tap(400, 400);
        Play.startRace(host);
        // The score goes into the message so a failure shows its value.
        assertTrue("score at the start: " + ScoreScreen.score, ScoreScreen.score < 300);
    }

    @Test
    public void battleLostToTheServersRivalEndsOnTheRevengeOfferAndSendsTheResult() throws Exception {
        lobby();
        // Strength before the arena, to check that each battle takes 100.
        int strength = UserDataStore.getInstance().getStrength();
        host.tap(690, 170); // lobby: arena
        host.tap(260, 380); // start a challenge
        // Idling the main looper lets the queued work run, so the rival arrives and the race
        // opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GameSurfaceView.viewMode);
        // A battle consumes 100 strength.
        assertEquals(strength - 100, UserDataStore.getInstance().getStrength());
        assertEquals(strength - 100, GameSessionManager.getInstance().getAccount().getStrength());
        assertEquals(ResultScreen.MODE_BATTLE, ResultScreen.getGameMode());
        // getResult holds the rival the server sent.
        assertNotNull("the server's rival", ResultScreen.getResult());
        long gold = UserDataStore.getInstance().getGold();
        loseBattle();
        // Level 2 after this loss, where the elimination win ended on level 1.
        assertEquals(2, ResultScreen.level);
        // Lost: the revenge offer (200 diamonds) holds the result; closing it sends the loss.
        assertTrue(RaceScreen.showReward);
        // No gold yet: the open offer holds the result back.
        assertEquals(gold, UserDataStore.getInstance().getGold());
        // The close tap uses the same point that setUp uses to decline a buy offer.
        host.tap(ResultScreen.buttonRightX + 20, ResultScreen.bottomRowY + 30);
        assertFalse(RaceScreen.showReward);
        host.frame();
        // 200 gold for the lost battle, arriving a frame after the offer closes.
        assertEquals("the server paid the lost battle", gold + 200L, UserDataStore.getInstance().getGold());
        assertTrue(ResultScreen.resultReady);

        // Its exit button leads back to the arena; a second battle takes 100 more.
        toArena();
        host.tap(260, 380);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GameSurfaceView.viewMode);
        assertEquals(strength - 200, UserDataStore.getInstance().getStrength());
        assertEquals(strength - 200, GameSessionManager.getInstance().getAccount().getStrength());
        // The menu re-reads the account each second: the lobby line shows what is left.
        assertTrue(GameHost.await(() -> ReflectionHelpers.<Integer>getField(GameConfig.refreshTarget, "strength") == strength - 200, 3000));

        // A grand prix after it races at its own speeds, not at the battle's.
        loseBattle();
        // The revenge offer is closed so that the exit button can be reached.
        host.tap(ResultScreen.buttonRightX + 20, ResultScreen.bottomRowY + 30);
        toArena();
        // Back from the arena to the lobby, then the grand prix and its start.
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap(500, 170);
        host.tap(400, 400);
        assertEquals(ResultScreen.MODE_TOURNAMENT, ResultScreen.getGameMode());
        // Exact matches (delta 0) with the grand prix's own speed values, which the battle must
        // not have left changed.
        assertEquals(5.0, GameConfig.baseSpeed, 0.0);
        assertEquals(167.0, GameConfig.distanceScale, 0.0);
        assertEquals(0.08, GameConfig.accelFactor, 0.0);
    }

    /** The battle played with the player waiting at the start until the rival is far ahead. */
    private void loseBattle() {
        Play.startRace(host);
        // Up to 200000 passes until state 2 or 3; while a guide tip shows, it is answered instead
        // of running a frame.
        for (int i = 0; i < 200000 && ResultScreen.getGameState() != 2 && ResultScreen.getGameState() != 3; i++) {
            if (GameConfig.tipShowing) {
                answerTip();
            } else {
                // The player is held at zero speed until car 0 passes waypoint 500, so the race is
                // lost; autoDrive then steers.
                if (ResultScreen.cars[0].getPathIndex() < 500) {
                    ResultScreen.player.setSpeed(0.0f);
                }
                ResultScreen.player.autoDrive(1.0f);
                host.frame();
            }
        }
        int state = ResultScreen.getGameState();
        assertTrue("the battle ended: state " + state, state == 2 || state == 3);
        // One more frame after the end lets the result screen act on it.
        host.frame();
    }

    private void toArena() {
        // Taps the exit point up to 300 times, until the race view (viewMode 1) is left.
        for (int i = 0; i < 300 && GameSurfaceView.viewMode == 1; i++) {
            host.tap(380, 430);
        }
        host.frame();
        assertEquals(GameConfig.SCREEN_PVP, GameConfig.mode);
    }

    /** Whether the player is ahead of every car by more than the given waypoints. */
    private static boolean leads(int by) {
        for (int i = 0; i < ResultScreen.cars.length; i++) {
            // With by 3, a car at waypoint 10 needs the player at 13 or more; one car closer makes
            // the answer false, and with no cars it is true.
            if (ResultScreen.cars[i].getPathIndex() + by > ResultScreen.player.getPathIndex()) {
                return false;
            }
        }
        return true;
    }

    /** The battle's guides, each with its own button. */
    private void answerTip() {
        // Tips 19 and 21 have their buttons at their own points; every other tip is answered at
        // (530, 315).
        switch (GameConfig.tipId) {
            case 19:
                host.tap(530, 345);
                break;
            case 21:
                host.tap(47, 285);
                break;
            default:
                host.tap(530, 315);
                break;
        }
    }

    @Test
    public void tutorialRaceTeachesItsLessonsThenUploadsTheFirstCourse() throws Exception {
        host = Play.launch(0); // a new player: the login starts the tutorial race
        // Up to 100 frames until the tutorial race's view opens.
        assertTrue(host.frameUntil(() -> GameSurfaceView.viewMode == 1, 100));
        // Difficulty is 0 in the tutorial, 1 in the guided first career race, and 2 past it.
        assertEquals(0, GameState.difficulty);
        Play.setUp(host);
        // The intro counts down to its first dialog, which pauses the race.
        for (int i = 0; i < 10 && ResultScreen.pendingEvents < 12; i++) {
            host.second();
        }
        assertEquals(12, ResultScreen.pendingEvents);
        assertEquals(5, ResultScreen.getGameState());
        host.tap(470, 315); // continue: the countdown
        assertEquals(13, ResultScreen.pendingEvents);
        Play.countdown(host);
        host.frames(35); // a second at 30 frames a second: the race has measured its frame rate
        // Each lesson pauses the race at its mark on the racing line and waits for its answer.
        lesson(14);
        host.tap(470, 315);
        host.tap(660, 410); // the right turn
        // Each lesson works the same way: reach the step, continue at (470, 315), then do what it
        // teaches.
        lesson(112);
        host.tap(470, 315);
        host.tap(735, 310); // the boost
        assertEquals(114, ResultScreen.pendingEvents);
        lesson(115);
        host.tap(470, 315);
        host.tap(444, 25); // the control switch
        assertEquals(117, ResultScreen.pendingEvents);
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(118, ResultScreen.pendingEvents);
        lesson(120); // past 200 the player is set down beside a rival
        // 70 frames bring the tutorial to step 121.
        host.frames(70);
        assertEquals(121, ResultScreen.pendingEvents);
        host.tap(470, 315);
        host.tap(47, 305); // the lightning
        assertEquals(123, ResultScreen.pendingEvents);
        UserState earlier = ResultScreen.finishInfo;
        // Up to 20000 frames with no input, until the race leaves state 1.
        for (int i = 0; i < 20000 && ResultScreen.getGameState() == 1; i++) {
            host.frame();
        }
        assertEquals(3, ResultScreen.getGameState());
        // The race ended with the player at waypoint 320.
        assertEquals(320, ResultScreen.player.getPathIndex());
        host.frame();
        // The result went up as a win on the first course: the server paid its first prize.
        assertNotSame(earlier, ResultScreen.finishInfo);
        assertEquals(TrackList.getInstance().getTrack(1).getFirstReward(), ResultScreen.finishInfo.getProgress());
        host.tap(409, 432); // continue
        assertEquals(0, GameSurfaceView.viewMode);
        assertEquals(3, CourseProgress.getInstance().getCourse(1).getStatus());
        // Teach state 1 after the tutorial, where lobby() launches with 2.
        assertEquals(1, UserDataStore.getInstance().getTeachState());

        // The tutorial is done (teach state 1): the first career race is the guided one, a car
        // lent for one lap, with its own dialogs.
        Play.toLobby(host);
        host.tap(100, 170); // lobby: career
        host.tap(100, 240); // chapter 1
        host.tap(115, 165); // stage 1-1
        assertEquals(1, GameState.difficulty);
        Play.setUp(host);
        assertEquals(1, ResultScreen.finishLap);
        // guideStep 28 is the guided race's first dialog; two continues move it to 210.
        for (int i = 0; i < 10 && GameConfig.guideStep != 28; i++) {
            host.second();
        }
        assertEquals(5, ResultScreen.getGameState());
        host.tap(470, 315);
        host.tap(470, 315);
        assertEquals(210, GameConfig.guideStep);
        Play.countdown(host);
        // A guide pause (state 5) is answered before each frame of driving.
        for (int i = 0; i < 20000 && ResultScreen.getGameState() != 2 && ResultScreen.getGameState() != 3; i++) {
            if (ResultScreen.getGameState() == 5) {
                host.tap(470, 315); // the speed-pad hint
            }
            Play.drive(host, 1);
        }
        assertEquals(212, GameConfig.guideStep);
        assertEquals("one lap ends it", 1, ResultScreen.player.getSegment());
        // Its one button starts the next stage, past the tutorials.
        host.tap(409, 432);
        // The next stage is level 1 at difficulty 2, and its race view opens at once.
        assertEquals(2, GameState.difficulty);
        assertEquals(1, GameConfig.level);
        assertEquals(1, GameSurfaceView.viewMode);
    }

    /** The player drives until the tutorial reaches the given step. */
    private void lesson(int step) {
        // Drives while the race runs and only runs frames while it is paused, so a dialog can
        // open; the host status and waypoint go into the failure message.
        for (int i = 0; i < 20000 && ResultScreen.pendingEvents != step; i++) {
            if (ResultScreen.getGameState() == 1) {
                Play.drive(host, 1);
            } else {
                host.frame();
            }
        }
        assertEquals(GameHost.status() + " at " + ResultScreen.player.getPathIndex(), step, ResultScreen.pendingEvents);
    }

    /** A player past the tutorial, in the lobby. */
    private void lobby() {
        // Launching with state 2 skips the tutorial race.
        host = Play.launch(2);
        Play.toLobby(host);
    }
}
