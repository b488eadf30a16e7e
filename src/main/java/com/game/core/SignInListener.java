/*
 * Keeps the GameFacade it was built with in host; ReconnectCallback declares no methods to
 * implement.
 */
package com.game.core;

import com.game.core.callback.user.ReconnectCallback;

final class SignInListener implements ReconnectCallback {
    final GameFacade host;

    SignInListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }
}
