/*
 * Keeps the GameFacade it was built with in host; EventCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.pvp.EventCallback;

final class ActivityListener implements EventCallback {
    final GameFacade host;

    ActivityListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
