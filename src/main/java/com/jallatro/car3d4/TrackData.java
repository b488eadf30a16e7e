package com.jallatro.car3d4;

/**
 * Three empty tables. CarConfig adds them to its frame list at positions 9 to 11.
 */
public final class TrackData {
    float canvasWidth[][] = new float[0][];
    float extraOffset[][] = new float[0][];
    float trackPoints[][] = new float[0][];
}
