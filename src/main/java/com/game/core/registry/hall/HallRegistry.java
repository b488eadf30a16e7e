/*
 * Lazily created singleton holding the HallCallback that ErrorHandler calls for RANK replies.
 * getCallback returns null until register is called, and each register call replaces the last.
 */
package com.game.core.registry.hall;

import com.game.core.callback.hall.HallCallback;

public final class HallRegistry {
    private static HallRegistry instance = null;
    private HallCallback hallCallback;

    public static HallRegistry getInstance() {
        if (instance == null) {
            instance = new HallRegistry();
        }
        return instance;
    }

    public final void register(HallCallback hallCallback) {
        this.hallCallback = hallCallback;
    }

    public final HallCallback getCallback() {
        return this.hallCallback;
    }
}
