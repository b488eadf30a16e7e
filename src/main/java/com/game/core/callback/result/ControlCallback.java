/*
 * Declares no methods; PveFinishListener implements it without any overrides.
 */
package com.game.core.callback.result;

public interface ControlCallback {
}
