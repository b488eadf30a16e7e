/*
 * Three more racing lines from RouteData.loop, 400 waypoints each; the first is a circle of radius
 * 750.
 */
package com.jallatro.car3d4;

/**
 * Racing lines of scenes 9 to 11. CarConfig adds them to its frame list at positions 9 to 11.
 */
public final class TrackData {
    float canvasWidth[][] = RouteData.loop(750.0F, 750.0F);
    float extraOffset[][] = RouteData.loop(850.0F, 525.0F);
    float trackPoints[][] = RouteData.loop(625.0F, 575.0F);
}
