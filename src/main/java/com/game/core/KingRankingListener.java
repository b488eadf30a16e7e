/*
 * Takes the king group ranking list and logs its size and each LadderChallenge. It stores the list
 * in GameData through setCoupons and only then asks GameConfig to show the king ranking.
 */
package com.game.core;

import com.game.core.callback.pvp.KingRankingCallback;
import com.game.model.ladder.LadderChallenge;
import com.jallatro.data.GameData;
import com.jallatro.race.GameConfig;

import java.util.List;

final class KingRankingListener implements KingRankingCallback {
    final GameFacade host;

    KingRankingListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onKingRanking(List challenges) {
        System.out.println("王者组信息：为" + challenges.size());
        // Elements are cast to LadderChallenge, so the list must hold only that type.
        for (LadderChallenge challenge : (List<LadderChallenge>) challenges) {
            System.out.println("---doShowKingRanking--" + challenge.toString());
        }
        System.out.println("王者组信息：为");
        GameData.getInstance().setCoupons(challenges);
        GameConfig.showKingRanking();
    }
}
