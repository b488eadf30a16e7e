/*
 * Declares one method that receives a message's code and text; MailListener prints them.
 */
package com.game.core.callback.chat;

public interface MessageCallback {
    void onMessage(int code, String text);
}
