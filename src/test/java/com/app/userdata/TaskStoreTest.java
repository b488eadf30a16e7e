/*
 * Runs TaskStore.advanceTask under Robolectric against seeded stores and checks what each kind of
 * task pays. The @Before step logs out any leftover account, seeds the level, 1000 gold, an empty
 * course list and main-task position 3, then puts a freshly loaded account on the session. One
 * test takes the main task in slot 0 through its course goal; the other puts a known random task
 * into slot 1 and takes it through its distance goal.
 */
package com.app.userdata;

import static org.junit.Assert.assertEquals;

import com.app.model.User;
import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.ResultStore;
import com.game.manager.TaskConfigs;
import com.game.model.task.Goal;
import com.jallatro.car3d4.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Task rewards paid by TaskStore from the task tables of RaceDataLoader.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskStoreTest {
    private UserDataStore store;
    private User account;

    @Before
    public void startSession() {
        // The application context is set before the session and the stores are touched.
        MainActivity.appContext = RuntimeEnvironment.getApplication();
        GameSessionManager.getInstance().init();
        // The session outlives one test: start from one without an account.
        if (GameSessionManager.getInstance().getAccount() != null) {
            GameSessionManager.getInstance().logoutSilently();
        }
        store = UserDataStore.getInstance();
        store.putBoolean("isFirst", false);
        store.putInt("level", 3);
        // The 1000 gold here is the baseline the random-task test checks against.
        store.putLong("gold", Long.valueOf(1000L));
        TrackStore.getInstance().putInt("trackSize", 0);
        // With no tracks and no course progress, the course goal of the main task is not yet met.
        CourseProgress.getInstance().clear();
        // The player is on the fourth main task.
        TaskStore.getInstance().putInt("taskTrack", 3);
        // The distance counter starts at 0, so only the values a test sets can meet a distance
        // goal.
        TaskStore.getInstance().setPveFinishValue(0);
        account = store.loadUserData();
        // The test later checks that payouts reach this same account object as well as the store.
        GameSessionManager.getInstance().setAccount(account);
    }

    @Test
    public void mainTaskPaysWhenItsCourseIsReached() {
        // The fourth main task asks for course 5 and pays 50 diamonds and one 冲刺 (prop 2).
        Goal task = (Goal) ResultStore.getInstance().getPrimary().get(0);
        assertEquals(5, task.getTarget());
        int diamonds = store.getDiamond();
        int sprints = ItemInventory.getInstance().getCount(2);
        // Course 5 hasn't been raced yet, so this call must pay nothing.
        TaskStore.getInstance().advanceTask(0);
        assertEquals(diamonds, store.getDiamond());
        // Course 5 with one star in 70000 ms; saveTracks then loads it into the course progress
        // the task reads.
        TrackStore.getInstance().addTrack(5, 1, 70000);
        TrackStore.getInstance().saveTracks();
        TaskStore.getInstance().advanceTask(0);
        assertEquals(diamonds + 50, store.getDiamond());
        // The reward goes both to the store and to the session's account.
        assertEquals(diamonds + 50, account.getDiamond());
        assertEquals(sprints + 1, ItemInventory.getInstance().getCount(2));
        // The next main task, for course 10, takes its place.
        assertEquals(10, ((Goal) ResultStore.getInstance().getPrimary().get(0)).getTarget());
        // taskTrack moves from 3 to 4.
        assertEquals(4, TaskStore.getInstance().getTaskTrack());
    }

    @Test
    public void randomTaskPaysByGradeOnceItsCountIsReached() {
        // 行驶20公里: 20000 metres, grade 3, which pays 1500 gold.
        Goal drive = TaskConfigs.getInstance().getTask(16);
        // Slot 1 is replaced by a known task so that its goal and reward are fixed.
        ResultStore.getInstance().getPrimary().set(1, drive);
        // 19999 is one metre short of 20000, so gold must stay at 1000.
        TaskStore.getInstance().setPveFinishValue(19999);
        TaskStore.getInstance().advanceTask(1);
        assertEquals(1000L, store.getGold());
        TaskStore.getInstance().setPveFinishValue(20000);
        TaskStore.getInstance().advanceTask(1);
        // 1000 seeded plus the 1500 grade-3 reward gives 2500.
        assertEquals(2500L, store.getGold());
        // Payment resets the distance counter.
        assertEquals(0, TaskStore.getInstance().getPveFinishValue());
        // A new random task is drawn and stored for the next load.
        assertEquals(((Goal) ResultStore.getInstance().getPrimary().get(1)).getId(), TaskStore.getInstance().getInt("randomTask"));
    }
}
