/*
 * Keeps the GameFacade it was built with in host; TaskCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.pvp.TaskCallback;

final class TaskListener implements TaskCallback {
    final GameFacade host;

    TaskListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
