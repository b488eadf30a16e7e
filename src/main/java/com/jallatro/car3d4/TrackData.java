package com.jallatro.car3d4;

/**
 * Racing lines of scenes 9 to 11. CarConfig adds them to its frame list at positions 9 to 11.
 */
public final class TrackData {
    float canvasWidth[][] = RouteData.loop(300.0F, 300.0F);
    float extraOffset[][] = RouteData.loop(340.0F, 210.0F);
    float trackPoints[][] = RouteData.loop(250.0F, 230.0F);
}
