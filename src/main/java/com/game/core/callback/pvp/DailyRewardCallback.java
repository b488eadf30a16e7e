/*
 * Declares one method that receives a timer flag, the strength gained and the reward items.
 */
package com.game.core.callback.pvp;

import java.util.List;

public interface DailyRewardCallback {
    void onDailyReward(boolean fromTimer, int strengthGained, List items);
}
