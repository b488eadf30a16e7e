/*
 * Handles a daily reward in three steps. When fromTimer is true, it first posts a notice with the
 * strength gained through NoticeRegistry's notifier. In every case it then refreshes the UI target
 * and shows the reward items.
 */
package com.game.core;

import com.game.core.registry.user.NoticeRegistry;
import com.game.core.callback.pvp.DailyRewardCallback;
import com.jallatro.race.GameConfig;

import java.util.List;

final class DailyRewardListener implements DailyRewardCallback {
    final GameFacade host;

    DailyRewardListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onDailyReward(boolean fromTimer, int strengthGained, List items) {
        if (fromTimer) {
            NoticeRegistry.getInstance().getNotifier().onNotice(0, "每日第一次登陆奖励" + strengthGained + "体力");
        }
        GameConfig.refreshTarget.refresh();
        GameConfig.showDailyReward(items);
    }
}
