/*
 * Declares no methods; TeachListener implements it without any overrides.
 */
package com.game.core.callback.user;

public interface ServerEventCallback {
}
