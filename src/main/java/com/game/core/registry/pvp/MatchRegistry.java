/*
 * Lazily created singleton holding one MatchCallback. Each register call replaces the earlier
 * callback, and null clears it.
 */
package com.game.core.registry.pvp;

import com.game.core.callback.pvp.MatchCallback;

public final class MatchRegistry {
    private static MatchRegistry instance = null;
    private MatchCallback matchCallback;

    public static MatchRegistry getInstance() {
        if (instance == null) {
            instance = new MatchRegistry();
        }
        return instance;
    }

    public final void register(MatchCallback matchCallback) {
        this.matchCallback = matchCallback;
    }
}
