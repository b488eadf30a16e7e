package com.jallatro.car3d4;

/**
 * Racing lines of scenes 3 to 5. CarConfig adds them to its frame list at positions 3 to 5.
 */
public final class TrackLanes {
    float leftLanePoints[][] = RouteData.loop(320.0F, 220.0F);
    float rightLanePoints[][] = RouteData.loop(280.0F, 240.0F);
    float extraPoints[][] = RouteData.loop(240.0F, 200.0F);
}
