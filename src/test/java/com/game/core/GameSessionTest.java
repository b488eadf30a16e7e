/*
 * Tests the login session from launch onward under Robolectric. The setup clears any account left
 * in the process-wide session. It then seeds a returning player, into the raw preference files on
 * the first start or into the open stores after that, and launches the game through GameHost. Each
 * test advances the main looper so the menu's login poll and the server's replies run, then checks
 * the session account, UserDataStore, TrackStore and CourseProgress. The rewardDate entry in the
 * game_server preferences decides whether a login counts as the first of the day.
 */
package com.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.model.User;
import com.app.userdata.TrackStore;
import com.app.userdata.UserDataStore;
import com.game.manager.CourseProgress;
import com.jallatro.car3d4.GameHost;
import com.jallatro.race.GameConfig;
import com.jallatro.tools.GameState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session as the game's start (GameHost: MyLogo, MainActivity) opens it: the facade, the
 * launch handshake and the menu's login poll, answered by the in-process server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {
    /**
     * Fetched again after every launch, so the tests read gold, diamonds and the other fields from
     * the instance the started game uses.
     */
    private UserDataStore store;

    @Before
    public void startLikeMainActivity() {
        // The statics outlive one test: start from a process without a session account.
        GameSessionManager session = GameSessionManager.getInstance();
        // An earlier test in the same JVM can leave a logged-in account; on the first test there
        // is none, and the logout is skipped.
        if (session.getAccount() != null) {
            session.logoutSilently();
        }
        // Cleared so that the login test's check can only pass if this launch sets the flag again.
        GameConfig.loggedIn = false;
        // A returning player, past the tutorial, whose daily reward was already given today: in
        // the game's stores, or before the game's first start here, in the preferences they open.
        if (session.getContext() == null) {
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("car4_user", 0).edit().putBoolean("isFirst", false)
                    .putString("nickname", "车神").putInt("level", 4).putInt("teachState", 2)
                    .putLong("gold", 12345L).putInt("diamond", 50).commit();
            // and the first car, selected
            app.getSharedPreferences("car4_car", 0).edit().putInt("carId0", 0).putInt("carStatus0", 1)
                    .putInt("carSize", 1).commit();
            // With today's date stored, the coming login is a repeat login and grants nothing; the
            // reward test removes this entry to get a first login.
            app.getSharedPreferences("game_server", 0).edit().putString("rewardDate", today()).commit();
        } else {
            store = UserDataStore.getInstance();
            store.putBoolean("isFirst", false);
            store.putString("nickname", "车神");
            store.putInt("level", 4);
            store.putInt("teachState", 2);
            store.putLong("gold", Long.valueOf(12345L));
            store.putInt("diamond", 50);
            // serverPrefs needs the session's context, which exists on this branch.
            serverPrefs().edit().putString("rewardDate", today()).commit();
        }
        GameHost.launch();
        // Taken after the launch, so both branches end with the store instance the started game is
        // using.
        store = UserDataStore.getInstance();
    }

    @Test
    public void loginCompletesWithTheStoredPlayer() {
        // The menu's login poll runs 500 ms after start; the replies arrive on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(GameConfig.loggedIn);
        User account = GameSessionManager.getInstance().getAccount();
        assertNotNull(account);
        assertEquals("车神", account.getNickname());
        assertEquals(4, account.getLevel());
        assertEquals(12345L, account.getGold());
    }

    @Test
    public void dailyRewardOnlyOnTheFirstLoginOfTheDay() {
        // Removing the date before idling turns the pending login poll into the first login of the
        // day.
        serverPrefs().edit().remove("rewardDate").commit();
        idle();
        // The seeded values plus the reward: 12345 + 10000 = 22345 gold and 50 + 100 = 150
        // diamonds.
        assertEquals(12345L + 10000L, store.getGold());
        assertEquals(150, store.getDiamond());
        assertEquals(1000, GameSessionManager.getInstance().getAccount().getStrength());
        // A later login the same day is accepted without a second reward.
        GameFacade.login(GameState.playerName, GameState.playerTitle);
        // The repeat login runs through the same reply path, and gold and diamonds stay at 22345
        // and 150.
        idle();
        assertEquals(12345L + 10000L, store.getGold());
        assertEquals(150, store.getDiamond());
    }

    @Test
    public void pveResultIsSavedAndOnlyImproves() {
        idle();
        // The course count before any result, so the win can be shown to open exactly one more
        // course.
        int courses = CourseProgress.getInstance().getCourses().size();
        // A win on course 3 in 61 s: three stars, the course's first gold reward.
        GameFacade.sendRecord(3, 61000L, 1, 0);
        idle();
        assertEquals(3, CourseProgress.getInstance().getCourse(3).getStatus());
        assertTrue(store.getGold() > 12345L);
        long gold = store.getGold();
        // A slower third place keeps the stars and the best time, read back from storage.
        GameFacade.sendRecord(3, 70000L, 3, 0);
        idle();
        // Written out first, so the getInt reads below see stored values.
        TrackStore.getInstance().saveTracks();
        // TrackStore keys carry the course's index from indexOfCourse as a suffix, not the course
        // number.
        int index = CourseProgress.indexOfCourse(3);
        assertEquals(3, CourseProgress.getInstance().getCourse(3).getStatus());
        assertEquals(3, TrackStore.getInstance().getInt("maxStar" + index));
        assertEquals(61000, TrackStore.getInstance().getInt("fastTime" + index));
        // Both races count as finishes, but only the first place counts as a win.
        assertEquals(2, TrackStore.getInstance().getInt("finishCount" + index));
        assertEquals(1, TrackStore.getInstance().getInt("championNum" + index));
        // Third place still pays gold, even though stars and best time stay as they were.
        assertTrue(store.getGold() > gold);
        assertEquals(courses + 1, CourseProgress.getInstance().getCourses().size());
        // A lost race earns nothing and opens nothing.
        gold = store.getGold();
        // Tenth place on course 4 counts as a loss: its status stays 0 and course 5 stays locked.
        GameFacade.sendRecord(4, 90000L, 10, 0);
        idle();
        assertEquals(0, CourseProgress.getInstance().getCourse(4).getStatus());
        assertEquals(gold, store.getGold());
        assertFalse(CourseProgress.getInstance().isUnlocked(5));
    }

    @Test
    public void nicknameIsSaved() {
        idle();
        // The rename waits behind the progress dialog; the server's answer closes it.
        GameConfig.uiHandler.sendEmptyMessage(6);
        idle();
        GameFacade.sendMessage("小明");
        idle();
        assertFalse(GameConfig.progressDialog.isShowing());
        assertEquals("小明", store.getString("nickname", null));
        assertEquals("小明", GameSessionManager.getInstance().getAccount().getNickname());
    }

    @Test
    public void tutorialProgressIsSaved() {
        idle();
        GameFacade.updateTeachProgress();
        idle();
        // The tutorial state goes from the seeded 2 to 3, in the store and in the session account
        // alike.
        assertEquals(3, store.getTeachState());
        assertEquals(3, GameSessionManager.getInstance().getAccount().getTeachState());
    }

    private static void idle() {
        // Two seconds of looper time only; no wall-clock time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static SharedPreferences serverPrefs() {
        // Usable only after the game has started once, because getContext is null before that.
        return GameSessionManager.getInstance().getContext().getSharedPreferences("game_server", 0);
    }

    private static String today() {
        // Today's date as yyyy-MM-dd in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
