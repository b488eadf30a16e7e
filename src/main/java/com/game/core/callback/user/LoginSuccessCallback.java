/*
 * Declares one method that receives whether the user ended up logged in.
 */
package com.game.core.callback.user;

public interface LoginSuccessCallback {
    void onLoginSuccess(boolean loggedIn);
}
