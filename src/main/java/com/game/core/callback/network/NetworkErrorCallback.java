/*
 * Declares one method that receives an integer code when a network error is reported.
 */
package com.game.core.callback.network;

public interface NetworkErrorCallback {
    void onNetworkError(int code);
}
