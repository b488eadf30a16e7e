/*
 * Holds app-wide static helpers: a time-seeded Random, int and boolean preferences kept in the
 * activity's private preferences, and a throttled short vibration. init must run before anything
 * else, because the preference methods and vibrate all use the activity, prefs and editor that it
 * sets.
 */
package com.jallatro.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import java.util.Random;

public final class AppHelper {

    public static Activity activity = null;

    public static Random random;

    private static Vibrator vibrator;

    private static SharedPreferences prefs;

    private static SharedPreferences.Editor editor;

    static long lastVibrateTime = 0;

    /**
     * Opens the preferences with mode 0 (MODE_PRIVATE) and keeps one editor that every put method
     * reuses.
     */
    public static void init(Activity act) {
        activity = act;
        prefs = activity.getPreferences(0);
        editor = prefs.edit();

    }

    public static void putIntPref(String preference, int value) {
        // commit writes synchronously, and its boolean result is ignored.
        editor.putInt(preference, value);
        editor.commit();
    }

    public static int getIntPref(String preference, int defaultValue) {
        int value = prefs.getInt(preference, defaultValue);
        return value;
    }

    public static void putBoolPref(String preference, boolean value) {
        editor.putBoolean(preference, value);
        editor.commit();
    }

    public static boolean getBoolPref(String preference, boolean defaultValue) {
        boolean value = prefs.getBoolean(preference, defaultValue);
        return value;
    }

    public static boolean vibrateEnabled = true;

    public static void vibrate() {

        if (vibrateEnabled) {
            if (vibrator == null) {
                vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            }

            // Allows at most one buzz per second. With lastVibrateTime at 5000, a call at 5800 is
            // skipped and a call at 6001 vibrates for 50 ms. The starting value of 0 lets the
            // first call through.
            if (System.currentTimeMillis() > lastVibrateTime + 1000) {
                vibrator.vibrate(50);
                lastVibrateTime = System.currentTimeMillis();
            }
        }
    }

    static {
        random = new Random(System.currentTimeMillis());
    }

}
