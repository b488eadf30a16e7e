/*
 * Holds fixed per-slot lookup tables as static arrays and, per instance, picks one row of the
 * frames table. The constructor gathers 15 arrays from RouteData, TrackLanes, VertexTables,
 * TrackData and TrackTables into frameList in a fixed order. selectFrame then stores a row's
 * column 1 as frameIndex and uses its column 5 to choose a frameList entry as frameData.
 * getFrameData and getStartRotation read what selectFrame left, so it must run first: before that,
 * frameData is null and frameIndex is 0.
 */
package com.jallatro.car3d4;

import java.util.ArrayList;

public final class CarConfig {

    /**
     * Both this and upSlots hold the ten values 0 to 9 in order, so slot n maps to n.
     */
    public static int []sideSlots = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    /**
     * 17 rows of zero to two small ints each; row 12 is empty, so code that loops over a row must
     * allow length 0.
     */
    public static int [][]wheelOffsets = {
        new int[]{4}, new int[]{3}, new int[]{2}, new int[]{5}, new int[]{3}, new int[]{1}, new int[]{1}, new int[]{1, 3}, new int[]{0,
        1}, new int[]{2}, new int[]{0, 3}, {1, 2}, new int[]{}, new int[]{3}, new int[]{2, 3}, {0, 2}, {1, 2}
    };

    /**
     * Like positionTable and offsetTable, 18 rows of two ints, one row for each frames row.
     */
    public static int [][]sizeTable = {
        {116, 116}, {111, 120}, {137, 137}, {145, 145}, {132, 132}, {
            180, 180
        }, {132, 132}, {145, 132}, {120, 120}, {270, 250}, {
            190, 188
        }, {190, 190}, {228, 210}, {132, 132}, {240, 225}, {132, 150}, {
            137, 137
        }, {132, 132}
    };

    public static int[] upSlots = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static int[][] positionTable = {
        {665, 30}, {655, 25}, {645, 50}, {630, 35}, {667, 41}, {
            620, 20
        }, {670, 60}, {645, 40}, {650, 50}, {535, -12}, {640, 45}, {
            600, 25
        }, {570, 15}, {610, 50}, {562, 15}, {655, 15}, {645, 50}, {
            562, 15
        }
    };

    public static int [][]offsetTable = {
        {603, 34}, {590, 28}, {670, 95}, {595, 64}, {660, 71}, {
            640, 68
        }, {610, 100}, {638, 20}, {650, 33}, {610, 80}, {620, 110}, {
            620, 40
        }, {610, 60}, {615, 90}, {610, 110}, {650, 65}, {660, 30}, {
            610, 110
        }
    };

    /**
     * All five start as empty arrays, so any index into them throws until something assigns a new
     * array.
     */
    public static float [][]rotationA = new float[0][];
    public static float [][]rotationB = new float[0][];
    public static float [][]rotationC = new float[0][];
    public static float [][]rotationD = new float[0][];

    public static float [][]rotationE = new float[0][];
    int level;
    float [][]frameData;
    int frameIndex;
    /**
     * Chained, so stateIdle is 0, stateMoving 1 and stateCrashed 2; changing stateIdle shifts the
     * other two.
     */
    public int stateIdle = 0;
    public int stateMoving = stateIdle + 1;
    public int stateCrashed = stateMoving + 1;
    /**
     * Filled only by the constructor, in the order that column 5 of frames indexes into;
     * reordering the add calls changes which array each frames row gets.
     */
    ArrayList frameList = new ArrayList();
    ArrayList bodyList = new ArrayList();

    public CarConfig() {
        RouteData routeData = new RouteData();
        TrackLanes trackLanes = new TrackLanes();
        VertexTables vertexTables = new VertexTables();
        TrackData trackData = new TrackData();
        TrackTables trackTables = new TrackTables();

        // Indices 0 to 2 are route arrays, 3 to 5 lane points, 6 to 8 VertexTables, 9 to 11
        // TrackData and 12 to 14 TrackTables.
        frameList.add(routeData.routeOne);
        frameList.add(routeData.routeTwo);
        frameList.add(routeData.routeThree);
        frameList.add(trackLanes.leftLanePoints);
        frameList.add(trackLanes.rightLanePoints);
        frameList.add(trackLanes.extraPoints);
        frameList.add(vertexTables.vertexTable);
        frameList.add(vertexTables.faceTable);
        frameList.add(vertexTables.uvTable);
        frameList.add(trackData.canvasWidth);
        frameList.add(trackData.extraOffset);
        frameList.add(trackData.trackPoints);
        frameList.add(trackTables.vertexTable);
        frameList.add(trackTables.faceTable);
        frameList.add(trackTables.uvTable);
    }

    public final int getFrameIndex() {
        return frameIndex;
    }

    public final void setLevel(int value) {
        level = value;
    }

    /**
     * index must be 0 to 17. Column 1 of the row becomes frameIndex, truncated to int. Column 5
     * selects from frameList; rows 15 to 17 point past its 15 entries and get the empty
     * frameBuffer. That entry must be a float[][] or the cast throws. Returns this for chaining.
     */
    public final CarConfig selectFrame(int index) {
        float[] data = frames[index];
        frameIndex = (int) data[1];
        frameData = (int) data[5] < frameList.size() ? (float [][]) frameList.get((int) data[5]) : frameBuffer;
        return this;
    }

