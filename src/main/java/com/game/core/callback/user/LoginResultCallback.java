/*
 * Declares one method that receives a login's integer result and message.
 */
package com.game.core.callback.user;

public interface LoginResultCallback {
    void onLoginResult(int result, String msg);
}
