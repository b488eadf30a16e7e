/*
 * Builds the three racing lines once per instance as ellipses centred on the origin, using the
 * shared loop helper that TrackData and TrackLanes also call.
 */
package com.jallatro.car3d4;

/**
 * Racing lines of scenes 0 to 2. CarConfig adds them to its frame list at positions 0 to 2. Each
 * row is one waypoint {x, y, z}; the race reads x and z and closes the loop after the last row.
 */
public final class RouteData {
    float routeOne[][] = loop(750.0F, 500.0F);
    float routeTwo[][] = loop(900.0F, 450.0F);
    float routeThree[][] = loop(650.0F, 650.0F);

    /**
     * 400 waypoints round an ellipse with radii rx and rz, about 10 apart.
     */
    static float[][] loop(float rx, float rz) {
        float[][] points = new float[400][];
        for (int i = 0; i < points.length; i++) {
            // Even angle steps of 2π/400: at i = 100 the angle is π/2, so the point is (0, 0, rz).
            double a = 2 * Math.PI * i / points.length;
            // y is always 0, so every waypoint lies on the ground plane.
            points[i] = new float[]{(float) (rx * Math.cos(a)), 0.0F, (float) (rz * Math.sin(a))};
        }
        return points;
    }
}
