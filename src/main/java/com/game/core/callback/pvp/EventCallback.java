/*
 * Declares no methods; ActivityListener implements it without any overrides.
 */
package com.game.core.callback.pvp;

public interface EventCallback {
}
