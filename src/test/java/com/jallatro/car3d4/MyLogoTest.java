/*
 * Launches the game once, with tilt steering saved by an earlier run, and checks the splash, the
 * hand-off to MainActivity, the settings MainActivity read at start and the first screen drawn.
 */
package com.jallatro.car3d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallatro.data.AppHelper;
import com.jallatro.race.GameConfig;
import com.jallatro.tools.GameState;
import com.zjkj.D4jszf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's start as Android makes it: the MyLogo splash, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyLogoTest {

    @Test
    public void splashShowsItsLogoThenMainActivityStartsTheGame() {
        // A player who turned tilt steering on in an earlier run.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.class.getName(), 0).edit()
                .putBoolean("Is_ZhongliPre", true).commit();
        GameHost host = GameHost.launch();

        // The splash showed its layout, opened MainActivity on its second tick and closed.
        assertSame(host.logo.findViewById(R.id.startlogo), host.logo.logoView);
        assertNotNull(host.logo.logoView);
        assertTrue(host.logo.isFinishing());
        // Takes the intent that GameHost only peeked at.
        Intent started = shadowOf(host.logo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // MainActivity's onCreate ran to its end: the screen factors, the first run's defaults,
        // the saved settings.
        assertSame(host.activity, MainActivity.instance);
        // The display width divided by the game's 800-pixel width; the tolerance is 0 because both
        // sides come from the same division.
        assertEquals(MainActivity.displayMetrics.widthPixels / 800f, GameState.brakeFactor, 0f);
        // A first run leaves 250000 under money.
        assertEquals(250000, AppHelper.getIntPref("money", 0));
        // The saved Is_ZhongliPre turns tilt on, and carLevel follows it to 1.
        assertTrue(GameConfig.gravityControl);
        assertEquals(1, GameState.carLevel);

        // The GL thread's first frames: two set-up frames, then the start screen.
        host.frame();
        host.frame();
        host.frame();
        assertTrue(GameHost.drew().contains("start1"));
    }
}
