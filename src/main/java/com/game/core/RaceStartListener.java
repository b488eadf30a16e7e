/*
 * Keeps the GameFacade it was built with in host; MatchCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.pvp.MatchCallback;

final class RaceStartListener implements MatchCallback {
    final GameFacade host;

    RaceStartListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
