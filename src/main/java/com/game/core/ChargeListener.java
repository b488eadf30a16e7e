/*
 * Keeps the GameFacade it was built with in host; NetworkCallback declares no methods to
 * implement.
 */
package com.game.core;

import com.game.core.callback.network.NetworkCallback;

final class ChargeListener implements NetworkCallback {
    final GameFacade host;

    ChargeListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
