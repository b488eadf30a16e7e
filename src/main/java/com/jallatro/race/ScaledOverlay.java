/*
 * Builds a jPCT overlay whose rectangle is scaled by GameState.brakeFactor horizontally and
 * gripFactor vertically, and starts hidden, opaque, at the given depth.
 */
package com.jallatro.race;

import com.threed.jpct.World;
import com.threed.jpct.util.Overlay;
import com.jallatro.tools.GameState;

public final class ScaledOverlay extends Overlay {
    public ScaledOverlay(World paramWorld, int x1, int y1, int x2, int y2,
                         int depth, String paramString) {
        super(paramWorld, x1, y1, x2, y2, paramString);
        // The base constructor gets raw coordinates and the scaled ones replace them; with a
        // factor of 1.5, x1 100 becomes 150.
        setNewCoordinates((int) (x1 * GameState.brakeFactor),
                (int) (y1 * GameState.gripFactor),
                (int) (x2 * GameState.brakeFactor),
                (int) (y2 * GameState.gripFactor));
        setVisibility(false);
        setTransparency(255);
        setDepth(depth);
    }
}
