package com.jallatro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings are kept in the activity's preferences and read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void settingsSurviveANewInit() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        AppHelper.init(first);
        assertFalse(AppHelper.getBoolPref("Is_ZhendongPre", true));
        AppHelper.putBoolPref("Is_ZhendongPre", true);
        AppHelper.putIntPref("money", 250000);

        AppHelper.init(Robolectric.buildActivity(Activity.class).create().get());
        assertTrue(AppHelper.getBoolPref("Is_ZhendongPre", false));
        assertEquals(250000, AppHelper.getIntPref("money", 0));
    }
}