    public final float[][] getFrameData() {
        return frameData;
    }

    public final int getLevel() {
        return level;
    }

    // Column 3 of the selected frame row: the heading a car starts the race with.
    public final float getStartRotation() {
        // Column 1 of every row equals its row number, so frames[frameIndex] is the same row
        // selectFrame read; for example, selectFrame(3) gives 90.0F here and leftLanePoints as
        // frameData.
        return frames[frameIndex][3];
    }

    /**
     * Declared before frames and set during field initialization, so it exists before any
     * selectFrame call.
     */
    private float frameBuffer[][] = new float[0][];

    /**
     * 18 rows of 9 columns. Columns 0, 1, 2 and 5 equal the row number and column 3 is the start
     * heading. Column 4 is stateIdle, which is declared above and so already holds 0 here. Columns
     * 6 and 7 are 0, and column 8 climbs from 5.0 to 5.1.
     */
    float[][] frames = {
            {0.0F, 0.0F, 0.0F, -129.0F, this.stateIdle, 0.0F, 0.0F, 0.0F, 5.0F}, 
            {1.0F, 1.0F, 1.0F, -100.0F, this.stateIdle, 1.0F, 0.0F, 0.0F, 5.01F}, 
            {2.0F, 2.0F, 2.0F, -240.0F, this.stateIdle, 2.0F, 0.0F, 0.0F, 5.02F}, 
            {3.0F, 3.0F, 3.0F, 90.0F, this.stateIdle, 3.0F, 0.0F, 0.0F,5.03F}, 
            {4.0F, 4.0F, 4.0F, 120.0F, this.stateIdle, 4.0F, 0.0F, 0.0F, 5.04F}, 
            {5.0F, 5.0F, 5.0F, -100.0F, this.stateIdle, 5.0F, 0.0F, 0.0F, 5.05F}, 
            {6.0F, 6.0F, 6.0F, -100.0F, this.stateIdle, 6.0F, 0.0F, 0.0F, 5.06F}, 
            {7.0F, 7.0F, 7.0F, -100.0F, this.stateIdle, 7.0F, 0.0F, 0.0F, 5.07F}, 
            {8.0F, 8.0F, 8.0F, -100.0F, this.stateIdle, 8.0F, 0.0F, 0.0F, 5.08F}, 
            {9.0F, 9.0F, 9.0F, -100.0F, this.stateIdle, 9.0F, 0.0F, 0.0F, 5.09F}, 
            {10.0F, 10.0F, 10.0F, -100.0F, this.stateIdle, 10.0F, 0.0F, 0.0F, 5.09F}, 
            {11.0F, 11.0F, 11.0F, -100.0F, this.stateIdle, 11.0F, 0.0F, 0.0F, 5.1F}, 
            {12.0F, 12.0F, 12.0F, -100.0F, this.stateIdle, 12.0F, 0.0F, 0.0F, 5.1F}, 
            {13.0F, 13.0F, 13.0F, -100.0F, this.stateIdle, 13.0F, 0.0F, 0.0F, 5.1F},
            {14.0F, 14.0F, 14.0F, -100.0F, this.stateIdle, 14.0F, 0.0F, 0.0F, 5.1F}, 
            {15.0F, 15.0F, 15.0F, -100.0F, this.stateIdle, 15.0F, 0.0F, 0.0F, 5.1F}, 
            {16.0F, 16.0F, 16.0F, -100.0F, this.stateIdle, 16.0F, 0.0F, 0.0F, 5.1F}, 
            {17.0F, 17.0F, 17.0F, -100.0F, this.stateIdle, 17.0F, 0.0F, 0.0F, 5.1F }};
    int partIndices[][] = {new int[0]};

    /**
     * 11 entries: rows 0 to 3 and row 10 hold a side name and an up-down name, rows 4 to 9 are
     * empty, and row 10 repeats row 3's names.
     */
    public String [][]skyNames = {
        {"skySide0", "skyUpDown0"}, {"skySide1", "skyUpDown1"}, {"skySide2","skyUpDown2"}, {"skySide3", "skyUpDown3"}, new String[0], new String[0], new String[0], new String[0], 
        new String[0], new String[0], {"skySide3", "skyUpDown3"}
    };
    /**
     * 11 rows, lined up with skyNames; each non-empty row holds an even count of ascending values,
     * and rows 5 to 10 are empty.
     */
    public int[][] stageBounds = {
         {570, 670}, {205, 290, 440, 470}, {18, 104, 334, 391}, {155, 170,440, 460, 510, 600}, {145, 330}, new int[0], new int[0], new int[0],
        new int[0], new int[0], new int[0]
                };
    /**
     * 17 counts, one fewer than frames has rows, so frames row 17 has no entry here.
     */
    public int frameCounts[] = {7, 6, 5, 7, 9, 4, 3, 4, 3, 6, 6, 3, 11, 12,7, 3, 3};
    /**
     * Not assigned in this class, so getScale returns 0.0F unless other code in the package sets
     * it.
     */
    float scale;
    public final float getScale() {
        return scale;
    }
}
