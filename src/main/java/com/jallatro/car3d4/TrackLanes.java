package com.jallatro.car3d4;

/**
 * Three empty tables. CarConfig adds them to its frame list at positions 3 to 5.
 */
public final class TrackLanes {
    float leftLanePoints[][] = new float[0][];
    float rightLanePoints[][] = new float[0][];
    float extraPoints[][] = new float[0][];
}
