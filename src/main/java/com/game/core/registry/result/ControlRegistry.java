/*
 * Lazily created singleton holding one ControlCallback. A later register call replaces the earlier
 * one, and passing null clears it.
 */
package com.game.core.registry.result;

import com.game.core.callback.result.ControlCallback;

public final class ControlRegistry {
    private static ControlRegistry instance = null;
    private ControlCallback controlCallback;

    public static ControlRegistry getInstance() {
        if (instance == null) {
            instance = new ControlRegistry();
        }
        return instance;
    }

    public final void register(ControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }
}
