/*
 * Keeps the GameFacade it was built with in host; FlagCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.flag.FlagCallback;

final class ShopListener implements FlagCallback {
    final GameFacade host;

    ShopListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
