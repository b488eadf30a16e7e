/*
 * Lazily created singleton holding the LoginSuccessCallback. ErrorHandler calls it for LOGIN
 * replies, after the grand prix date and daily counter are stored. It is null until register is
 * called.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.LoginSuccessCallback;

public final class LoginSuccessRegistry {
    private static LoginSuccessRegistry instance = null;
    private LoginSuccessCallback loginSuccessCallback;

    public static LoginSuccessRegistry getInstance() {
        if (instance == null) {
            instance = new LoginSuccessRegistry();
        }
        return instance;
    }

    public final void register(LoginSuccessCallback loginSuccessCallback) {
        this.loginSuccessCallback = loginSuccessCallback;
    }

    public final LoginSuccessCallback getCallback() {
        return this.loginSuccessCallback;
    }
}
