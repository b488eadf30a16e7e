/*
 * Lazily created singleton holding the NetworkErrorCallback. ErrorHandler.handle passes every
 * error code to it without a null check, so register must run before the first error is reported;
 * a later register replaces the callback.
 */
package com.game.core.registry.network;

import com.game.core.callback.network.NetworkErrorCallback;

public final class ErrorRegistry {
    private static ErrorRegistry instance = null;
    private NetworkErrorCallback networkErrorCallback;

    public static ErrorRegistry getInstance() {
        if (instance == null) {
            instance = new ErrorRegistry();
        }
        return instance;
    }

    public final void register(NetworkErrorCallback networkErrorCallback) {
        this.networkErrorCallback = networkErrorCallback;
    }

    public final NetworkErrorCallback getCallback() {
        return this.networkErrorCallback;
    }
}
