/*
 * Declares one method, onReload, that takes no arguments and returns nothing.
 */
package com.game.core.callback.reload;

public interface ReloadCallback {
    void onReload();
}
