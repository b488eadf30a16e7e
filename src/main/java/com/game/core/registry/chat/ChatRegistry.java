/*
 * Lazily created singleton holding a single ChatCallback. Each register call overwrites the
 * previous one, and null clears it.
 */
package com.game.core.registry.chat;

import com.game.core.callback.chat.ChatCallback;

public final class ChatRegistry {
    private static ChatRegistry instance = null;
    private ChatCallback chatCallback;

    public static ChatRegistry getInstance() {
        if (instance == null) {
            instance = new ChatRegistry();
        }
        return instance;
    }

    public final void register(ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }
}
