/*
 * Lazily created singleton holding the PvpStartCallback that ErrorHandler calls for PVP_START
 * replies. getCallback returns null until register is called, and each later register replaces it.
 */
package com.game.core.registry.pvp;

import com.game.core.callback.pvp.PvpStartCallback;

public final class PvpRegistry {
    private static PvpRegistry instance = null;
    private PvpStartCallback pvpStartCallback;

    public static PvpRegistry getInstance() {
        if (instance == null) {
            instance = new PvpRegistry();
        }
        return instance;
    }

    public final void register(PvpStartCallback pvpStartCallback) {
        this.pvpStartCallback = pvpStartCallback;
    }

    public final PvpStartCallback getCallback() {
        return this.pvpStartCallback;
    }
}
