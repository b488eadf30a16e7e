/*
 * Lazily created singleton holding one FlagCallback. Each register call replaces the earlier
 * callback, and passing null clears it.
 */
package com.game.core.registry.flag;

import com.game.core.callback.flag.FlagCallback;

public final class FlagRegistry {
    private static FlagRegistry instance = null;
    private FlagCallback flagCallback;

    public static FlagRegistry getInstance() {
        if (instance == null) {
            instance = new FlagRegistry();
        }
        return instance;
    }

    public final void register(FlagCallback flagCallback) {
        this.flagCallback = flagCallback;
    }
}
