/*
 * Declares one method that receives a raw List of ranking challenges.
 */
package com.game.core.callback.pvp;

import java.util.List;

public interface KingRankingCallback {
    void onKingRanking(List challenges);
}
