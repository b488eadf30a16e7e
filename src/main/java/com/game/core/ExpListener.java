/*
 * Keeps the GameFacade it was built with in host; ExtraCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.user.ExtraCallback;

final class ExpListener implements ExtraCallback {
    final GameFacade host;

    ExpListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
