/*
 * Receives the top ranking list and logs each LadderChallenge. It stores the list in GameData as
 * its banner list, then asks GameConfig to show the top ranking.
 */
package com.game.core;

import com.game.core.callback.pvp.TopRankingCallback;
import com.game.model.ladder.LadderChallenge;
import com.jallatro.data.GameData;
import com.jallatro.race.GameConfig;

import java.util.List;

final class TopRankingListener implements TopRankingCallback {
    final GameFacade host;

    TopRankingListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onTopRanking(List challenges) {
        for (LadderChallenge challenge : (List<LadderChallenge>) challenges) {
            System.out.println("---doShowTopRanking--" + challenge.toString());
        }
        GameData.getInstance().setBannerList(challenges);
        GameConfig.showTopRanking();
    }
}
