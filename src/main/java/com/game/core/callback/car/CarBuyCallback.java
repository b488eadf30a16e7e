/*
 * Declares one method that receives a car purchase's result code and message.
 */
package com.game.core.callback.car;

public interface CarBuyCallback {
    void onCarBuyResult(int code, String message);
}
