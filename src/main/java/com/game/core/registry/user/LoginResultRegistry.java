/*
 * Lazily created singleton holding one LoginResultCallback. A later register call replaces the
 * earlier callback, and passing null clears it.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.LoginResultCallback;

public final class LoginResultRegistry {
    private static LoginResultRegistry instance = null;
    private LoginResultCallback loginResultCallback;

    public static LoginResultRegistry getInstance() {
        if (instance == null) {
            instance = new LoginResultRegistry();
        }
        return instance;
    }

    public final void register(LoginResultCallback loginResultCallback) {
        this.loginResultCallback = loginResultCallback;
    }
}
