/*
 * Declares one method that receives a code and a message when a car's state changes.
 */
package com.game.core.callback.car;

public interface CarStateCallback {
    void onCarStateChanged(int code, String msg);
}
