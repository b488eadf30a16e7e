/*
 * Lazily created singleton holding one StatusCallback, set by register and read by getCallback.
 * The getter returns null until the first register, and each later call replaces the callback.
 */
package com.game.core.registry.status;

import com.game.core.callback.status.StatusCallback;

public final class StatusRegistry {
    private static StatusRegistry instance = null;
    private StatusCallback statusCallback;

    public static StatusRegistry getInstance() {
        if (instance == null) {
            instance = new StatusRegistry();
        }
        return instance;
    }

    public final void register(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    public final StatusCallback getCallback() {
        return this.statusCallback;
    }
}
