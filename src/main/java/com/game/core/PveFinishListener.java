/*
 * Keeps the GameFacade it was built with in host; ControlCallback declares no methods to
 * implement.
 */
package com.game.core;

import com.game.core.callback.result.ControlCallback;

final class PveFinishListener implements ControlCallback {
    final GameFacade host;

    PveFinishListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
