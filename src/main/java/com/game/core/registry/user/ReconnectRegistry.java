/*
 * Lazily created singleton holding one ReconnectCallback. Each register call replaces the earlier
 * callback, and null clears it.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.ReconnectCallback;

public final class ReconnectRegistry {
    private static ReconnectRegistry instance = null;
    private ReconnectCallback reconnectCallback;

    public static ReconnectRegistry getInstance() {
        if (instance == null) {
            instance = new ReconnectRegistry();
        }
        return instance;
    }

    public final void register(ReconnectCallback reconnectCallback) {
        this.reconnectCallback = reconnectCallback;
    }
}
