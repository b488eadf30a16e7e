/*
 * Keeps the GameFacade it was built with in host; ItemCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.item.ItemCallback;

final class PropListener implements ItemCallback {
    final GameFacade host;

    PropListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
