/*
 * Keeps the GameFacade it was built with in host; ServerEventCallback declares no methods to
 * implement.
 */
package com.game.core;

import com.game.core.callback.user.ServerEventCallback;

final class TeachListener implements ServerEventCallback {
    final GameFacade host;

    TeachListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
