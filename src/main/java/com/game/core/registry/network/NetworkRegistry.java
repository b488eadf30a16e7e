/*
 * Lazily created singleton holding one NetworkCallback. A later register call replaces the earlier
 * one, and passing null clears it.
 */
package com.game.core.registry.network;

import com.game.core.callback.network.NetworkCallback;

public final class NetworkRegistry {
    private static NetworkRegistry instance = null;
    private NetworkCallback networkCallback;

    public static NetworkRegistry getInstance() {
        if (instance == null) {
            instance = new NetworkRegistry();
        }
        return instance;
    }

    public final void register(NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }
}
