package com.app.userdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.core.GameSessionManager;
import com.game.manager.TrackManager;
import com.game.racer.Racer;
import com.game.racer.UserRacer;
import com.jallatro.car3d4.MainActivity;

import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The racer lottery bought with gold (UserDataStore.drawLottery).
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private UserDataStore store;

    @Before
    public void startSession() {
        MainActivity.appContext = RuntimeEnvironment.getApplication();
        GameSessionManager.getInstance().init();
        // The session outlives one test: start from one without an account.
        if (GameSessionManager.getInstance().getAccount() != null) {
            GameSessionManager.getInstance().logoutSilently();
        }
        store = UserDataStore.getInstance();
        store.putBoolean("isFirst", false);
        store.putInt("level", 3);
        RacerStore.getInstance().putInt("racerSize", 0);
    }

    private void login(long gold) {
        store.putLong("gold", Long.valueOf(gold));
        GameSessionManager.getInstance().setAccount(store.loadUserData());
    }

    @Test
    public void goldDrawGivesTheRacerDrawn() {
        login(15000L);
        List drawn = store.drawLottery(1);
        assertEquals(1, drawn.size());
        Racer racer = (Racer) drawn.get(0);
        assertEquals(5000L, store.getGold());
        assertEquals(5000L, GameSessionManager.getInstance().getAccount().getGold());
        // Stored in car4_racer and read back into the player's racers.
        RacerStore.getInstance().saveRacers();
        UserRacer owned = TrackManager.getInstance().getTrackById(racer.getRacerId());
        assertEquals(1, TrackManager.getInstance().getTracks().size());
        assertEquals(racer, owned.getRacer());
        // Too little gold for a second draw: nothing drawn, nothing spent.
        assertNull(store.drawLottery(1));
        assertEquals(5000L, store.getGold());
    }

    @Test
    public void elevenDrawsCountEveryRacerOnce() {
        login(100000L);
        List drawn = store.drawLottery(11);
        assertEquals(11, drawn.size());
        assertEquals(0L, store.getGold());
        // A racer drawn again raises its count instead of taking a second slot.
        RacerStore.getInstance().saveRacers();
        int total = 0;
        for (Iterator it = TrackManager.getInstance().getTracks().iterator(); it.hasNext(); ) {
            total += ((UserRacer) it.next()).getCountRacer() + 1;
        }
        assertEquals(11, total);
        assertTrue(TrackManager.getInstance().getTracks().size() <= 11);
    }
}
