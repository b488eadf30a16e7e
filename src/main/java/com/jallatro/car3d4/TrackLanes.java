/*
 * Three more racing lines from RouteData.loop, 400 waypoints each, all ellipses centred on the
 * origin.
 */
package com.jallatro.car3d4;

/**
 * Racing lines of scenes 3 to 5. CarConfig adds them to its frame list at positions 3 to 5.
 */
public final class TrackLanes {
    float leftLanePoints[][] = RouteData.loop(800.0F, 550.0F);
    float rightLanePoints[][] = RouteData.loop(700.0F, 600.0F);
    float extraPoints[][] = RouteData.loop(600.0F, 500.0F);
}
