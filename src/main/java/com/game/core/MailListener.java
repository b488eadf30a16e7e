/*
 * Implements MessageCallback by printing each message to standard output as ---message:code:text;
 * for example, code 3 with text hi prints ---message:3:hi.
 */
package com.game.core;

import com.game.core.callback.chat.MessageCallback;

final class MailListener implements MessageCallback {
    final GameFacade host;

    MailListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onMessage(int code, String text) {
        // Only logs the message.
        System.out.println("---message:" + code + ":" + text);
    }
}
