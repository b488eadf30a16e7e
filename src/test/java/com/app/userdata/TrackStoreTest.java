package com.app.userdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.task.TaskExecutor;
import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.game.model.track.CourseEntry;
import com.jallatro.car3d4.MainActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Course progress kept in car4_track: a race result on a new course and the all-tracks unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackStoreTest {
    private TrackStore tracks;

    @Before
    public void startSession() {
        // The stores take their context from the session, as after MainActivity's start.
        MainActivity.appContext = RuntimeEnvironment.getApplication();
        GameSessionManager.getInstance().init();
        // The session outlives one test: start from one without an account.
        if (GameSessionManager.getInstance().getAccount() != null) {
            GameSessionManager.getInstance().logoutSilently();
        }
        UserDataStore store = UserDataStore.getInstance();
        store.putBoolean("isFirst", false);
        store.putInt("level", 3);
        store.putInt("diamond", 1500);
        tracks = TrackStore.getInstance();
        tracks.putInt("trackSize", 0);
        CourseProgress.getInstance().clear();
        GameSessionManager.getInstance().setAccount(store.loadUserData());
    }

    @Test
    public void raceResultIsReadBackAndOpensTheNextCourse() {
        // One star on course 1 in 65 s, saved the way the server stand-in saves a new course.
        tracks.addTrack(1, 1, 65000);
        tracks.saveTracks();
        CourseProgress progress = CourseProgress.getInstance();
        assertNotNull(progress.getCourse(1));
        assertEquals(1, progress.getCourse(1).getStatus());
        assertTrue(progress.isUnlocked(2));
        assertFalse(progress.isUnlocked(3));
    }

    @Test
    public void unlockingAllTracksStoresEachCourseInItsOwnSlot() throws InterruptedException {
        tracks.addTrack(1, 3, 60000);
        tracks.saveTracks();
        UserDataStore.getInstance().postUnlockTask(1000);
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Read back from storage: course 1 keeps its stars, courses 2 to 50 are there once each.
        tracks.saveTracks();
        CourseProgress progress = CourseProgress.getInstance();
        List courses = progress.getCourses();
        assertEquals(50, courses.size());
        boolean[] seen = new boolean[51];
        for (int i = 0; i < courses.size(); i++) {
            CourseEntry course = (CourseEntry) courses.get(i);
            assertFalse(seen[course.getId()]);
            seen[course.getId()] = true;
            assertEquals(course.getId() == 1 ? 3 : 0, course.getStatus());
        }
        assertFalse(seen[0]);
        assertEquals(500, UserDataStore.getInstance().getDiamond());
        // An opened course has no time yet: its first finish records one.
        tracks.updateTrackRecord(2, 1, 70000);
        assertEquals(70000, tracks.getInt("fastTime" + CourseProgress.indexOfCourse(2)));
    }
}
