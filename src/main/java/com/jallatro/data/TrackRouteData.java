/*
 * Holds fixed route tables for ten tracks, each ten (x, y) integer pairs, and getRoute picks one
 * table by track index. The tables are public static arrays, and getRoute returns the array object
 * itself, so any change a caller makes to the returned points is seen by every later caller.
 */
package com.jallatro.data;

public final class TrackRouteData {

    // 赛道 index 0 - 10个路标点
    public static int[][] routePoints0 = {
        {237, 121}, {155, 195}, {189, 285}, {312, 365},
        {374, 291}, {351, 214}, {503, 154}, {508, 247},
        {534, 327}, {438, 395}
    };

    // 赛道 index 1 - 10个路标点
    public static int[][] routePoints1 = {
        {287, 108}, {88, 151}, {163, 227}, {152, 327},
        {325, 391}, {402, 312}, {492, 377}, {596, 291},
        {544, 200}, {480, 132}
    };

    // 赛道 index 2 - 10个路标点
    public static int[][] routePoints2 = {
        {189, 118}, {120, 193}, {213, 297}, {221, 398},
        {448, 333}, {356, 250}, {414, 159}, {577, 154},
        {521, 258}, {600, 355}
    };

    // 赛道 index 3 - 10个路标点
    public static int[][] routePoints3 = {
        {280, 116}, {93, 134}, {172, 240}, {201, 338},
        {400, 360}, {590, 361}, {568, 254}, {609, 138},
        {439, 156}, {359, 239}
    };

    // 赛道 index 4 - 10个路标点
    public static int[][] routePoints4 = {
        {370, 124}, {170, 104}, {117, 180}, {167, 268},
        {197, 361}, {340, 278}, {448, 196}, {590, 252},
        {620, 372}, {417, 356}
    };

    // 赛道 index 5 - 10个路标点
    public static int[][] routePoints5 = {
        {311, 179}, {220, 103}, {65, 150}, {112, 218},
        {179, 295}, {214, 390}, {389, 368}, {436, 270},
        {612, 257}, {527, 147}
    };

    // 赛道 index 6 - 10个路标点
    public static int[][] routePoints6 = {
        {480, 187}, {361, 105}, {237, 178}, {82, 127},
        {104, 217}, {178, 306}, {231, 380}, {403, 338},
        {558, 298}, {605, 377}
    };

    // 赛道 index 7 - 10个路标点
    public static int[][] routePoints7 = {
        {246, 176}, {156, 104}, {102, 212}, {231, 279},
        {204, 379}, {400, 330}, {412, 236}, {463, 140},
        {560, 230}, {590, 347}
    };

    // 赛道 index 8 - 10个路标点
    public static int[][] routePoints8 = {
        {82, 148}, {121, 242}, {202, 368}, {391, 371},
        {391, 270}, {343, 197}, {429, 135}, {589, 166},
        {570, 263}, {585, 375}
    };

    // 赛道 index 9 - 10个路标点
    public static int[][] routePoints9 = {
        {150, 109}, {99, 188}, {189, 292}, {216, 392},
        {396, 344}, {594, 343}, {544, 246}, {521, 162},
        {358, 113}, {332, 205}
    };

    /**
     * 获取指定赛道的路标数据，其他索引返回 index 0 的数据
     * @param index 赛道索引 0-9
     * @return 10个路标点坐标数组
     */
    public static int[][] getRoute(int index) {
        // Index 0 to 9 selects the table with the same number.
        switch (index) {
            case 0:  return routePoints0;
            case 1:  return routePoints1;
            case 2:  return routePoints2;
            case 3:  return routePoints3;
            case 4:  return routePoints4;
            case 5:  return routePoints5;
            case 6:  return routePoints6;
            case 7:  return routePoints7;
            case 8:  return routePoints8;
            case 9:  return routePoints9;
            // Any other index, such as -1 or 12, falls back to routePoints0, so callers cannot
            // tell an out-of-range index from track 0 by the result.
            default: return routePoints0;
        }
    }
}
