/*
 * Lazily created singleton holding one ExtraCallback. Each register call overwrites the previous
 * one, and register(null) clears it.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.ExtraCallback;

public final class ExtraRegistry {
    private static ExtraRegistry instance = null;
    private ExtraCallback extraCallback;

    public static ExtraRegistry getInstance() {
        if (instance == null) {
            instance = new ExtraRegistry();
        }
        return instance;
    }

    public final void register(ExtraCallback extraCallback) {
        this.extraCallback = extraCallback;
    }
}
