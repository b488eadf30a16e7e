/*
 * Three empty float[][] tables, which become CarConfig.frameList entries 6 to 8.
 */
package com.jallatro.car3d4;

public final class VertexTables {
    float vertexTable[][] = new float[0][];
    float faceTable[][] = new float[0][];
    float uvTable[][] = new float[0][];
}
