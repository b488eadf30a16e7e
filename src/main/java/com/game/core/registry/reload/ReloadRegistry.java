/*
 * Lazily created singleton holding the ReloadCallback that ErrorHandler calls for RELOAD replies.
 * getCallback returns null until register runs, and a later register replaces it.
 */
package com.game.core.registry.reload;

import com.game.core.callback.reload.ReloadCallback;

public final class ReloadRegistry {
    private static ReloadRegistry instance = null;
    private ReloadCallback reloadCallback;

    public static ReloadRegistry getInstance() {
        if (instance == null) {
            instance = new ReloadRegistry();
        }
        return instance;
    }

    public final void register(ReloadCallback reloadCallback) {
        this.reloadCallback = reloadCallback;
    }

    public final ReloadCallback getCallback() {
        return this.reloadCallback;
    }
}
