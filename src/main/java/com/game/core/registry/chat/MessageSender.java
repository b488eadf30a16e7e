/*
 * Lazily created singleton holding one MessageCallback, set by register and returned by getSender.
 * getSender gives null until register has been called, and each register call replaces the last.
 */
package com.game.core.registry.chat;

import com.game.core.callback.chat.MessageCallback;

public final class MessageSender {
    private static MessageSender instance = null;
    private MessageCallback messageCallback;

    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public final void register(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public final MessageCallback getSender() {
        return this.messageCallback;
    }
}
