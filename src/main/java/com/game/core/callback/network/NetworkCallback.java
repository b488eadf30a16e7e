/*
 * Declares no methods; ChargeListener implements it without any overrides.
 */
package com.game.core.callback.network;

public interface NetworkCallback {
}
