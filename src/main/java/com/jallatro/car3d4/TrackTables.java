/*
 * Three empty float[][] tables, which become CarConfig.frameList entries 12 to 14.
 */
package com.jallatro.car3d4;

public final class TrackTables {
    float vertexTable[][] = new float[0][];
    float faceTable[][] = new float[0][];
    float uvTable[][] = new float[0][];
}
