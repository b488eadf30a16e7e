/*
 * Declares one method that receives an integer code on disconnect.
 */
package com.game.core.callback.user;

public interface DisconnectCallback {
    void onDisconnect(int code);
}
