/*
 * Logs the account's current strength when told it changed; GameSessionManager must already hold
 * an account.
 */
package com.game.core;

import com.game.core.callback.user.StrengthCallback;

final class StrengthListener implements StrengthCallback {
    final GameFacade host;

    StrengthListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onStrengthChanged() {
        System.out.println("0--体力：" + GameSessionManager.getInstance().getAccount().getStrength());
    }
}
