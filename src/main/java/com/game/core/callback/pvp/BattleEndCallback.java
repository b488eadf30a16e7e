/*
 * Declares one method that receives a battle's mode, message, rewards, progress, next score and
 * box gift.
 */
package com.game.core.callback.pvp;

import com.app.model.gift.TaskProgress;

public interface BattleEndCallback {
    void onBattleEnd(int mode, String msg, int rewardDiamond, int rewardStrength, int rewardGold, int progress, int nextScore, TaskProgress taskProgress);
}
