/*
 * Keeps the GameFacade it was built with in host; TimerCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.pvp.TimerCallback;

final class LotteryListener implements TimerCallback {
    final GameFacade host;

    LotteryListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
