package com.jallatro.car3d4;

/**
 * Three empty tables. CarConfig adds them to its frame list at positions 0 to 2.
 */
public final class RouteData {
    float routeOne[][] = new float[0][];
    float routeTwo[][] = new float[0][];
    float routeThree[][] = new float[0][];
}
