/*
 * Declares one method that receives a raw List of top ranking challenges.
 */
package com.game.core.callback.pvp;

import java.util.List;

public interface TopRankingCallback {
    void onTopRanking(List challenges);
}
