/*
 * Declares one method, onStrengthChanged, that takes no arguments and returns nothing.
 */
package com.game.core.callback.user;

public interface StrengthCallback {
    void onStrengthChanged();
}
