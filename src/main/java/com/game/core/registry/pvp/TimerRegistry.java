/*
 * Lazily created singleton holding a TimerCallback and a DailyRewardCallback. getUploader returns
 * the daily-reward callback, which ErrorHandler calls for DAILY_REWARD and which is null until
 * registered. Overloads are picked by static type, so an object implementing both interfaces needs
 * a cast.
 */
package com.game.core.registry.pvp;

import com.game.core.callback.pvp.TimerCallback;
import com.game.core.callback.pvp.DailyRewardCallback;

public final class TimerRegistry {
    private static TimerRegistry instance = null;
    private TimerCallback timerCallback;
    private DailyRewardCallback dailyRewardCallback;

    public static TimerRegistry getInstance() {
        if (instance == null) {
            instance = new TimerRegistry();
        }
        return instance;
    }

    public final void register(TimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    public final void register(DailyRewardCallback dailyRewardCallback) {
        this.dailyRewardCallback = dailyRewardCallback;
    }

    public final DailyRewardCallback getUploader() {
        return this.dailyRewardCallback;
    }
}
