package com.jallatro.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jallatro.car3d4.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A career race played through the game's own frame loop (GameHost calls the renderer that
 * MainActivity hands to its GL view, with a GL10 that does nothing, 30 frames a second): the stage
 * starts from the menu, the race sets itself up, counts down, runs its clock until the race time
 * is up, shows its result and goes back to the menu's career screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private GameHost host;

    @Test
    public void careerRaceRunsFromStartToResultAndBackToTheMenu() throws Exception {
        // A player past the tutorial: the login ends in the menu and races are career races.
        RuntimeEnvironment.getApplication().getSharedPreferences("car4_user", 0).edit()
                .putInt("teachState", 2).commit();
        host = GameHost.launch();
        for (int i = 0; i < 300 && !(GameConfig.menuReady && GameConfig.mode == GameConfig.SCREEN_LOBBY
                && !GameConfig.loadingShown); i++) {
            host.frames(1);
        }
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);

        host.tap(100, 170); // lobby: career
        host.tap(100, 240); // chapter 1
        host.tap(115, 165); // stage 1-1
        assertEquals(1, GameSurfaceView.viewMode);

        // The first race frames load the race and set it up once.
        for (int i = 0; i < 10 && !ResultScreen.adShown; i++) {
            host.frames(1);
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
        while (BaseScene.power < 0 && System.currentTimeMillis() < start + 15000L) {
            assertEquals(0L, BaseScene.gameTime);
            host.frames(1);
        }
        assertTrue("the countdown ended", BaseScene.power >= 0);

        // Stage 1-1 is a destruction race (track type 3): it ends when its race time is up. The
        // player drives its racing line, 30 frames a second as the host draws them; the guide
        // dialogs that pause the race (state 5) are closed with their continue button.
        while (ResultScreen.getGameState() != 2 && ResultScreen.getGameState() != 3
                && System.currentTimeMillis() < start + 150000L) {
            if (ResultScreen.getGameState() == 5) {
                host.tap(500, 320);
            } else {
                ResultScreen.player.autoDrive(1.0f);
                host.frames(1);
            }
        }
        int state = ResultScreen.getGameState();
        assertTrue("the race ended: state " + state, state == 2 || state == 3);
        long raced = BaseScene.gameTime;
        assertTrue("the race time ran out: " + raced + " of " + ResultScreen.missionTime,
                ResultScreen.missionTime > 0 && raced > ResultScreen.missionTime);
        assertTrue("the clock ran with the wall clock: " + raced, raced <= System.currentTimeMillis() - start);
        if (ItemManager.showRevive) {
            host.tap(636, 124); // the revive offer: close
        }

        // The result screen: the record goes to the server, the clock holds, the counters roll,
        // an offer may follow (answered: a car to try is accepted, others closed), then the
        // buttons slide in.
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
                host.frames(1);
            }
        }
        assertNotNull("the PvE result came back", ResultScreen.finishInfo);
        assertEquals(raced, BaseScene.gameTime);
        assertTrue("the result buttons are up", ResultScreen.resultShown);

        host.tap(160, 430); // first result button: back to the stages
        assertEquals(0, GameSurfaceView.viewMode);
        assertEquals(GameConfig.SCREEN_CAREER, GameConfig.mode);
    }
}
