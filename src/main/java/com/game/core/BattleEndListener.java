/*
 * Handles the end-of-battle callback. For a mode 1 result it logs the rewards and the account,
 * then passes every reward value and the task progress to ResultScreen's PvP result screen. For
 * any other mode it only prints the message.
 */
package com.game.core;

import com.game.core.callback.pvp.BattleEndCallback;
import com.app.model.gift.TaskProgress;
import com.jallatro.race.ResultScreen;

final class BattleEndListener implements BattleEndCallback {
    final GameFacade host;

    BattleEndListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onBattleEnd(int mode, String msg, int rewardDiamond, int rewardStrength, int rewardGold, int progress, int nextScore, TaskProgress taskProgress) {
        // Only mode 1 reaches the result screen, and taskProgress must be non-null here because
        // its toString is called while logging.
        if (mode == 1) {
            System.out.println("战斗结束：nextLevelScore：" + nextScore + " addGold" + rewardDiamond + " addScore" + rewardStrength + "Uplevel" + progress + taskProgress.toString());
            System.out.println(GameFacade.client.getAccount().toString());
            ResultScreen.onPvpFinished(true, rewardDiamond, rewardStrength, rewardGold, progress, nextScore, taskProgress);
        } else {
            System.out.println(msg);
        }
    }
}
