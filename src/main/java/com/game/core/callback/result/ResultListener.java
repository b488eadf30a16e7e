/*
 * Declares one method that receives a UserState when a result arrives.
 */
package com.game.core.callback.result;

import com.game.user.UserState;

public interface ResultListener {
    void onResult(UserState state);
}
