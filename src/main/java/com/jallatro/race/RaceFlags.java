/*
 * A single static flag the race code shares; it starts false.
 */
package com.jallatro.race;

/**
 * Race-wide switch; setupRace clears enabled when a battle is set up.
 */
final class RaceFlags {
    static boolean enabled;
}
