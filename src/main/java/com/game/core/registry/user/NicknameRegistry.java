/*
 * Lazily created singleton holding the NicknameListener that ErrorHandler calls with the result
 * code and the returned name. getCallback is null until register runs, and a later register
 * replaces it.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.NicknameListener;

public final class NicknameRegistry {
    private static NicknameRegistry instance = null;
    private NicknameListener nicknameListener;

    public static NicknameRegistry getInstance() {
        if (instance == null) {
            instance = new NicknameRegistry();
        }
        return instance;
    }

    public final void register(NicknameListener nicknameListener) {
        this.nicknameListener = nicknameListener;
    }

    public final NicknameListener getCallback() {
        return this.nicknameListener;
    }
}
