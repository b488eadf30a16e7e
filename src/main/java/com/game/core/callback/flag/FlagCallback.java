/*
 * Declares no methods; ShopListener implements it without any overrides.
 */
package com.game.core.callback.flag;

public interface FlagCallback {
}
