/*
 * Keeps the GameFacade it was built with in host; ChatCallback declares no methods to implement.
 */
package com.game.core;

import com.game.core.callback.chat.ChatCallback;

final class ItemUseListener implements ChatCallback {
    final GameFacade host;

    ItemUseListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
