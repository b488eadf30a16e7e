/*
 * Lazily created singleton holding one StrengthCallback. A later register call overwrites the
 * earlier one, and passing null clears it.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.StrengthCallback;

public final class StrengthRegistry {
    private static StrengthRegistry instance = null;
    private StrengthCallback strengthCallback;

    public static StrengthRegistry getInstance() {
        if (instance == null) {
            instance = new StrengthRegistry();
        }
        return instance;
    }

    public final void register(StrengthCallback strengthCallback) {
        this.strengthCallback = strengthCallback;
    }
}
