/*
 * Declares one method that receives a code and a boolean; StatusTask passes 0 and the network
 * connection state.
 */
package com.game.core.callback.status;

public interface StatusCallback {
    void onStatusChanged(int code, boolean state);
}
