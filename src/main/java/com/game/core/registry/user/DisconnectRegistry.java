/*
 * Lazily created singleton holding a DisconnectCallback and a ServerEventCallback, one field per
 * register overload. Java picks the overload by the argument's static type, so an argument typed
 * as both interfaces needs a cast. Each register replaces only its own field.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.DisconnectCallback;
import com.game.core.callback.user.ServerEventCallback;

public final class DisconnectRegistry {
    private static DisconnectRegistry instance = null;
    private DisconnectCallback disconnectCallback;
    private ServerEventCallback serverEventCallback;

    public static DisconnectRegistry getInstance() {
        if (instance == null) {
            instance = new DisconnectRegistry();
        }
        return instance;
    }

    public final void register(DisconnectCallback disconnectCallback) {
        this.disconnectCallback = disconnectCallback;
    }

    public final void register(ServerEventCallback serverEventCallback) {
        this.serverEventCallback = serverEventCallback;
    }
}
